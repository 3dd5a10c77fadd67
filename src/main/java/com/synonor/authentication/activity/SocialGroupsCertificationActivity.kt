/*
 * Drives the certification form for a social group or other organization: it prefills fields from
 * AuthHelper.organizationDetailInfo, lets the user pick an avatar, a certificate image, a region
 * and a password, sends an SMS code, and submits everything through
 * AuthModule.authService.authenticateBusiness. A picked image goes from album or camera through
 * UCrop, then compression and upload, and the returned path lands in organizationIconUrl or
 * certificateImageUrl depending on currentRequestCode. Typing a name of three or more characters
 * queries the server, and if that name is already certified a dialog offers to join it instead.
 * Both success paths open EnterpriseReviewActivity and finish this screen.
 */
package com.synonor.authentication.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.param.JoinOrganizationParam
import com.synonor.authentication.bean.param.UserSendSmsParam
import com.synonor.authentication.databinding.ActivitySocialGroupsCertificationBinding
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.common.utils.ImagePicker
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.login.OrganizationDetailInfo
import com.yalantis.ucrop.UCrop
import app.auth.api.AuthModule
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import app.rx.RxTransformers
import app.rx.autoDispose
import app.auth.util.CompanyTypeUtil
import app.account.AgreementConfig
import datepicker.AreaPicker
import app.util.DebugLog
import com.lanvonor.app.caa.R
import app.router.core.Router
import app.util.FileUtils
import app.util.ImageCompressUtils as ImageUtils
import app.util.KeyboardUtils
import app.util.PathUtils
import app.util.ToastUtils
import java.io.File

