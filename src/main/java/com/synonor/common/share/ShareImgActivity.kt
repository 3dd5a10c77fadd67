/*
 * Shows a remote image in a share sheet and lets the user send it to social platforms, save it to
 * the gallery or close the screen. onCreate applies the theme and a transparent status bar before
 * super.onCreate, then initDataAndView reads the image URL from the intent, loads the bitmap and
 * wires the buttons. When the bitmap arrives it is kept in shareBitmap and written to a fixed JPEG
 * in the app files directory. Every platform button shares that file by path, so they rely on the
 * load callback having run first, while saving to the gallery uses the in-memory bitmap.
 */
package com.synonor.common.share

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import base.activity.BaseActivity
import app.image.loadBitmap
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.databinding.CommonActivityShareImgBinding
import com.synonor.common.share.ShareHelper.Companion.SocialMedia
import com.synonor.common.utils.Bitmaputils
import com.synonor.common.utils.DefaultImgUtils
import com.synonor.network.module.BaseUrls
import java.io.File
import res.Styles

/**
 * desc 图片分享
 */
@Route(path = "/share/img")
class ShareImgActivity : BaseActivity() {

    // 通过反射调用 inflate 创建布局并设置为内容视图
    private val binding: CommonActivityShareImgBinding by lazy {
        val binding = CommonActivityShareImgBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CommonActivityShareImgBinding
        // The first access to binding also sets it as the content view, and that access happens in
        // initDataAndView after super.onCreate.
        setContentView(binding.root)
        binding
    }
    private var imgUrl = ""
    private var shareBitmap: Bitmap? = null
    /**
     * The same name is used for the private copy and as the suffix of gallery saves; filePath
     * rebuilds the path under filesDir on every read.
     */
    private val fileName = "szxd_share_img.jpg"
    private val filePath: String
        get() = File(this.filesDir, fileName).path

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place before any view is inflated.
        setTheme(Styles.shareTheme)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        initDataAndView()
    }

    private fun initDataAndView() {
        // A missing extra becomes an empty string, which is still passed on to BaseUrls.img.
        imgUrl = intent.getStringExtra(EXTRA_IMG_URL).orEmpty()
        intent.getStringExtra(EXTRA_SHARE_DESC).orEmpty()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()
        with(binding) {
            // The two-to-three placeholder shows until the request reports a bitmap; each time the
            // callback fires it overwrites the private file that the share buttons send.
            ivImg.loadBitmap(
                BaseUrls.img(imgUrl),
                DefaultImgUtils.getInstance().twoToThree,
                requestInfoListener = { bmp, _ ->
                    shareBitmap = bmp
                    ivImg.setImageBitmap(bmp)
                    Bitmaputils.saveToAppFiles(
                        this@ShareImgActivity,
                        shareBitmap,
                        fileName
                    )
                }
            )

            llWxchat.setOnClickListener { onWechatClick(it) }
            llDouyin.setOnClickListener { onDouyinClick(it) }
            llWxmoments.setOnClickListener { onWechatMomentsClick(it) }
            llQq.setOnClickListener { onQqClick(it) }
            llSina.setOnClickListener { onWeiboClick(it) }
            llSave.setOnClickListener { onSaveClick(it) }
            tvShareCancel.setOnClickListener { onCancelClick(it) }
        }
    }

    private fun onWechatClick(view: View) {
        // Only the file path is handed over, so the share sends whatever the load callback last
        // wrote there.
        ShareHelper.shareImageData(SocialMedia.PLATFORM_WECHAT, filePath)
    }

    private fun onDouyinClick(view: View) {
        // Douyin is the only platform here that also receives the activity.
        ShareHelper.shareImageArray(
            this@ShareImgActivity,
            SocialMedia.PLATFORM_DOUYIN,
            filePath
        )
    }

    private fun onWechatMomentsClick(view: View) {
        ShareHelper.shareImageData(SocialMedia.PLATFORM_WECHAT_MOMENT, filePath)
    }

    private fun onQqClick(view: View) {
        ShareHelper.shareImageData(SocialMedia.PLATFORM_QQ, filePath)
    }

    private fun onWeiboClick(view: View) {
        ShareHelper.shareImageData(SocialMedia.PLATFORM_SINA_WEIBO, filePath)
    }

    private fun onSaveClick(view: View) {
        // The millisecond prefix gives each save its own name, for example
        // <millis>_szxd_share_img.jpg, so the delete-before-write in saveToDcim does not remove an
        // earlier save.
        Bitmaputils.saveBitmapToCamera(
            this,
            shareBitmap,
            "${System.currentTimeMillis()}_$fileName"
        )
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    companion object ShareImgCompanion {
        //图片链接
        const val EXTRA_IMG_URL = "imgUrl"
        //分享文案
        const val EXTRA_SHARE_DESC = "shareDesc"

    }
}
