/*
 * Lets the user pick one image from the gallery, uploads it and hands the resulting URL back to
 * the caller. start passes a title and an existing image URL, which initData reads and initView
 * shows before wiring the clicks. A pick returns through onActivityResult to updateImage, whose
 * callback stores the new URL. onSaveClick returns imageUrl to the caller. uploadReady is shared
 * by these steps so that saving is refused while an upload is running.
 */
package com.synonor.authentication.upload

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.picker.ColorIds
import app.util.ToastUtils
import app.image.ImageLoader
import loading.LoadingUtils
import engine.CompressEngineProvider
import engine.ImageEngineProvider
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.synonor.authentication.databinding.AuthenticationActivityBusinessLicenseUploadBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.router.impl.IUpload
import app.router.core.Router
import base.activity.BaseActivity
import java.io.File

class BusinessLicenseUploadActivity : BaseActivity() {
    companion object {
        /**
         * The requestCode comes back in the caller's onActivityResult; a null activity means
         * nothing is started.
         */
        fun start(activity: Activity?, requestCode: Int, title: String?, imgUrl: String?) {
            val intent = Intent(activity, BusinessLicenseUploadActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_IMG", imgUrl)
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    // 通过反射调用绑定类的 inflate 方法，并设置为内容视图
    private val binding by lazy {
        // Since setContentView runs inside this lazy block, the layout is attached only on the
        // first access to binding, which happens in initView.
        val inflated = AuthenticationActivityBusinessLicenseUploadBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AuthenticationActivityBusinessLicenseUploadBinding
        setContentView(inflated.root)
        inflated
    }
    private var title: String? = ""
    /**
     * Holds the URL from the caller or from the last upload callback; it is the value onSaveClick
     * returns.
     */
    private var imageUrl: String? = ""
    /**
     * Starts true, so the existing URL can be saved without a new pick; it is false only between a
     * pick with a usable path and the upload callback.
     */
    private var uploadReady: Boolean = true

    /**
     * Request code 188 must match the check in onActivityResult, or the picked image is ignored.
     */
    private fun openGallery4(view: View) {
        PictureSelector.create(this@BusinessLicenseUploadActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.create())
            .setImageSpanCount(4)
            .setSelectionMode(1)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .setCompressEngine(CompressEngineProvider.create())
            .isGif(false)
            .forResult(188)

    }

    private fun onSaveClick(view: View) {
        if (uploadReady) {
            // The result is written onto the launching intent, so EXTRA_TITLE and EXTRA_IMG go
            // back with it; if nothing was uploaded, the original URL (possibly null) is returned.
            intent.putExtra("EXTRA_RESULT_BUSINESS_LICENSE_IMG", imageUrl)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.show("等待上传，请稍后再试。")
        }
    }
    

    /**
     * title and imageUrl must be read here before initView uses them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("EXTRA_TITLE")
        imageUrl = intent.getStringExtra("EXTRA_IMG")
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .build()
    }

    override fun initView() {
        // A null or empty title keeps the layout's own text.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        }
        showImage()
        binding.ivBusinessLicenseImg.setOnClickListener { openGallery4(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }
    }

    private fun showImage() {
        // With no URL the view keeps its current image; otherwise the stored value is passed
        // through BaseUrls.fullUrl before loading.
        if (!imageUrl.isNullOrEmpty()) {
            ImageLoader.load(binding.ivBusinessLicenseImg,
                BaseUrls.fullUrl(imageUrl), ColorIds.placeholder)
        }
    }

    private fun updateImage(file: File) {
        // The upload service is looked up by route on each call; if the result is not an IUpload,
        // no upload starts and the callback never runs.
        val impl = Router.navigateInContext(this, "/upload/uploadFile") as? IUpload
        impl?.upload(file, this) { url ->
            imageUrl = url
            showImage()
            LoadingUtils.dismissLoading()
            ToastUtils.show("上传图片成功")
            uploadReady = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code leaves the URL and flag unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            val selectList = PictureSelector.obtainSelectorList(data)
            if (selectList.isNullOrEmpty()) {
                return
            }
            // Only the first selected item is used.
            val media = selectList[0]
            media?.let {
                uploadReady = false
                LoadingUtils.showLoading()
                when {
                    // realPath is preferred; for example, with realPath empty and path set, the
                    // file at path is uploaded.
                    !media.realPath.isNullOrEmpty() -> {
                        updateImage(File(media.realPath))
                    }
                    !media.path.isNullOrEmpty() -> {
                        updateImage(File(media.path))
                    }
                    else -> {
                        // With neither path, the flag is restored so the previous URL can still be
                        // saved.
                        uploadReady = true
                        ToastUtils.show("上传失败")
                    }
                }
            }

        }
    }
}
