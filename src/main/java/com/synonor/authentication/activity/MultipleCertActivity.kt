/*
 * Collects a real-name certification: the user picks a card type, enters a name and number,
 * supplies front, back and hand-held images, and submits them with the uploaded image URLs. Card
 * types come from cached JSON in SpUtils or, when that cache is empty, from the network, and they
 * fill an options picker whose selected index maps back into the same list. Each image tap stores
 * its request code in currentImageType and opens ImagePicker. onActivityResult then sends the
 * picture through UCrop, compression and upload, and writes the returned URL into certificates or
 * handHeldCertImageUrl according to that stored code. The next-step button stays unclickable and
 * dimmed until the agreement box is checked, and a successful submit closes this activity and
 * RealNameCertificationActivity.
 */
package com.synonor.authentication.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.auth.api.AuthModule
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.synonor.authentication.bean.param.AddUserCertificateParam
import com.synonor.authentication.bean.param.Certificates
import com.synonor.authentication.databinding.ActivityMultipleCertBinding
import com.synonor.common.utils.ImagePicker
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.match.CredentialsBean
import com.yalantis.ucrop.UCrop
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import app.config.AppConfig
import app.auth.ui.LegalPersonDialog
import app.auth.util.ColorUtils as ColorAlphaUtils
import app.auth.util.PrivacyAgreementHelper
import app.util.DebugLog
import app.picker.ColorIds
import res.DrawableIds
import app.router.core.Router
import app.rx.RxTransformers
import app.util.ActivityStack
import app.util.FileUtils
import app.util.ImageCompressUtils
import app.util.JsonUtils
import app.util.KeyboardUtils
import app.util.SpUtils
import app.util.ToastUtils
import app.util.UriUtils
import java.io.File

/**
 * 多证件类型认证
 */
@Route(path = "/auth/MultipleCert")
class MultipleCertActivity : BaseActivity() {
    /**
     * Set only when the front or back chooser is opened; a non-null value here or in
     * secondaryImageSelector is what lets a crop result go on to compression and upload.
     */
    var imageSelector: ImagePicker? = null
    /**
     * Set by the hand-held chooser and used only as the same non-null gate as imageSelector.
     */
    var secondaryImageSelector: ImagePicker? = null
    /**
     * Request code of the image slot tapped last (51, 52 or 53), or 0 before any tap;
     * onActivityResult measures incoming codes against it, and each upload is routed to a slot by
     * it.
     */
    private var currentImageType = 0
    /**
     * Holds the uploaded front URL in human and the back URL in national; it starts from the
     * intent extra, so images passed in carry over.
     */
    private var certificates: Certificates? = null

