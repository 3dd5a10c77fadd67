/*
 * Edits an organization's business-registration details and saves them through
 * AuthModule.authService.updateOrganization. updateDetail pushes an OrganizationDetailInfo into a
 * LiveData that initViews observes. onDetailChanged then fills the form, wires the clicks and
 * rebuilds the list of required fields. Area picks and the uploaded licence image are written
 * straight into the fragment's own detailInfo. Text fields are copied into it only on save, after
 * validateInput passes. The licence image goes from picker to UCrop to compression to upload, and
 * each step arrives through onActivityResult.
 */
package com.synonor.authentication.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.auth.api.AuthModule
import app.base.fragment.BaseFragment
import com.synonor.network.responseHandle.ApiCallback
import com.bumptech.glide.Glide
import com.synonor.authentication.AuthHelper
import com.lanvonor.app.caa.R
import com.synonor.authentication.databinding.FragmentCompanyBusinessInfoBinding
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.utils.ImagePicker
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.impl.IUpload
import com.synonor.router.model.login.OrganizationDetailInfo
import com.yalantis.ucrop.UCrop
import datepicker.AreaPicker
import app.image.ImageLoader
import app.util.DebugLog
import app.router.core.Router
import app.rx.RxTransformers as RxUtils
import app.util.FileUtils
import app.util.ImageCompressUtils as ImageCompressor
import app.util.ToastUtils
import app.util.UriUtils
import java.io.File

class BusinessInfoFragment : BaseFragment() {

    private var picker: ImagePicker? = null
    /**
     * Carries info from updateDetail to onDetailChanged. It is observed with the fragment as
     * owner, so updates are delivered only while the fragment is at least started.
     */
    private val detailLiveData = MutableLiveData<OrganizationDetailInfo>()
    private val binding by FragmentBindingDelegate(FragmentCompanyBusinessInfoBinding::class.java)

    /**
     * This is the object sent on save, and it is separate from the info shown. Fields that submit
     * and the pickers don't set are not taken from the displayed info.
     */
    private val detailInfo = OrganizationDetailInfo()

    /**
     * The name is fixed, so every crop overwrites the same file in the activity cache directory.
     */
    private val croppedImageName = "cropped_image_name.png"

    private val editViews = mutableListOf<CzItemEditView>()

    private fun onDetailChanged(info: OrganizationDetailInfo): Unit = binding.run {
        unifiedCreditCode.setContentEnableFalse(info.unifiedCreditCode)
        certificateValidityTerm.setContentEnableFalse(info.certificateValidityTerm)
        // Null strings become empty, so validateInput treats them as missing.
        legalPersonName.content = info.legalPersonName ?: ""
        legalPersonPhone.content = info.legalPersonPhone ?: ""
        loadAddressText(info)
        registerAddress.content = info.registerAddress ?: ""
        businessScope.content = info.businessScope ?: ""
        ImageLoader.loadImage(ivBusinessLicenseImg, BaseUrls.getFullUrl(info.businessLicenseImg), R.drawable.image_placeholder)
        // The click listeners are set here, so taps on area, image or save do nothing until the
        // first updateDetail.
        area.setOnClickListener(this@BusinessInfoFragment::onAreaClicked)
        ivBusinessLicenseImg.setOnClickListener(this@BusinessInfoFragment::onLicenseImageClicked)
        tvSave.setOnClickListener(this@BusinessInfoFragment::onSaveClicked)


        // The list is cleared first, so repeated updates don't add the same views twice. These
        // five views are the only ones validateInput checks for emptiness.
        editViews.clear()
        editViews.add(certificateValidityTerm)
        editViews.add(legalPersonName)
        editViews.add(legalPersonPhone)
        editViews.add(registerAddress)
        editViews.add(businessScope)


    }

    private fun onAreaClicked(view: View) {
        // The callback shows only the province name but stores all three codes in detailInfo.
        AreaPicker.getInstance(context)?.show(
            requireActivity()
        ) { provinceName: String?, provinceCode: String?, cityCode: String?, districtCode: String? ->
            binding.area.content = provinceName ?: ""
            binding.area.contentView.isFocusable = false
            detailInfo.registerProvinceCode = provinceCode
            detailInfo.registerCityCode = cityCode
            detailInfo.registerDistrictCode = districtCode
        }
    }

    private fun onLicenseImageClicked(view: View) {
        // Kept so the crop result is processed only after a pick started here. It stays null until
        // the image is tapped.
        picker =
            ImagePicker.init(requireActivity(), "BusinessLicense.png").show()
    }

    private fun onSaveClicked(view: View) {
        submit()
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        detailLiveData.observe(this) {
            onDetailChanged(it)
        }
    }

    private fun validateInput(): Boolean {
        var pass = true
        // Every empty field gets applyReadOnlyStyle, but only the first one shows a toast, because
        // pass is false after it.
        for (editView in editViews) {
            if (editView.content.isEmpty()) {
                editView.applyReadOnlyStyle()
                if (pass) {
                    ToastUtils.show("请填写${editView.title}")
                }
                pass = false
            }
        }

        val mobileNumber = binding.legalPersonPhone.content
        // Only the length is checked. For example, 10 characters fail, while any 11 or more pass.
        if (mobileNumber.length < 11) {
            ToastUtils.show("请填写正确联系电话")
            pass = false

        }

        return pass
    }

