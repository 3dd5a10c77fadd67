/*
 * Lets the user view and replace the current organization's three legal-person card images
 * (handheld, front and back) and save them to the server. initViews fills the three URL fields and
 * image views from AuthHelper.organizationDetailInfo. Tapping an image stores its slot in
 * selectedType and opens the picture selector. onActivityResult shows the picked file, shows a
 * loading indicator and uploads the file through the routed IUpload service, whose callback writes
 * the returned URL into the matching field. Saving needs all three URLs to be non-empty, then
 * sends a new OrganizationDetailInfo that holds only the id, the type and the card images.
 */
package com.synonor.authentication.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth.api.AuthModule
import app.base.fragment.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.synonor.authentication.AuthHelper
import com.lanvonor.app.caa.R
import com.synonor.authentication.databinding.AuthenticationFragmentLicenseInfoBinding
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.login.LegalPersonCardImg
import com.synonor.network.responseHandle.ApiCallback
import engine.CompressEngineProvider
import engine.ImageEngineProvider
import app.router.core.Router
import app.rx.RxTransformers
import app.util.ToastUtils
import loading.LoadingUtils
import app.image.load
import app.image.loadLocal
import java.io.File

/**
 * 证件
 */
class LicenseInfoFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate(AuthenticationFragmentLicenseInfoBinding::class.java)
    /**
     * The slot being picked, set by openImagePicker and read in onActivityResult because the
     * picker result does not say which slot it is for; -1 matches no branch.
     */
    private var selectedType = -1
    val handheldType = 1
    val frontType = 2
    val backType = 3


    /**
     * Server URLs for each slot, where empty means no image; they change only in initViews and in
     * the upload callback.
     */
    var handheldUrl = ""
    var frontUrl = ""
    var backUrl = ""

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.authentication_fragment_license_info
    }

    override fun initViews(view: View?) {
        val organizationDetailInfo = AuthHelper.organizationDetailInfo
        binding.tvSave.setOnClickListener { onSaveClick(it) }
        // A null card object or a null URL becomes an empty string, so onSaveClick treats that
        // slot as missing.
        handheldUrl = organizationDetailInfo.legalPersonCardImg?.handheld ?: ""
        frontUrl = organizationDetailInfo.legalPersonCardImg?.front ?: ""
        backUrl = organizationDetailInfo.legalPersonCardImg?.back ?: ""
        binding.ivHandheld.load(organizationDetailInfo.legalPersonCardImg?.handheld, R.drawable.placeholder_image)
        binding.ivFront.load(organizationDetailInfo.legalPersonCardImg?.front, R.drawable.placeholder_image)
        binding.ivBack.load(organizationDetailInfo.legalPersonCardImg?.back, R.drawable.placeholder_image)
        binding.ivHandheld.setOnClickListener { onHandheldClick(it) }
        binding.ivFront.setOnClickListener { onFrontClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun onSaveClick(view: View) {
        // All three slots are required; if any URL is still empty, whether never set or because an
        // upload returned null, a toast is shown and nothing is sent.
        if (handheldUrl.isEmpty() || frontUrl.isEmpty() || backUrl.isEmpty()) {
            ToastUtils.show("请选择图片后保存")
            return
        }
        submitInfo()
    }


    private fun onHandheldClick(view: View) {
        openImagePicker(handheldType)
    }

    private fun onFrontClick(view: View) {
        openImagePicker(frontType)
    }

    private fun onBackClick(view: View) {
        openImagePicker(backType)
    }

    private fun openImagePicker(type: Int) {
        selectedType = type
        // Allows exactly one image, with camera and preview; the result arrives in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.create())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(CompressEngineProvider.create())
            .isGif(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun submitInfo() {
        // A new object is built rather than sending AuthHelper's copy, so this code sets only
        // organizationId, organizationType and the card images.
        var organizationDetailInfo = com.synonor.router.model.login.OrganizationDetailInfo()
        organizationDetailInfo.organizationId =
            AuthHelper.organizationDetailInfo.organizationId
        organizationDetailInfo.organizationType =
            AuthHelper.organizationDetailInfo.organizationType
        // The constructor takes the URLs in back, front, handheld order.
        organizationDetailInfo.legalPersonCardImg = LegalPersonCardImg(
            backUrl, frontUrl, handheldUrl
        )
        AuthModule.authService.updateOrganization(organizationDetailInfo)
            .compose(RxTransformers.create())
            .subscribe(SaveCallback())
    }

    class SaveCallback : ApiCallback<Any>() {

        override fun onSuccess(result: Any?) {
            ToastUtils.show("保存成功")
        }

        override fun onError(ex: ApiException?) {
            // An error with a null or empty message shows no toast.
            if (!ex?.errorMessage.isNullOrEmpty()) {
                ToastUtils.show(ex?.errorMessage)
            }
        }
    }

    private fun updateImage(file: File, type: Int) {
        // The upload service is looked up by route; if the result is not an IUpload, nothing is
        // uploaded and the slot URL stays as it was.
        val `object` = Router.navigateInContext(context, "/upload/uploadFile")
        if (`object` is IUpload) {
            // The slot comes from the type parameter, captured when the upload starts, so tapping
            // another slot before the callback runs does not redirect the URL; a null URL is
            // stored as empty, which blocks saving.
            `object`.uploadFile(file, activity) { url ->
                LoadingUtils.dismiss()
                when (type) {
                    handheldType -> {
                        handheldUrl = url ?: ""
                    }
                    frontType -> {
                        frontUrl = url ?: ""
                    }
                    backType -> {
                        backUrl = url ?: ""
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves both the preview and the URLs unchanged.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectResult = PictureSelector.obtainSelectorList(data)
                    if (selectResult.isNullOrEmpty()) {
                        return
                    }
                    // Only the first item is used, which matches the one-image limit.
                    val localMedia = selectResult[0]
                    localMedia?.let { media ->
                        when (selectedType) {
                            handheldType -> {
                                // The preview shows the local file at once, before the upload
                                // finishes, while the slot URL still holds its old value.
                                binding.ivHandheld.loadLocal(media.availablePath)
                            }
                            frontType -> {
                                binding.ivFront.loadLocal(media.availablePath)
                            }
                            backType -> {
                                binding.ivBack.loadLocal(media.availablePath)
                            }
                        }
                        LoadingUtils.show()
                        // The upload reads realPath, while the preview uses availablePath.
                        updateImage(File(media.realPath), selectedType)
                    }
                }
            }

        }
    }


}
