/*
 * Collects the three legal-person ID photos (handheld, front and back), uploads each one, and
 * submits the enterprise authentication. initView fills the three URLs and the previews from
 * AuthHelper.organizationDetailInfo. Tapping an image records its slot in currentImageType and
 * opens PictureSelector. onActivityResult previews the chosen file, then uploads it through an
 * IUpload resolved by the Router, and the upload callback stores the returned URL for that slot.
 * The next button responds only while the agreement box is checked. It requires all three URLs,
 * writes them into OrganizationCache and posts that cache.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.auth.util.PrivacyAgreementHelper
import app.auth.util.ColorUtils as ColorHelper
import app.config.AppConfig
import engine.ImageEngineProvider
import engine.CompressEngineProvider
import app.image.ImageLoader as ImageLoadHelper
import loading.LoadingUtils
import app.picker.ColorIds
import app.router.core.Router
import app.rx.RxTransformers as RxHelper
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.ToastUtils as ToastHelper
import app.auth.cache.OrganizationCache
import com.synonor.network.responseHandle.ApiCallback
import app.auth.api.AuthModule
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.databinding.ActivityLicenseInfoBinding
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.login.LegalPersonCardImg
import java.io.File
import java.util.ArrayList

/**
 * 法人信息上传页
 */
class LicenseInfoActivity : BaseEnterpriseCertActivity() {

