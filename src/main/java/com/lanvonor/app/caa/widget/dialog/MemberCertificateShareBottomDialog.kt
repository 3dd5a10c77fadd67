/*
 * Shows a bottom sheet with three actions on one image named by shareBean: saving it to the
 * gallery, or sharing it to WeChat friends or Moments through OnekeyShare. onCreate touches
 * binding to set the content view, setupWindow docks the window full width at the bottom, and
 * bindClickListeners sends each row to its handler. Every action ends by closing the sheet, either
 * at once or from the share callback.
 */
package com.lanvonor.app.caa.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog2.ImageHolder2
import app.util.DateUtils2
import app.util.DebugLog
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogMemberCertificateShareBinding
import com.lanvonor.app.caa.utils.BitmapUtils
import java.io.File

/**
 * 会员专用分享底部弹窗（仅包含：保存相册/微信好友/朋友圈）
 */
class MemberCertificateShareBottomDialog(
    private val mContext: Context,
    private val shareBean: ImageHolder2
) : Dialog(mContext, R.style.ios_bottom_dialog) {

    private val binding by lazy {
        val inflated = DialogMemberCertificateShareBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogMemberCertificateShareBinding
        setContentView(inflated.root)
        inflated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 触发视图绑定并设置内容视图
        binding
        setupWindow()
        bindClickListeners()
    }

    private fun setupWindow() {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog_anim)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            tvCancel.setOnClickListener { onCancelClick(it) }
            linSaveGallery.setOnClickListener { onSaveGalleryClick(it) }
            linWeChatFriend.setOnClickListener { onWeChatFriendClick(it) }
            linWeChatMoment.setOnClickListener { onWeChatMomentClick(it) }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSaveGalleryClick(view: View) {
        // 保存到相册
        val filePath = shareBean.imageName
        // The timestamp prefix gives two saves of the same image, made seconds apart, different
        // file names.
        val fileName = DateUtils2.formatNow("yyyy.MM.dd.HH.mm.ss") + shareBean.imageName
        BitmapUtils.saveBitmapToCamera(
            mContext,
            BitmapUtils.loadBitmap(mContext, filePath),
            fileName
        )
        // Uses cancel instead of dismiss, so any cancel listener on the dialog also fires after
        // saving.
        cancel()
    }

    private fun onWeChatFriendClick(view: View) {
        shareToPlatform(Wechat.NAME)
    }

    private fun onWeChatMomentClick(view: View) {
        shareToPlatform(WechatMoments.NAME)
    }

    private fun shareToPlatform(platformName: String) {
        val oks = OnekeyShare()
        oks.disableSSOWhenAuthorize()
        oks.setPlatform(platformName)
        // Replaces the share parameters with an image-only share that points at the file of that
        // name in the app's private files directory.
        oks.setShareContentCustomizeCallback { _: Platform, paramsToShare: Platform.ShareParams ->
            // 使用图片分享类型
            paramsToShare.setShareType(Platform.SHARE_IMAGE)
            // 只设置本地图片路径，不设置其他字段
            paramsToShare.setImagePath(File(mContext.filesDir, shareBean.imageName).path)
        }
        // Each outcome (cancel, success or error) dismisses the sheet; only an error is logged,
        // with the platform name, code and throwable.
        oks.setCallback(object : PlatformActionListener {
            override fun onCancel(p: Platform?, i: Int) {
                // 取消
                dismiss()
            }

            override fun onComplete(p: Platform?, i: Int, h: java.util.HashMap<String, Any>?) {
                // 成功
                dismiss()
            }

            override fun onError(p: Platform?, i: Int, t: Throwable?) {
                // 失败
                DebugLog.error("分享失败" + p?.name + i + t?.toString())
                dismiss()
            }
        })
        // The sheet stays open while the share UI runs and closes from the callback above.
        oks.show(mContext)
    }
}
