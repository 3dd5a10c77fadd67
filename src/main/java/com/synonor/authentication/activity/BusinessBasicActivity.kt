/*
 * Collects an enterprise's basic details, logo and optional login password for certification.
 * Depending on the user type from AppConfig, it then either submits them or moves to the next
 * step. initView fills the form from AuthHelper.organizationDetailInfo and sets up the listeners.
 * onActivityResult handles picking, cropping, compressing and uploading the image, and the
 * uploaded link it stores in enterpriseLogo gates the next-step button. On that button,
 * validateInputs runs first, then fillEnterpriseInfo writes the form into
 * OrganizationCache.getInfo(), and only then does submitAuthentication send that cached info, so
 * the order must stay.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.account.AgreementConfig
import app.auth.api.AuthModule
import app.auth.cache.OrganizationCache
import app.auth.ui.BackgroundDialogFragment
import app.auth.util.ColorUtils
import app.auth.util.CompanyTypeUtil
import app.auth.util.PrivacyAgreementHelper
import com.synonor.network.responseHandle.ApiCallback
import app.config.AppConfig
import app.util.DebugLog
import app.rx.RxTransformers as RequestTransformer
import app.router.core.Router
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.FileUtils
import app.util.ImageCompressUtils as ImageCompressor
import app.util.ToastUtils
import app.util.UriUtils
import com.bumptech.glide.Glide
import com.synonor.authentication.AuthHelper
import com.lanvonor.app.caa.R
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.databinding.ActivityBusinessBasicBinding
import com.synonor.authentication.fragment.BottomDialogDialogFragment
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.common.utils.ImagePicker
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.yalantis.ucrop.UCrop
import java.io.File

class BusinessBasicActivity : BaseEnterpriseCertActivity() {

    /**
     * Holds the value of the entry last chosen in the business-type picker dialog.
     */
    private var organizationType: String? = null

    /**
     * Non-null only once the avatar row has opened the picker in this instance; until then the
     * crop-result branch of onActivityResult skips the compress and upload work.
     */
    private var businessLicenseFile: ImagePicker? = null
    /**
     * The first access inflates the layout and calls setContentView, so the view is attached the
     * moment binding is first touched, here in initView.
     */
    private val binding by lazy {
        ActivityBusinessBasicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Fields that validateInputs rejects when empty; filled in initView.
     */
    private val requiredFields: MutableList<CzItemEditView> = mutableListOf()

    // 存储上传得到的图片链接
    private var enterpriseLogo: String? = ""

    /**
     * Null when the password result carries no password extra; fillEnterpriseInfo copies it into
     * the cached info.
     */
    private var enterprisePassword: String? = ""

    /**
     * Every crop writes to this same file in cacheDir, so each new crop overwrites the previous
     * output.
     */
    private val organizationIconFileName = "organizationIconUrl.png"

    override fun initView() {
        super.initView()
        binding.clAvatar.setOnClickListener {
            // 上传头像
            businessLicenseFile = ImagePicker.init(this, "BusinessLicense.png").show()
        }
        // Picks the agreement checkbox drawable by user type; any other value keeps the layout's
        // default drawable.
        when (AppConfig.getUserType()) {
            "1001" -> {
                binding.llAgree.cbAgreement.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_drawable_1001);
            }
            "1002" -> {
                binding.llAgree.cbAgreement.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_drawable_1002);
            }
            "1003" -> {
                binding.llAgree.cbAgreement.buttonDrawable = ContextCompat.getDrawable(this, R.drawable.checkbox_drawable_1003)
            }
        }
        //隐私提示
        PrivacyAgreementHelper.bindAgreement(this,binding.llAgree)
        // The business type is editable only for non-enterprise accounts; the other fields are
        // always passed as editable.
        bindEnterpriseInfo(!AuthHelper.isEnterpriseAccount())
        // Clearing first keeps the list free of duplicates if initView runs more than once.
        if (requiredFields.isNotEmpty()) requiredFields.clear()
        requiredFields.add(binding.ievOrganizationDepositBankPhone)
        requiredFields.add(binding.ievOrganizationEmail)
        binding.ievOneAccountLoginPassword.setOnClickListener {
            SetPasswordActivity.start(this)
        }
        binding.ievBusinessType.setOnClickListener {
            BottomDialogDialogFragment.show(supportFragmentManager, "organizationType", CompanyTypeUtil.getTypeList()).setListener { bean,_ ->
                binding.ievBusinessType.content = bean.show ?: ""
                organizationType = bean.value
            }
        }
        // With both the row and its content view disabled, taps do not trigger the picker listener
        // attached above.
        binding.ievBusinessType.contentView.isEnabled = false
        binding.ievBusinessType.isEnabled = false
        binding.ivBusinessTypeHelp.setOnClickListener {
            // 弹出背景图示例弹窗
            BackgroundDialogFragment.newInstance().show(
                supportFragmentManager,
                "BackgroundDialogFragment"
            )
        }
        binding.tvStepNext.setOnClickListener {
            // The logo check comes before field validation, so without an uploaded logo only the
            // avatar toast appears.
            if (!enterpriseLogo.isNullOrEmpty()) {
                if (validateInputs()) {
                    fillEnterpriseInfo()
                    // Type 1001 submits here, and 1003 opens SupplementaryProofActivity with this
                    // screen's extras; for other types nothing happens after the cache is filled.
                    when(AppConfig.getUserType()){
                        "1001" -> {
                            submitAuthentication()
                        }
                        "1003" -> {
                            SupplementaryProofActivity.start(context,false,intent.extras)
                        }
                    }
                }
            } else {
                ToastUtils.show("请上传头像")
            }
        }
        //企业:2步 机构:3步
        when(AppConfig.getUserType()){
            "1001" -> {
                binding.tvStepTotal.text = "2"
                binding.tvStepNext.text = "提交"
                binding.llAgree.root.visibility = View.VISIBLE
                // For 1001 the button starts unclickable, using the result of
                // ColorUtils.withAlpha(0.3f, color) as its background. The agreement checkbox
                // switches between that color and the original one, so submitting requires ticking
                // the agreement.
                val color =  binding.tvStepNext.delegate.backgroundColor
                val transparentColor = ColorUtils.withAlpha(0.3f,color)
                binding.tvStepNext.setBackgroundColor(transparentColor)

                binding.llAgree.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked){
                        binding.tvStepNext.isClickable = true
                        binding.tvStepNext.setBackgroundColor(color)
                    }else{
                        binding.tvStepNext.isClickable = false
                        binding.tvStepNext.setBackgroundColor(transparentColor)
                    }
                }
                binding.tvStepNext.isClickable = false
            }
            "1003" -> {
                binding.tvStepTotal.text = "3"
                binding.tvStepNext.text = "下一步"
                // For 1003 the agreement row is hidden and the button can be tapped straight away.
                binding.llAgree.root.visibility = View.GONE
                binding.tvStepNext.isClickable = true
            }
        }
    }

    /**
     * Handles the password result first. Then, on RESULT_OK, it handles the picked-image,
     * temp-image and crop results; both image branches start UCrop, whose result comes back here
     * under UCrop.REQUEST_CROP.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //设置密码
        if (resultCode == RESULT_OK && requestCode == 0x123) {
            enterprisePassword = data?.getStringExtra("password")
            binding.ievOneAccountLoginPassword.content = "已设置"
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                2 -> {
                    if (data != null) {
                        var uri: Uri? = null
                        if (Build.VERSION.SDK_INT < 29) {
                            uri = Uri.parse("file:///" + UriUtils.getRealPath(this, data.data))
                        } else uri = data.data
                        if (uri != null) {
                            // Crops with the frame, grid and bottom controls hidden, writing to
                            // the fixed cache file.
                            UCrop.of(
                                uri,
                                Uri.fromFile(File(cacheDir, organizationIconFileName))
                            ).withOptions(UCrop.Options().apply {
                                setShowCropFrame(false)
                                setShowCropGrid(false)
                                setCircleDimmedLayer(false)
                                setHideBottomControls(true)
                            }).start(this);
                        } else {
                            ToastUtils.show("没有得到相册图片")
                        }
                    }
                }
                1 -> {
                    // Crops from ImagePicker.tempUri with the same options as the picked-image
                    // branch.
                    UCrop.of(
                        ImagePicker.tempUri, Uri.fromFile(
                            File(cacheDir, organizationIconFileName)
                        )
                    ).withOptions(UCrop.Options().apply {
                        setShowCropFrame(false)
                        setShowCropGrid(false)
                        setCircleDimmedLayer(false)
                        setHideBottomControls(true)
                    }).start(this)
                }
                UCrop.REQUEST_CROP -> {
                    // A null data gives a null Uri and therefore a null path.
                    val uri = if (data != null) {
                        UCrop.getOutput(data)
                    } else {
                        null
                    }
                    val imagePath = uri?.path
                    businessLicenseFile?.let {
                        // compressImage gets the cropped file's path and 640000 and returns a list
                        // of paths. Each non-empty path is uploaded in turn, and the first empty
                        // one shows an error toast and ends the loop.
                        val compressImage =
                            ImageCompressor.compressImage(File(imagePath).absolutePath, 640000)
                        if (compressImage != null && compressImage.isNotEmpty()) {
                            for (item in compressImage) {
                                if (TextUtils.isEmpty(item)) {
                                    ToastUtils.showError("上传异常")
                                    break
                                } else {
                                    // The upload service is looked up by route path. If the result
                                    // is not an IUpload, the as? cast gives null and nothing is
                                    // uploaded. The callback stores the returned link in
                                    // enterpriseLogo and loads BaseUrls.resolveUrl of it into the
                                    // avatar.
                                    DebugLog.log("xyz压缩之后大小：===" + FileUtils.getFileSize(File(item)))
                                    (Router.navigateInContext(
                                        this,
                                        "/upload/uploadFile"
                                    ) as? IUpload)?.uploadFile(
                                        File(item),
                                        callback = {
                                            enterpriseLogo = it
                                            Glide.with(this).load(BaseUrls.resolveUrl(it))
                                                .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholderBackground)))
                                                .into(binding.ivCompanyAvatar)
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the form fields, logo link and password into the object from
     * OrganizationCache.getInfo(). submitAuthentication sends OrganizationCache.getInfo(), so this
     * must run before it.
     */
    private fun fillEnterpriseInfo() {
        val enterpriseAuthenticationInfo = OrganizationCache.getInfo()
        val depositBank = binding.ievDepositBank.content
        val depositBankNumber = binding.ievDepositBankNumber.content

        enterpriseAuthenticationInfo.organizationIcon = enterpriseLogo
        enterpriseAuthenticationInfo.password = enterprisePassword
        enterpriseAuthenticationInfo.organizationType =
            AuthHelper.organizationDetailInfo.organizationType
        enterpriseAuthenticationInfo.depositBankNumber = depositBankNumber
        enterpriseAuthenticationInfo.depositBankName = depositBank
        enterpriseAuthenticationInfo.depositBankPhone = binding.ievOrganizationDepositBankPhone.content
        enterpriseAuthenticationInfo.organizationEmail = binding.ievOrganizationEmail.content
        enterpriseAuthenticationInfo.contactPersonName = binding.ievContactPerson.content
        enterpriseAuthenticationInfo.contactPersonPhone = binding.ievContactPhone.content

    }

    /**
     * Every empty required field gets applyReadOnlyStyle, but only the first one gets a toast,
     * because isOk is already false after it. The phone checks compare length only: a 10-character
     * value such as 1380013800 fails since 10 < 11, while any value of 11 or more characters
     * passes. An empty contact phone fails because 0 < 11. All checks run, so several toasts can
     * appear, and any failure returns false.
     */
    private fun validateInputs(): Boolean {
        var isOk = true
        for (editText in requiredFields) {
            val content: String = editText.content
            if (content.isEmpty()) {
                // 设置未填内容的输入框样式
                editText.applyReadOnlyStyle()
                if (isOk) ToastUtils.show("请填写" + editText.title)
                isOk = false
            }
        }
        if (binding.ievOrganizationDepositBankPhone.content.length < 11) {
            isOk = false
            ToastUtils.show("请填写正确开户行预留手机号")
        }
        if (binding.ievContactPhone.content.length < 11) {
            isOk = false
            ToastUtils.show("请填写正确联系电话")
        }
        return isOk
    }

    /**
     * 提交企业认证信息
     */
    private fun submitAuthentication() {
        // authType is always 2, and the payload is whatever OrganizationCache.getInfo() holds at
        // call time.
        val param = AuthenticationBusinessParam()
        param.enterpriseAuthenticationInfo = OrganizationCache.getInfo()
        param.authType = 2
        AuthModule.authService.authenticateBusiness(param).compose(RequestTransformer.create())
            .subscribe(object : ApiCallback<AuthBusinessInfo>() {
                // A failure only shows the error message; the form keeps its contents.
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(result: AuthBusinessInfo?) {
                    // On success the review screen opens, and ActivityStack is asked to finish the
                    // preparation screen, the certification screen and this activity.
                    EnterpriseReviewActivity.launch(context)
                    ActivityStack.getInstance().finishActivity(CertPreparationMaterialsActivity::class.java)
                    ActivityStack.getInstance().finishActivity(EnterpriseCertificationActivity::class.java)
                    ActivityStack.getInstance().finishActivity(BusinessBasicActivity::class.java)
                }
            })
    }

    /**
     * 绑定企业信息，用于编辑
     */
    private fun bindEnterpriseInfo(editable: Boolean) {
        // Keeping the saved icon in enterpriseLogo means an existing icon already passes the logo
        // check without a new upload.
        val info = AuthHelper.organizationDetailInfo
        enterpriseLogo = info.organizationIcon
        Glide.with(context)
            .load(BaseUrls.resolveUrl(enterpriseLogo))
            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholderBackground)))
            .into(binding.ivCompanyAvatar)
        info.organizationType
        binding.ievBusinessType.setContentText(CompanyTypeUtil.getTypeName(info.organizationType), editable)
        binding.ievDepositBankNumber.setContentText(info.depositBankNumber, true)
        binding.ievDepositBank.setContentText(info.depositBankName,true)
        binding.ievOrganizationDepositBankPhone.setContentText(info.depositBankPhone,true)
        binding.ievOrganizationEmail.setContentText(info.organizationEmail,true)
        binding.ievContactPerson.setContentText(info.contactPersonName,true)
        // A null or empty saved contact phone falls back to
        // AgreementConfig.getDefaultContactPhone().
        if(info.contactPersonPhone.isNullOrEmpty()){
            binding.ievContactPhone.setContentText(AgreementConfig.getDefaultContactPhone(),true)
        }else{
            binding.ievContactPhone.setContentText(info.contactPersonPhone, true)
        }
    }

    companion object {

        /**
         * The bundle becomes this activity's extras, which the 1003 branch hands on to
         * SupplementaryProofActivity.
         */
        fun start(context: Context?, bundle: Bundle?) {
            ActivityNavigator.start(bundle, context, BusinessBasicActivity::class.java)
        }
    }
}