@Route(path = "/auth/social")
class SocialGroupsCertificationActivity: BaseActivity() {
    /**
     * Whichever member touches binding first also inflates the layout and calls setContentView, so
     * the content view is set on that first access.
     */
    private val binding by lazy {
        ActivitySocialGroupsCertificationBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val passwordRequestCode = 291
    /**
     * Image results arrive on a base code plus 1 or plus 2, so with bases three apart the derived
     * codes (292, 293, 295, 296, 298, 299) never collide with each other or with
     * passwordRequestCode.
     */
    private val avatarRequestCode = 294
    private val certificateRequestCode = 297
    /**
     * Stays null until selectAvatar or selectCertificatePicture runs; the crop branch in
     * onActivityResult does nothing while it is null.
     */
    private var pictureSelector: ImagePicker? = null
    /**
     * Server path of the certificate image, prefilled from businessLicenseImg and replaced after
     * each upload; validateInputs rejects the form while it is null or empty.
     */
    private var certificateImageUrl :String ?= ""
    private var organizationIconUrl :String ?= ""
    private var organizationType :Int ?= null

    /**
     * Base request code of the image flow in progress, set when the album or camera result arrives
     * and read in the upload callback. It is needed because both flows crop into the same file and
     * UCrop reports both on REQUEST_CROP.
     */
    private var currentRequestCode = 0

    /**
     * Filled only from the password screen's result and sent unchanged with the submission.
     */
    private var password : String ?= ""

    /**
     * One cache file shared by the avatar and certificate crops; each crop overwrites the previous
     * one.
     */
    private val cropFileName = "organizationIconUrl.png"

    /**
     * Region codes come from the existing organization info and are overwritten whenever the area
     * picker returns a choice.
     */
    private var registerProvinceCode : String ?= ""
    private var registerDistrictCode : String ?= ""
    private var registerCityCode : String ?= ""

    /**
     * Rebuilt in initView from the CzItemEditView children of llSocialGroups; validateInputs
     * checks each of them for empty content.
     */
    private val requiredInputViews = arrayListOf<CzItemEditView>()

    /**
     * Starts empty and is replaced only by a lookup result that carries a unified credit code.
     */
    private var certifiedInfo = OrganizationDetailInfo()

    /**
     * Runs a certification lookup by name after each edit of ievGroupName.
     */
    private val taxTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = binding.ievGroupName.content
                // "ab" sends no query, "abc" does, and every further edit while the name has three
                // or more characters sends another one.
                if (content.length >= 3){
                    AuthModule.authService.queryDetailByName(binding.ievGroupName.content)
                        .autoDispose(RxTransformers.bindLifecycle(this@SocialGroupsCertificationActivity))
                        .subscribe(object : ApiCallback<OrganizationDetailInfo?>(){
                            override fun onError(e: ApiException?) {
                                ToastUtils.showToast(e?.errorMessage)
                            }

                            override fun onSuccess(info: OrganizationDetailInfo?) {
                                // A result only counts as already certified when it carries a
                                // unified credit code. It is kept in certifiedInfo so the join
                                // request in the dialog uses that code.
                                if (info != null && !info.unifiedCreditCode.isNullOrEmpty()){
                                    certifiedInfo = info
                                    showHasCertifiedDialog()
                                }
                            }

                        })
                }
            }

        }
    }

    /**
     * Counts down 60 seconds in one-second ticks and keeps the fetch-code button unclickable while
     * it runs.
     */
    private val countDownTimer = object : CountDownTimer(60000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The shown value rounds up: with 59,400 ms left, 59,400 / 1000 is 59, plus 1 shows
            // 60.
            binding.tvFetchVerifyCode.text = String.format("（%ss）", millisUntilFinished / 1000 + 1)
            binding.tvFetchVerifyCode.isClickable = false
        }

        // Restores the label and re-enables the button once the minute is over.
        override fun onFinish() {
            binding.tvFetchVerifyCode.text = "获取验证码"
            binding.tvFetchVerifyCode.isClickable = true
        }
    }

    /**
     * Sends the code to whatever is in ievContactPhone; the timer starts only after the server
     * accepts, so a failed send leaves the button clickable.
     */
    private fun sendVerifyCode(view : View?){
        val param = UserSendSmsParam()
        param.captchaType = "6"
        param.userPhone = binding.ievContactPhone.content
        AuthModule.authService.sendSms(param)
            .autoDispose(RxTransformers.bindLifecycle(this))
            .subscribe(object : ApiCallback<Any>(){
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(t: Any?) {
                    countDownTimer.start()
                    ToastUtils.showToast("发送成功")
                }

            })
    }



    private fun openSetPassword(view: View?){ SetPasswordActivity.start(this) }

    /**
     * Keeps the picker so the crop result can be processed; the image result returns on
     * certificateRequestCode plus 1 or 2.
     */
    private fun selectCertificatePicture(view: View?){
        pictureSelector = ImagePicker
            .init(this, "CertificatePicture.png").showChooser(certificateRequestCode)
    }

    /**
     * Submission happens only when every check in validateInputs passes.
     */
    private fun submitIfValid(view: View?){
        if (validateInputs()) submitAuthentication()
    }

    override fun initHead() {
        super.initHead()

        // An organizationType of 5 selects the social-group title; any other value gets the
        // generic organization title.
        if (AuthHelper.organizationDetailInfo.organizationType == 5){
            DefaultNavigationBar.Builder(this)
                .setTitle("社会团体认证")
                .build()
        }else{
            DefaultNavigationBar.Builder(this)
                .setTitle("其他组织认证")
                .build()
        }


    }

    override fun initView() {
        super.initView()
        // Uses the same type test as initHead, so the titles and the field labels always match.
        if (AuthHelper.organizationDetailInfo.organizationType == 5){
            binding.ievGroupName.title = getString(R.string.social_group_name)
            binding.ievGroupMailbox.title = getString(R.string.social_group_mailbox)
        }else{
            binding.ievGroupName.title = "组织名称"
            binding.ievGroupMailbox.title = "组织邮箱"
        }
        binding.ievContactPhone.content = AgreementConfig.servicePhone
        // Clearing first means a repeated initView does not add the same views to the list twice.
        if (requiredInputViews.isNotEmpty()) requiredInputViews.clear()
        loadExistingInfo()
        // Only direct children of llSocialGroups that are CzItemEditView count as required; nested
        // views are not checked.
        val size = binding.llSocialGroups.childCount
        for (i in 0 until size) {
            binding.llSocialGroups.getChildAt(i).let {
                if (it is CzItemEditView) {
                    requiredInputViews.add(it)
                }
            }
        }
        binding.clAvatar.setOnClickListener(::selectAvatar)
        binding.ievLocation.setOnClickListener(::chooseLocation)
        binding.tvFetchVerifyCode.setOnClickListener(::sendVerifyCode)
        binding.ievOneAccountLoginPassword.setOnClickListener(::openSetPassword)
        binding.ivCertificatePicture.setOnClickListener(::selectCertificatePicture)
        binding.tvSubmit.setOnClickListener(::submitIfValid)
        // Attached after the form is prefilled, so the name written by fillFormFromAuthInfo is set
        // before this watcher is in place.
        binding.ievGroupName.textWatcher = taxTextWatcher
    }

    /**
     * Same as the certificate picker but on avatarRequestCode and its own temporary file name.
     */
    private fun selectAvatar(view: View) {
        pictureSelector = ImagePicker
            .init(this, "enterprise_avatar.png").showChooser(avatarRequestCode)
    }

    private fun chooseLocation(view: View?) {
        KeyboardUtils.hideKeyboard(this)
        val provincePicker = AreaPicker.get(this)
        // The picker hands back a province name and three codes; only the name is shown, while the
        // codes are kept for submission.
        provincePicker?.show(this) { province, provinceCode, cityCode, district ->

            binding.ievLocation.content = province ?: ""
            registerProvinceCode = provinceCode
            registerCityCode = cityCode
            registerDistrictCode = district
        }
    }

    private fun loadExistingInfo() {
        fillFormFromAuthInfo()
    }

    /**
     * Copies the current organization info into both the form and the activity's fields, so data
     * entered earlier is shown and resubmitted.
     */
    private fun fillFormFromAuthInfo() {
        with(binding) {
            AuthHelper.organizationDetailInfo.run {
                // Keeping the stored icon and certificate paths lets a form with earlier uploads
                // pass validation without picking the images again.
                organizationIconUrl = this.organizationIcon
                Glide.with(this@SocialGroupsCertificationActivity)
                    .load(BaseUrls.fullUrl(organizationIconUrl))
                    .placeholder(ColorDrawable(ContextCompat.getColor(this@SocialGroupsCertificationActivity, R.color.placeholder)))
                    .into(ivCompanyAvatar)
                this@SocialGroupsCertificationActivity.organizationType = this.organizationType
                ievEnterpriseType.setContentText(CompanyTypeUtil.getName(this.organizationType), false)
                ievGroupName.setContentText(this.organizationName, false)
                this@SocialGroupsCertificationActivity.registerProvinceCode = this.registerProvinceCode
                this@SocialGroupsCertificationActivity.registerCityCode = this.registerCityCode
                this@SocialGroupsCertificationActivity.registerDistrictCode = this.registerDistrictCode
                // Rebuilds the readable address from the three stored codes, or leaves it empty
                // when no area picker is returned.
                ievLocation.content = (
                    AreaPicker.get(this@SocialGroupsCertificationActivity)?.getAddress(
                        this@SocialGroupsCertificationActivity.registerProvinceCode,
                        this@SocialGroupsCertificationActivity.registerCityCode,
                        this@SocialGroupsCertificationActivity.registerDistrictCode
                    ) ?: ""
                )
                ievContactPerson.content = this.contactPersonName ?: ""
                ievGroupMailbox.content = this.organizationEmail ?: ""
                ievContactPhone.content = this.contactPersonPhone ?: ""

                certificateImageUrl = this.businessLicenseImg
                Glide.with(this@SocialGroupsCertificationActivity)
                    .load(BaseUrls.fullUrl(this.businessLicenseImg))
                    .placeholder(ContextCompat.getDrawable(this@SocialGroupsCertificationActivity, R.mipmap.placeholder)
                    )
                    .into(ivCertificatePicture)

            }
        }

    }

    /**
     * Builds the request from the current form contents and activity state; organizationId always
     * comes from AuthHelper, not from the form.
     */
    private fun submitAuthentication() {
        with(AuthenticationBusinessParam()) {
            authType = 2
            enterpriseAuthenticationInfo = OrganizationDetailInfo().apply {
                organizationId = AuthHelper.organizationDetailInfo.organizationId
                organizationIcon = organizationIconUrl
                organizationType = this@SocialGroupsCertificationActivity.organizationType
                organizationName = binding.ievGroupName.content
                contactPersonName = binding.ievContactPerson.content
                organizationEmail = binding.ievGroupMailbox.content
                contactPersonPhone = binding.ievContactPhone.content
                captcha = binding.ievVerificationCode.content
                password = this@SocialGroupsCertificationActivity.password
                businessLicenseImg = certificateImageUrl
                registerProvinceCode = this@SocialGroupsCertificationActivity.registerProvinceCode
                registerCityCode = this@SocialGroupsCertificationActivity.registerCityCode
                registerDistrictCode = this@SocialGroupsCertificationActivity.registerDistrictCode
            }

            // On success the review screen opens and this one finishes; on error only a toast is
            // shown and the form stays as it was.
            AuthModule.authService.authenticateBusiness(this)
                .autoDispose(RxTransformers.bindLifecycle(this@SocialGroupsCertificationActivity))
                .subscribe(object : ApiCallback<AuthBusinessInfo>(){
                    override fun onSuccess(any: AuthBusinessInfo?) {
                        EnterpriseReviewActivity.launch(this@SocialGroupsCertificationActivity)
                        finish()
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils.showToast(e?.errorMessage)
                    }
                })
        }
    }

    /**
     * Offers to join the organization found by the name lookup instead of certifying a new one.
     */
    private fun showHasCertifiedDialog() {
        val newInstance = PromptDialogFragment.newInstance("该企业已被认证，审核通过后可加入企业", "加入企业")
        newInstance.show(supportFragmentManager, "tag")
        newInstance.setOnPositiveListener {
            // Reads certifiedInfo when the button is pressed, so the code from the latest matching
            // lookup is used.
            val param = JoinOrganizationParam(certifiedInfo.unifiedCreditCode)
            AuthModule.authService.joinOrganization(param)
                .autoDispose(RxTransformers.bindLifecycle(this))
                .subscribe(object : ApiCallback<Any>(){
                    override fun onError(e: ApiException?) {
                        ToastUtils.showToast(e?.errorMessage)
                    }

                    // The dialog is dismissed before finishing, after the review screen has been
                    // launched.
                    override fun onSuccess(t: Any?) {
                        EnterpriseReviewActivity.launch(this@SocialGroupsCertificationActivity)
                        newInstance.dismiss()
                        finish()
                    }
                })
        }
    }

    /**
     * Handles the password result first, then routes image results through crop and upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when{
            // This branch runs before the RESULT_OK guard below but carries its own RESULT_OK
            // check.
            resultCode==Activity.RESULT_OK && requestCode == passwordRequestCode ->{
                password = data?.getStringExtra("password")
                binding.ievOneAccountLoginPassword.content = "已设置"

            }
        }
        if (resultCode != Activity.RESULT_OK) return
        // request code + 2: picked from the album, + 1: taken with the camera
        when {
            (requestCode == avatarRequestCode + 2 || requestCode == certificateRequestCode + 2) && data != null -> {
                // Subtracting 2 turns the album code back into the base code, for example 296 into
                // 294 for the avatar.
                currentRequestCode = requestCode - 2
                var selectedUri: Uri? = null

                // Below Android Q a file URI is built from the path resolved by PathUtils; from Q
                // on, the returned content Uri is handed to UCrop directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val path = "file:///" + PathUtils.getPath(this, data.data)
                    selectedUri = Uri.parse(path)
                } else {
                    selectedUri = data.data
                }


                if (null != selectedUri) {
                    val options = UCrop.Options().apply {
                        setShowCropFrame(false)
                        setShowCropGrid(false)
                        setCircleDimmedLayer(false)
                        setHideBottomControls(true)
                    }
                    // Cropping writes into cacheDir/cropFileName; the result comes back with
                    // requestCode UCrop.REQUEST_CROP.
                    UCrop.of(selectedUri, Uri.fromFile(File(cacheDir, cropFileName)))
                        .withOptions(options)
                        .start(this)
                } else {
                    ToastUtils.showToast("没有得到相册图片")
                }

            }
            requestCode == avatarRequestCode + 1 || requestCode == certificateRequestCode + 1 -> {
                // Subtracting 1 turns the camera code back into the base code, for example 298
                // into 297 for the certificate.
                currentRequestCode = requestCode - 1
                val options = UCrop.Options().apply {
                    setShowCropFrame(false)
                    setShowCropGrid(false)
                    setCircleDimmedLayer(false)
                    setHideBottomControls(true)
                }
                // The camera image is read from ImagePicker.tempUri rather than from the returned
                // intent.
                UCrop.of(ImagePicker.tempUri, Uri.fromFile(File(cacheDir, cropFileName)))
                    .withOptions(options)
                    .start(this)
            }
            requestCode == UCrop.REQUEST_CROP ->{
                // A missing intent leaves resultUri and imgPath null.
                val resultUri = if (null != data) UCrop.getOutput(data) else null
                val imgPath = resultUri?.path
                if (null != pictureSelector) {
                    //上传image
                    val file = File(imgPath)
                    // The source is compressed with 640 * 1000 = 640,000 as the limit argument;
                    // each path returned is uploaded on its own.
                    val imageFiles = ImageUtils.compressImage(file.absolutePath, 640 * 1000)
                    if (null != imageFiles && imageFiles.size > 0) {

                        for (path in imageFiles) {
                            // An empty path shows an error and stops the loop, so paths after it
                            // are not uploaded.
                            if (TextUtils.isEmpty(path)) {
                                ToastUtils.showError("上传异常")
                                break
                            }
                            val f = File(path)
                            //检查文件大小
                            val fileSize = FileUtils.getFileSize(f)
                            DebugLog.log("wdf压缩之后大小：===$fileSize")
                            // The uploader is looked up through the router; if the result is not
                            // an IUpload, nothing is uploaded and no error is shown.
                            Router.navigateInContext(this, "/upload/uploadFile")?.run {
                                (this as? IUpload)?.uploadFile(f){ it ->
                                    when(currentRequestCode){
                                        avatarRequestCode ->{
                                            organizationIconUrl = it
                                            Glide.with(this@SocialGroupsCertificationActivity)
                                                .load(BaseUrls.fullUrl(it))
                                                .placeholder(ColorDrawable(ContextCompat.getColor(this@SocialGroupsCertificationActivity, R.color.placeholder)))
                                                .into(binding.ivCompanyAvatar)
                                        }
                                        certificateRequestCode ->{
                                            certificateImageUrl = it
                                            Glide.with(this@SocialGroupsCertificationActivity)
                                                .load(BaseUrls.fullUrl(it))
                                                .placeholder(R.mipmap.placeholder)
                                                .into(binding.ivCertificatePicture)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so the timer does not write to the views after the activity is gone.
        countDownTimer.cancel()
    }

    /**
     * The two image checks stop at the first failure with a toast; the field check then runs over
     * all required views.
     */
    private fun validateInputs(): Boolean {
        if (organizationIconUrl.isNullOrEmpty()){
            ToastUtils.showToast("请上传团体头像")
            return false
        }
        if (certificateImageUrl.isNullOrEmpty()){
            ToastUtils.showToast("请上传证书图片")
            return false
        }
        var isAllValid = true
        // Every empty required view gets applyReadOnlyStyle, since the loop does not stop at the
        // first one.
        requiredInputViews.forEach {
            if (it.content.isEmpty()) {
                it.applyReadOnlyStyle()
                isAllValid = false
            }
        }
        return isAllValid
    }
}