    private fun loadAddressText(info: OrganizationDetailInfo) {
        context?.let {
            AreaPicker.getInstance(it)
                ?.setDefaultArea(
                    info.registerProvinceCode,
                    info.registerCityCode,
                    info.registerDistrictCode
                ) { provinceName, cityName, districtName ->
                    var address = ""
                    // An empty province name clears the area text. Otherwise the names are joined
                    // with slashes, so A, B, C gives "A/B/C".
                    if (!provinceName.isNullOrEmpty()) {
                        address = "$provinceName/$cityName/$districtName"
                    }

                    binding.area.content = address
                    binding.area.contentView.isFocusable = false
                }
        }

    }


    fun updateDetail(info: OrganizationDetailInfo) {
        detailLiveData.value = info
    }

    private fun submit() {

        if (!validateInput()) return

        binding.run {

            // The id and type come from AuthHelper's shared organizationDetailInfo, not from the
            // info passed to updateDetail.
            detailInfo.organizationId = AuthHelper.organizationDetailInfo.organizationId
            detailInfo.organizationType = AuthHelper.organizationDetailInfo.organizationType

            detailInfo.certificateValidityTerm = certificateValidityTerm.content
            detailInfo.legalPersonName = legalPersonName.content
            detailInfo.legalPersonPhone = legalPersonPhone.content
            detailInfo.registerAddress = registerAddress.content
            detailInfo.businessScope = businessScope.content


        }
        // The outcome is shown only as a toast, and nothing is reloaded. An error without a
        // message shows nothing.
        AuthModule.authService.updateOrganization(detailInfo)
            .compose(RxUtils.transformer())
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    ToastUtils.show("保存成功")
                }

                override fun onError(error: ApiException?) {
                    val message = error?.errorMessage
                    if (!message.isNullOrEmpty()) {
                        ToastUtils.show(message)
                    }
                }

            })
    }


    override fun getContentViewId(savedInstanceState: Bundle?): Int = R.layout.fragment_company_business_info

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Cancelled results from the gallery, camera or crop stop here.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 2 && data != null) {// 相册
            var uri: Uri?
            if (Build.VERSION.SDK_INT < 29) {
                uri =
                    Uri.parse("file:///" + UriUtils.getRealPath(requireContext(), data.data))
            } else {
                uri = data.data
            }

            if (uri != null) {
                val cacheDir = this@BusinessInfoFragment.activity?.cacheDir
                val destinationUri =
                    Uri.fromFile(File(cacheDir, croppedImageName))
                val options = UCrop.of(uri, destinationUri)
                val mUCrop: UCrop
                mUCrop = options
                val mOptions: UCrop.Options = UCrop.Options()
                // Turns off the crop frame, grid, circular dimming and bottom controls on the crop
                // screen.
                mOptions.setShowCropFrame(false)
                mOptions.setShowCropGrid(false)
                mOptions.setCircleDimmedLayer(false)
                mOptions.setHideBottomControls(true)
                mUCrop.withOptions(mOptions)
                // 开始剪切
                options.start(requireActivity())
            } else {
                ToastUtils.show("没有得到相册图片")
            }
        } else if (requestCode == 1) {// 拍照
            val cacheDir = this@BusinessInfoFragment.activity?.cacheDir
            val destinationUri =
                Uri.fromFile(File(cacheDir, croppedImageName))
            // The camera result carries no Uri, so the photo is read from ImagePicker.tempUri.
            val options = UCrop.of(ImagePicker.tempUri, destinationUri)
            val mUCrop: UCrop
            mUCrop = options
            val mOptions: UCrop.Options = UCrop.Options()
            mOptions.setShowCropFrame(false)
            mOptions.setShowCropGrid(false)
            mOptions.setCircleDimmedLayer(false)
            mOptions.setHideBottomControls(true)
            mUCrop.withOptions(mOptions)
            // 开始剪切
            options.start(requireActivity())
        } else if (requestCode == UCrop.REQUEST_CROP) {// 图片剪切
            var resultUri: Uri? = null
            if (data != null) {
                resultUri = UCrop.getOutput(data)
            }
            val path = resultUri?.path
            // The crop output is compressed and uploaded only if this fragment opened the picker.
            if (picker != null) {
                val file = File(path!!)
                // Compression may return several paths. Any empty path shows an error toast and
                // returns, so the remaining paths are not uploaded.
                val list = ImageCompressor.compress(file.absolutePath, 640000)
                if (list != null && list.size > 0) {
                    for (filePath in list) {
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.showError("上传异常")
                            return
                        } else {
                            DebugLog.d("xyz压缩之后大小：===" + FileUtils.getFileSize(File(filePath)))
                            (Router.navigateInContext(
                                requireContext(),
                                "/upload/uploadFile"
                            ) as? IUpload)?.upload(File(filePath)) { s ->

                                detailInfo.businessLicenseImg = s
                                // s is kept in detailInfo as the licence image and resolved with
                                // BaseUrls.getFullUrl for the preview. It reaches the server only
                                // on the next save.
                                Glide.with(this)
                                    .load(BaseUrls.getFullUrl(s))
                                    .placeholder(R.drawable.image_default)
                                    .into(binding.ivBusinessLicenseImg)
                            }
                        }
                    }
                }
            }
        }
    }
}
