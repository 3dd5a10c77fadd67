/*
 * Lets the user pick or photograph the front and back of an ID card, then crops, compresses and
 * uploads each image and returns the updated LegalPersonCardImg to the caller. The caller's
 * LegalPersonCardImg arrives as an intent extra, and each upload callback overwrites its front or
 * back field with the returned text. Clicking a card image opens an ImagePicker with that side's
 * request code. onActivityResult sends camera and gallery results into a UCrop session, then
 * compresses and uploads the crop result. Save writes the object back into the intent as the
 * RESULT_OK result.
 */
package com.synonor.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.util.FileUtils
import app.util.ImageCompressUtils
import app.util.ToastUtils
import app.util.UriUtils
import base.activity.BaseActivity
import com.bumptech.glide.Glide
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.databinding.ActivityPersonalIdentityUploadBinding
import com.synonor.common.utils.ImagePicker
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.router.impl.IUpload
import com.synonor.router.model.login.LegalPersonCardImg
import com.yalantis.ucrop.UCrop
import app.auth.cache.OrganizationCache
import app.picker.ColorIds
import app.picker.ColorRes
import app.router.core.Router
import app.util.DebugLog
import java.io.File

class PersonalIdentityUploadActivity : BaseActivity() {

    private val binding by lazy {
        ActivityPersonalIdentityUploadBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var legalPersonCardImg: LegalPersonCardImg? = null
    /**
     * Base request codes per side: onActivityResult treats base + 1 as a camera result and base +
     * 2 as a gallery result, so front 51 gives 52/53 and back 54 gives 55/56, and the two ranges
     * never overlap.
     */
    private var frontRequestCode = 51
    private var backRequestCode = 54
    private var imagePickerFront: ImagePicker? = null
    private var imagePickerBack: ImagePicker? = null
    /**
     * Base code of the side being cropped. It is set when a camera or gallery result arrives and
     * read when the crop result comes back, because both sides crop into the same cache file.
     */
    private var currentRequestCode = 0
    /**
     * Name of the cacheDir file UCrop writes to; front and back share it, so each crop replaces
     * the previous one.
     */
    private val cropFileName = "organizationIconUrl.png"

    companion object {
        /**
         * 必须用startActivityForResult调用
         * @param context The context.
         * @param requestCode If >= 0, this code will be returned in onActivityResult()
         *              when the activity exits.
         * @param legalPersonCardImg  请求参数
         */
        fun start(context: Context, requestCode: Int, legalPersonCardImg: LegalPersonCardImg?) {
            // Non-Activity contexts start nothing, since startActivityForResult is only available
            // on an Activity.
            if (context is Activity) {
                val intent = Intent(context, PersonalIdentityUploadActivity::class.java)
                intent.putExtra("EXTRA_LEGAL_PERSON_CARD_IMG", legalPersonCardImg)
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        legalPersonCardImg = intent.getParcelableExtra("EXTRA_LEGAL_PERSON_CARD_IMG")
        // Falls back to an empty object so the upload callback always has a target for its front
        // or back writes.
        if (legalPersonCardImg == null) {
            legalPersonCardImg = LegalPersonCardImg()
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle("企业认证").create()
    }

    override fun initView() {
        super.initView()
        // The name field is filled from the first non-empty source: cached legal person name,
        // cached contact name, then AuthHelper's legal person name, and finally AuthHelper's
        // contact name, which may itself be null or empty.
        if (!OrganizationCache.get().legalPersonName.isNullOrEmpty()) {
            binding.ievName.setHaveContentNotModify(OrganizationCache.get().legalPersonName)
        } else if (!OrganizationCache.get().contactPersonName.isNullOrEmpty()) {
            binding.ievName.setHaveContentNotModify(OrganizationCache.get().contactPersonName)
        } else {
            val legalPersonName = AuthHelper.organizationDetailInfo?.legalPersonName

            if (!legalPersonName.isNullOrEmpty()) {
                binding.ievName.setHaveContentNotModify(legalPersonName)
            } else {
                binding.ievName.setHaveContentNotModify(
                    AuthHelper.organizationDetailInfo?.contactPersonName)
            }
        }
        // Shows the images already stored in the passed object; the error drawables are used as
        // placeholders when loading fails.
        legalPersonCardImg?.let {
            Glide.with(binding.ivFront).load(BaseUrls.getFullUrl(it.front))
                .error(ColorIds.bg_id_card_front)
                .into(binding.ivFront)
            Glide.with(binding.ivFront).load(BaseUrls.getFullUrl(it.back))
                .error(ColorIds.bg_id_card_back)
                .into(binding.ivBack)
        }
        binding.ivFront.setOnClickListener(this::onFrontClick)
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.tvSave.setOnClickListener(this::onSaveClick)
    }

    private fun onFrontClick(v: View) {
        // Keeps the picker reference; the crop branch only goes on to compress and upload once at
        // least one of the two pickers exists.
        imagePickerFront = ImagePicker.init(this, "front.png").showChooser(frontRequestCode)
    }

    private fun onBackClick(v: View) {
        imagePickerBack = ImagePicker.init(this, "back.png").showChooser(backRequestCode)
    }

    private fun onSaveClick(v: View) {
        // Returns the possibly updated object by reusing this activity's own intent as the result
        // data.
        intent.putExtra("EXTRA_LEGAL_PERSON_CARD_IMG", legalPersonCardImg)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results from the picker, camera or cropper are ignored, so the previously
        // shown images stay.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Gallery result: for example, 56 - 2 = 54 selects the back side.
        if ((requestCode - frontRequestCode == 2 || requestCode - backRequestCode == 2) && data != null) {
            // 选取图库照片回调
            currentRequestCode = requestCode - 2
            var uri: Uri? = null
            if (Build.VERSION.SDK_INT < 29) {
                val path: String? = UriUtils.getRealPath(this, data.data)
                uri = Uri.parse("file:///$path")
            } else {
                uri = data.data
            }
            if (uri != null) {
                // The crop hides its frame, grid and bottom controls, and its result comes back
                // under UCrop.REQUEST_CROP.
                val uCrop = UCrop.of(uri, Uri.fromFile(File(cacheDir, cropFileName)))
                val options = UCrop.Options()
                options.setShowCropFrame(false)
                options.setShowCropGrid(false)
                options.setCircleDimmedLayer(false)
                options.setHideBottomControls(true)
                uCrop.withOptions(options)
                uCrop.start(this)
            } else {
                ToastUtils.showWarning("没有得到相册图片")
            }
        } else if (requestCode - frontRequestCode == 1 || requestCode - backRequestCode == 1) {
            // 选取相机照片回调
            currentRequestCode = requestCode - 1
            // Camera result, for example 55 - 1 = 54 for the back side; the photo is read from
            // ImagePicker.tempUri rather than from data, then cropped with the same options as the
            // gallery path.
            val uCrop = UCrop.of(ImagePicker.tempUri, Uri.fromFile(File(cacheDir, cropFileName)))
            val options = UCrop.Options()
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.setCircleDimmedLayer(false)
            options.setHideBottomControls(true)
            uCrop.withOptions(options)
            uCrop.start(this)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop.getOutput gives the cropped file URI, whose path points at the cropFileName
            // file in cacheDir.
            val resultUri: Uri? = if (data != null) UCrop.getOutput(data) else null
            val resultFilePath: String? = resultUri?.getPath()
            if (imagePickerFront != null || imagePickerBack != null) {
                val file = File(resultFilePath)
                // Compresses the cropped file with 640 * 1000 as the size argument and gets back
                // output paths; a null or empty list means nothing is uploaded.
                val list =
                    ImageCompressUtils.compress(file.absolutePath, 640 * 1000)
                if (!list.isNullOrEmpty()) {
                    for (temp in list) {
                        // A single empty path stops handling of the whole result with an error
                        // toast.
                        if (TextUtils.isEmpty(temp)) {
                            ToastUtils.showError("上传异常")
                            return
                        }
                        DebugLog.log("dev压缩之后大小：===" + FileUtils.getFileSize(File(temp)))
                        val router =
                            Router.navigateInContext(this, "/upload/uploadFile")
                        // Upload happens only when the router resolves to an IUpload
                        // implementation.
                        if (router is IUpload) {
                            // Copies the side now, so the asynchronous callback updates the side
                            // that was cropped even if currentRequestCode changes before it runs.
                            val uploadRequestCode = currentRequestCode
                            router.uploadFile(File(temp)) { text ->
                                when (uploadRequestCode) {
                                    // The returned text becomes that side's stored value and is
                                    // loaded through BaseUrls.getFullUrl to show the uploaded
                                    // image.
                                    frontRequestCode -> {
                                        legalPersonCardImg?.front = text
                                        Glide.with(this).load(BaseUrls.getFullUrl(text))
                                            .error(ColorDrawable(ContextCompat.getColor(this, ColorRes.color_front_upload_placeholder)))
                                            .into(binding.ivFront)
                                    }
                                    backRequestCode -> {
                                        legalPersonCardImg?.back = text
                                        Glide.with(this).load(BaseUrls.getFullUrl(text))
                                            .error(ColorIds.bg_back_upload_error)
                                            .into(binding.ivBack)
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