    // 通过反射调用 inflate 创建视图绑定，并设置为内容视图
    private val binding by lazy {
        // The first read of binding also calls setContentView, so the read inside initView's
        // binding.run is what attaches the layout.
        val inflated = ActivityMultipleCertBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMultipleCertBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Card type value as text, empty until a type is picked; submit converts it with toIntOrNull,
     * so with no type picked cardType is sent as null.
     */
    private var cardTypeValue = ""

    //正面
    private var frontRequestCode = 51
    /**
     * onActivityResult recognises results only by their offset of 1 or 2 from whichever of these
     * codes is current, and the upload callback matches these same values to choose a slot.
     */
    private var backRequestCode = 52
    private var handHeldRequestCode = 53
    /**
     * Uploaded hand-held image URL, empty until that upload succeeds; it is submitted as
     * handCardOriginalImg.
     */
    private var handHeldCertImageUrl = ""
    /**
     * Every crop writes to this one cache file whatever the slot, so each new crop overwrites the
     * previous one.
     */
    private val cropFileName = "organizationIconUrl.png"

    /**
     * Source of the card type picker; while it is empty, tapping the type field shows an error
     * toast instead of the picker.
     */
    var credentials: List<CredentialsBean> = mutableListOf()

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Falls back to an empty Certificates, so the later null-safe writes to human and national
        // have an object to update.
        certificates =
            intent.getParcelableExtra<Certificates>("EXTRA_LEGAL_PERSON_CARD_IMG")
                ?: Certificates()
        // 证件类型列表优先读取本地缓存
        val cache = SpUtils.getString("credentials", "")
        // The network list is requested only when no cached JSON exists; loadCredentials writes
        // that cache, so later visits read it instead.
        if (cache.isNullOrEmpty()) {
            loadCredentials()
        } else {
            credentials = JsonUtils.fromJsonList(cache, CredentialsBean::class.java)
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("实名认证")
            .create()
    }

    override fun initView() {
        super.initView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, ColorIds.pageBackground)))
        binding.run {
            // An app code other than 1001, 1002 or 1003 leaves the checkbox drawable from the
            // layout unchanged.
            when (AppConfig.getAppCode()) {
                "1001" -> {
                    llAgree.cbAgreement.buttonDrawable =
                        ContextCompat.getDrawable(this@MultipleCertActivity, DrawableIds.agreementCheckbox1001)
                }

                "1002" -> {
                    llAgree.cbAgreement.buttonDrawable =
                        ContextCompat.getDrawable(this@MultipleCertActivity, DrawableIds.agreementCheckbox1002)
                }

                "1003" -> {
                    llAgree.cbAgreement.buttonDrawable =
                        ContextCompat.getDrawable(this@MultipleCertActivity, DrawableIds.agreementCheckbox1003)
                }
            }
            // Codes 1001 and 1003 share the same image placeholders and 1002 has its own; any
            // other code keeps the layout's images.
            when (AppConfig.getAppCode()) {
                "1001" -> {
                    ivFront.setImageResource(DrawableIds.certFront)
                    ivBack.setImageResource(DrawableIds.certBack)
                    ivHandHeldCert.setImageResource(DrawableIds.certHandHeld)
                }

                "1002" -> {
                    ivFront.setImageResource(DrawableIds.certFront1002)
                    ivBack.setImageResource(DrawableIds.certBack1002)
                    ivHandHeldCert.setImageResource(DrawableIds.certHandHeld1002)
                }

                "1003" -> {
                    ivFront.setImageResource(DrawableIds.certFront)
                    ivBack.setImageResource(DrawableIds.certBack)
                    ivHandHeldCert.setImageResource(DrawableIds.certHandHeld)
                }
            }
            ievCertType.setOnClickListener { onCertTypeClick(it) }
            ivFront.setOnClickListener { onFrontClick(it) }
            ivBack.setOnClickListener { onBackClick(it) }
            ivHandHeldCertHelp.setOnClickListener { onHandHeldHelpClick(it) }
            ivHandHeldCert.setOnClickListener { onHandHeldCertClick(it) }
            tvStepNext.setOnClickListener { onSubmitClick(it) }

            // The enabled background is read before any recolouring so the checkbox handler can
            // restore it later; for 1001 and 1003 the disabled colour is this colour at 0.3 alpha,
            // while 1002 uses a fixed colour resource.
            val bg = tvStepNext.delegate.backgroundColor
            val disableColor = ColorAlphaUtils.applyAlpha(0.3f, bg)
            val color = when (AppConfig.getAppCode()) {
                "1001" -> {
                    disableColor
                }

                "1002" -> {
                    ContextCompat.getColor(this@MultipleCertActivity, ColorIds.stepNextDisabled)
                }

                "1003" -> {
                    disableColor
                }

                else -> null
            }
            // For an unknown app code color is null, so the button keeps its enabled colour even
            // though it cannot be clicked.
            color?.let {
                tvStepNext.setBackgroundColor(it)
            }
            llAgree.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
                onAgreementCheckedChanged(this, bg, disableColor, buttonView, isChecked)
            }
            // This must come after setOnClickListener, because Android's setOnClickListener makes
            // the view clickable again; in the reverse order the button would respond before the
            // agreement is checked.
            tvStepNext.isClickable = false
            PrivacyAgreementHelper.setup(this@MultipleCertActivity, llAgree)
        }
    }

    private fun onFrontClick(view: View) {
        currentImageType = frontRequestCode
        // While this slot is current (51), onActivityResult sends a result for 52 down the camera
        // path and one for 53 down the gallery path.
        imageSelector = ImagePicker.init(this, "front.png").showChooser(frontRequestCode)
    }

    private fun onBackClick(view: View) {
        currentImageType = backRequestCode
        imageSelector = ImagePicker.init(this, "back.png").showChooser(backRequestCode)
    }

    private fun onHandHeldHelpClick(view: View) {
        LegalPersonDialog
            .newInstance()
            .show(supportFragmentManager, "LegalPersonDialogFragment")
    }

    private fun onHandHeldCertClick(view: View) {
        currentImageType = handHeldRequestCode
        // Although the hand-held image uses its own selector field, the upload callback tells the
        // slots apart by currentImageType, not by which selector is set.
        secondaryImageSelector = ImagePicker.init(this, "handHeld.png").showChooser(handHeldRequestCode)
    }

    private fun onSubmitClick(view: View) {
        val name = binding.ievName.content
        val cardNumber = binding.ievCertNumber.content
        // Fields are taken as they are at this moment, so image URLs are only those whose uploads
        // have finished.
        val param = AddUserCertificateParam().apply {
            cardType = cardTypeValue.toIntOrNull()
            userName = name
            this.cardNumber = cardNumber
            this.certificates = this@MultipleCertActivity.certificates
            this.handCardOriginalImg = handHeldCertImageUrl
        }
        AuthModule.authService
            .addUserCertificate(param)
            .compose(RxTransformers.applySchedulers())
            .subscribe(object : ApiCallback<Any>() {
                override fun onFailure(exception: ApiException?) {
                    ToastUtils.show(exception?.errorMessage)
                }

                override fun onSuccess(result: Any?) {
                    KeyboardUtils.hideSoftInput(this@MultipleCertActivity)
                    ToastUtils.show("实名认证已提交，请等待审核")
                    // Besides finishing itself, the activity closes the earlier certification
                    // screen on the stack, so the user returns past both.
                    ActivityStack.getInstance().finishActivity(RealNameCertificationActivity::class.java)
                    finish()
                }
            })
    }

    private fun onAgreementCheckedChanged(
        binding: ActivityMultipleCertBinding,
        bg: Int,
        disableColor: Int,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // When checked, the button gets back the original colour captured in initView; when
        // unchecked, the per-app disabled colour is chosen again with the same rules, and an
        // unknown app code leaves the current colour as it is.
        if (isChecked) {
            binding.tvStepNext.isClickable = true
            binding.tvStepNext.setBackgroundColor(bg)
        } else {
            binding.tvStepNext.isClickable = false
            val color = when (AppConfig.getAppCode()) {
                "1001" -> {
                    disableColor
                }

                "1002" -> {
                    ContextCompat.getColor(this@MultipleCertActivity, ColorIds.stepNextDisabled)
                }

                "1003" -> {
                    disableColor
                }

                else -> null
            }
            color?.let {
                binding.tvStepNext.setBackgroundColor(it)
            }
        }
    }

    private fun onCertTypeClick(view: View) {
        // The picker is shown only when the card type list has entries.
        if (credentials.isNotEmpty()) {
            showCertTypePicker()
        } else {
            // This is reached when the cache was empty and the network load failed, returned
            // nothing, or has not finished yet.
            ToastUtils.show("数据异常，请稍后重试")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK, crop results included, are dropped here.
        if (resultCode != Activity.RESULT_OK) return
        // 请求码与当前图片类型之差：2 为相册，1 为拍照
        val uri: Uri? =
            if (requestCode - currentImageType == 2 && data != null) {
                // 系统版本小于29
                if (Build.VERSION.SDK_INT < 29) {
                    // Below API 29 the picked URI is resolved to a file path and rebuilt as a file
                    // URI; from 29 on, data.data goes to UCrop unchanged.
                    Uri.parse("file:///" + UriUtils.getPath(this, data.data))
                } else {
                    data.data
                }
            } else {
                // Only the gallery branch below reads uri, so every other result leaves it null.
                null
            }

        // Example: with the back slot current (52), a result for 54 is handled as a gallery pick,
        // one for 53 as a camera shot, and UCrop.REQUEST_CROP is checked only when neither offset
        // matches.
        if (requestCode - currentImageType == 2 && data != null) {
            if (uri != null) {
                //非默认相机图片
                val options: UCrop.Options = UCrop.Options()
                // 是否显示裁剪框
                options.setShowCropFrame(false)
                // 是否显示裁剪网格
                options.setShowCropGrid(false)
                // 是否圆形图片,true 为圆形裁切
                options.setCircleDimmedLayer(false)
                // 隐藏底部控制控件
                options.setHideBottomControls(true)
                // The crop is written to the shared file in cacheDir, and UCrop reports back to
                // this same method with UCrop.REQUEST_CROP.
                UCrop.of(uri, Uri.fromFile(File(cacheDir, cropFileName)))
                    .withOptions(options)
                    .start(this)
            } else {
                ToastUtils.show("没有得到相册图片")
            }
        } else if (requestCode - currentImageType == 1) {
            val options: UCrop.Options = UCrop.Options()
            // 是否显示裁剪框
            options.setShowCropFrame(false)
            // 是否显示裁剪网格
            options.setShowCropGrid(false)
            // 是否圆形图片,true 为圆形裁切
            options.setCircleDimmedLayer(false)
            // 隐藏底部控制控件
            options.setHideBottomControls(true)
            // The camera picture is read from ImagePicker.tempUri rather than from data, so this
            // branch runs even when data is null.
            UCrop.of(ImagePicker.tempUri, Uri.fromFile(File(cacheDir, cropFileName)))
                .withOptions(options)
                .start(this)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop puts the output URI in the result intent; with no intent, resultUri and url
            // stay null.
            val resultUri: Uri? = if (data != null) {
                UCrop.getOutput(data)
            } else {

                null
            }
            var url: String? = resultUri?.path
            // A crop is processed only if a chooser was opened earlier by this activity instance.
            if (imageSelector != null || secondaryImageSelector != null) {
                val imgFile = File(
                    url!!
                )
                // Compression returns a list of output paths; a null or empty list ends handling
                // without an upload or a message.
                val arrayList: List<String>? = ImageCompressUtils.compress(imgFile.absolutePath, 640000)
                // 获取到压缩图路径
                if (arrayList != null && arrayList.size > 0) {
                    for (i in arrayList) {
                        // An empty path shows a toast and returns at once, so no later path in the
                        // list is uploaded.
                        if (TextUtils.isEmpty(i)) {
                            ToastUtils.showText("上传异常")
                            return
                        }
                        // The slot is copied now because the upload finishes later; a tap on
                        // another image in the meantime changes currentImageType and would
                        // otherwise send this URL to the wrong slot.
                        val uploadImageType = currentImageType
                        val file2 = File(i)
                        DebugLog.debug("wdf压缩之后大小：===" + FileUtils.getFileSize(file2))
                        (Router.navigateInContext(this@MultipleCertActivity, "/upload/uploadFile") as? IUpload)?.uploadFileByMemberCloud(
                            file = file2,
                            onSuccess = { oldUrl ->
                                when (uploadImageType) {
                                    //正面
                                    frontRequestCode -> {
                                        // The URL is stored as the uploader returned it and is
                                        // expanded with BaseUrls.getFullUrl only for display.
                                        certificates?.human = oldUrl
                                        when (AppConfig.getAppCode()) {
                                            "1001" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certFront)
                                                    .into(binding.ivFront)
                                            }

                                            "1002" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certFront1002)
                                                    .into(binding.ivFront)
                                            }

                                            "1003" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certFront)
                                                    .into(binding.ivFront)
                                            }
                                        }
                                    }

                                    //反面
                                    backRequestCode -> {
                                        // Stored in national, which onCertTypeSelected clears when
                                        // the chosen card type hides the back section.
                                        certificates?.national = oldUrl
                                        Glide.with(this@MultipleCertActivity)
                                            .load(BaseUrls.getFullUrl(oldUrl))
                                            .placeholder(DrawableIds.certHandHeld)
                                            .into(binding.ivBack)
                                        when (AppConfig.getAppCode()) {
                                            "1001" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certBack)
                                                    .into(binding.ivBack)
                                            }

                                            "1002" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certBack1002)
                                                    .into(binding.ivBack)
                                            }

                                            "1003" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certBack)
                                                    .into(binding.ivBack)
                                            }
                                        }
                                    }

                                    //证件
                                    handHeldRequestCode -> {
                                        // A null upload URL is kept as an empty string, so the
                                        // submitted field is never null.
                                        handHeldCertImageUrl = oldUrl ?: ""
                                        when (AppConfig.getAppCode()) {
                                            "1001" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certHandHeld)
                                                    .into(binding.ivHandHeldCert)
                                            }

                                            "1002" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certHandHeld1002)
                                                    .into(binding.ivHandHeldCert)
                                            }

                                            "1003" -> {
                                                Glide.with(this@MultipleCertActivity)
                                                    .load(BaseUrls.getFullUrl(oldUrl))
                                                    .placeholder(DrawableIds.certHandHeld)
                                                    .into(binding.ivHandHeldCert)
                                            }
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    private fun onCertTypeSelected(option1: Int, option2: Int, options3: Int, v: View?) {
        // option1 indexes credentials directly because the picker was filled from this list in the
        // same order; a null name is shown as empty.
        binding.ievCertType.content = credentials[option1].cardTypeName ?: ""
        // If the type's value is null, toString gives the text "null", which toIntOrNull later
        // reads as a null cardType.
        cardTypeValue = credentials[option1].cardTypeValue.toString()
        when (cardTypeValue.toIntOrNull()) {
            // Types 5 and 1 have no back side: the section is hidden and any uploaded back URL is
            // cleared so it is not submitted; choosing another type shows the section again but
            // does not restore that URL.
            5, 1 -> {
                binding.clBack.visibility = View.GONE
                certificates?.national = null
            }

            else -> {
                binding.clBack.visibility = View.VISIBLE
            }
        }
    }

    private fun showCertTypePicker() {
        val pvOptions = OptionsPickerBuilder(
            this,
            { option1, option2, options3, v ->
                onCertTypeSelected(
                    option1,
                    option2,
                    options3,
                    v
                )
            }
        )
            .setItemVisibleCount(5)
            .setSubmitColor(ContextCompat.getColor(this, ColorIds.pickerButton))
            .setCancelColor(ContextCompat.getColor(this, ColorIds.pickerButton))
            .build<String?>()
        // Only names go to the picker, in one column; the second and third levels are null, so
        // option2 and options3 are never used.
        pvOptions.setPicker(credentials.map { it.cardTypeName }, null, null)
        pvOptions.show()
    }

    private fun loadCredentials() {
        AuthModule.authService
            .getCardTypeList()
            .compose(RxTransformers.applySchedulersBound(this))
            .subscribe(object : ApiCallback<List<CredentialsBean>?>() {
                override fun onFailure(exception: ApiException?) {
                    ToastUtils.show(exception?.errorMessage)
                }

                override fun onSuccess(result: List<CredentialsBean>?) {
                    // A null or empty response leaves both the in-memory list and the cache
                    // unchanged, so the type field keeps showing the error toast.
                    if (result.isNullOrEmpty()) return
                    // The in-memory list drops null entries, but the cache stores the raw
                    // response, and that cache is parsed back into the list the next time the
                    // screen opens.
                    credentials = result.filterNotNull()
                    SpUtils.putString("credentials", JsonUtils.toJson(result))
                }
            })
    }
}