    // 反射调用 inflate 创建视图绑定，并设为页面内容
    private val binding by lazy {
        val inflated = ActivityLicenseInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLicenseInfoBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Records the slot that the pending gallery pick belongs to, because the picker result does
     * not carry it. openGallery3 sets it and onActivityResult reads it. The starting value of -1
     * matches no branch.
     */
    private var currentImageType = -1
    val handheldType = 1 //手持类型
    val frontType = 2 //正面类型
    val backType = 3 //反面类型

    /**
     * Holds the remote URL for each slot. An empty string means no image yet, and checkImages
     * blocks submission in that case.
     */
    var handheldUrl: String = ""
    var frontUrl: String = ""
    var backUrl: String = ""

    override fun initView() {
        super.initView()
        // Sets a channel-specific drawable on the agreement checkbox. Any other channel code keeps
        // the default drawable.
        when (AppConfig.channelCode()) {
            "1001" -> binding.llAgree.cbAgreement.setButtonDrawable(ContextCompat.getDrawable(this, ColorIds.colorType1001))
            "1002" -> binding.llAgree.cbAgreement.setButtonDrawable(ContextCompat.getDrawable(this, ColorIds.colorType1002))
            "1003" -> binding.llAgree.cbAgreement.setButtonDrawable(ContextCompat.getDrawable(this, ColorIds.colorType1003))
            else -> {}
        }
        PrivacyAgreementHelper.bindAgreement(this, binding.llAgree)
        // Prefills from the organization detail fetched earlier, so images that already exist can
        // be submitted without re-uploading. When legalPersonCardImg is null, all three URLs
        // become empty strings.
        AuthHelper.organizationDetailInfo.let {
            handheldUrl = it.legalPersonCardImg?.handheld ?: ""
            frontUrl = it.legalPersonCardImg?.front ?: ""
            backUrl = it.legalPersonCardImg?.back ?: ""
            ImageLoadHelper.load(binding.ivHandheld, it.legalPersonCardImg?.handheld, placeholder = ColorIds.placeholder)
            ImageLoadHelper.load(binding.ivFront, it.legalPersonCardImg?.front, placeholder = ColorIds.placeholder)
            ImageLoadHelper.load(binding.ivBack, it.legalPersonCardImg?.back, placeholder = ColorIds.placeholder)
        }
        binding.ivHandheld.setOnClickListener { openGallery3(handheldType) }
        binding.ivFront.setOnClickListener { openGallery3(frontType) }
        binding.ivBack.setOnClickListener { openGallery3(backType) }
        // The order matters: validate, then save, then submit. submitReview sends
        // OrganizationCache.get(), so the images must be in the cache before the request is built.
        binding.tvStepNext.setOnClickListener {
            if (!checkImages()) {
                return@setOnClickListener
            }
            saveImages()
            submitReview()
        }
        binding.llAgree.root.visibility = View.VISIBLE
        val checkedColor = binding.tvStepNext.delegate.backgroundColor
        val unCheckedColor = ColorHelper.withAlpha(0.3f, checkedColor)
        binding.tvStepNext.setBackgroundColor(unCheckedColor)
        binding.llAgree.cbAgreement.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvStepNext.isClickable = true
                binding.tvStepNext.setBackgroundColor(checkedColor)
            } else {
                binding.tvStepNext.isClickable = false

                binding.tvStepNext.setBackgroundColor(unCheckedColor)

            }
        }
        binding.tvStepNext.isClickable = false
    }

    private fun saveImages() {
        // Arguments are passed in the order back, front, handheld. Keep them aligned with the
        // LegalPersonCardImg constructor if either one changes.
        OrganizationCache.get().legalPersonCardImg = LegalPersonCardImg(backUrl, frontUrl, handheldUrl)
    }

    private fun checkImages(): Boolean {
        if (handheldUrl.isEmpty() || frontUrl.isEmpty() || backUrl.isEmpty()) {
            ToastHelper.show("请选择图片后提交")
            return false
        }
        return true
    }

    /**
     * The upload service is looked up by route path. If that lookup does not yield an IUpload, no
     * upload happens, and the slot keeps its previous URL.
     */
    private fun updateImage(file: File, type: Int) {
        val upload: IUpload? = Router.navigateInContext(context, "/upload/uploadFile") as? IUpload
        upload?.uploadFile(file, this) {
            LoadingUtils.dismiss()
            // Compares against the type captured when the pick was made, not currentImageType, so
            // a later pick cannot redirect this result. A null upload result clears the slot to an
            // empty string.
            if (type == this.handheldType) {
                handheldUrl = it ?: ""
            } else if (type == this.frontType) {
                frontUrl = it ?: ""
            } else if (type == this.backType) {
                backUrl = it ?: ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Only the first selected item is used; the picker is set to allow at most one
                    // anyway.
                    val selectList: ArrayList<LocalMedia>? = PictureSelector.obtainSelectorList(data)
                    if (selectList.isNullOrEmpty()) {
                        return
                    }
                    val media = selectList[0]
                    if (null != media) {
                        when (currentImageType) {
                            // The preview loads from availablePath, while the file that gets
                            // uploaded is built from realPath.
                            handheldType -> ImageLoadHelper.loadLocal(binding.ivHandheld, media.availablePath)
                            frontType -> ImageLoadHelper.loadLocal(binding.ivFront, media.availablePath)
                            backType -> ImageLoadHelper.loadLocal(binding.ivBack, media.availablePath)
                        }
                        // The loading indicator is dismissed only inside the upload callback.
                        LoadingUtils.show()
                        val file = File(media.realPath)
                        updateImage(file, currentImageType)
                    }
                }
            }
        }
    }

    private fun submitReview() {
        // The request body is the whole cached organization with authType 2. On error only a toast
        // is shown, and the user stays on this screen.
        AuthModule.authService
            .authenticateBusiness(AuthenticationBusinessParam().apply { authType = 2; enterpriseAuthenticationInfo = OrganizationCache.get() })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<AuthBusinessInfo>() {
                override fun onError(e: ApiException?) {
                    ToastHelper.show(e?.errorMessage)
                }

                override fun onSuccess(any: AuthBusinessInfo?) {
                    // On success this opens the review screen and then removes both this activity
                    // and EnterpriseOtherCertificationActivity from the stack.
                    EnterpriseReviewActivity.launch(context)
                    ActivityStack.get().finishActivity(EnterpriseOtherCertificationActivity::class.java)
                    ActivityStack.get().finishActivity(LicenseInfoActivity::class.java)
                }
            })
    }

    /**
     * Opens the image-only gallery with a camera entry and GIFs allowed, limited to exactly one
     * image. The result returns to onActivityResult under CHOOSE_REQUEST.
     */
    private fun openGallery3(selectType: Int) {
        currentImageType = selectType
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineProvider.get())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .isSelectZoomAnim(true)
                .setCompressEngine(CompressEngineProvider.get())
                .isGif(true)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    companion object {

        /**
         * The bundle, which may be null, is handed to ActivityNavigator as the new activity's
         * extras.
         */
        fun launch(context: Context, bundle: Bundle?) {
            ActivityNavigator.startWithBundle(bundle, context, LicenseInfoActivity::class.java)
        }

    }

}
