/*
 * Shows a bottom-sheet dialog that shares one ShareBean to WeChat friends or WeChat Moments.
 * onCreate inflates the layout, anchors the window to the bottom of the screen and wires the three
 * buttons. Each share button builds a fresh OnekeyShare whose customize callback copies the bean
 * into the platform's share params. The dialog then waits and closes itself when the share
 * completes, fails or is cancelled.
 */
package com.lanvonor.app.caa.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogArticleDetailShareBinding
import com.lanvonor.app.caa.ui.bean.ShareBean
import app.util.DebugLog
import java.util.HashMap

class ShareBottomDialog(
    private val shareBean: ShareBean, private val shareType: Int, context: Context
) : Dialog(context, R.style.ios_bottom_dialog) {

    /**
     * Inflating the view also installs it as the dialog's content view, so the first read of
     * binding is what gives the dialog its layout.
     */
    private val binding by lazy {
        DialogArticleDetailShareBinding.inflate(
            layoutInflater
        ).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads binding before the window is adjusted, so the content view is already set when
        // setupWindow sizes it.
        binding
        setupWindow()
        setupClickListeners()
    }

    /**
     * The sheet spans the full screen width and is only as tall as its content. A tap outside it
     * or the back key closes it.
     */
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

    private fun setupClickListeners() {
        binding.tvCancel.setOnClickListener(::onCancelClick)
        binding.linWeChatFriend.setOnClickListener(::onWeChatFriendClick)
        binding.linWeChatMoment.setOnClickListener(::onWeChatMomentClick)
    }


    fun onCancelClick(view: View) {
        Tracker.onClick(view)
        dismiss()
    }

    fun onWeChatFriendClick(view: View) {
        Tracker.onClick(view)
        shareTo(Wechat.NAME)
    }

    fun onWeChatMomentClick(view: View) {
        Tracker.onClick(view)
        shareTo(WechatMoments.NAME)
    }


    /**
     * A new OnekeyShare is built on every tap, so no platform or callback state carries over from
     * an earlier share.
     */
    private fun shareTo(platform: String) {
        val oks = OnekeyShare()
        oks.disableSSOWhenAuthorize()
        oks.setPlatform(platform)
        // The customize callback fills the params from shareBean; OnekeyShare then shares them.
        oks.setShareContentCustomizeCallback { _, paramsToShare ->
            customizeShareContent(paramsToShare)
        }

        // All three outcomes dismiss the dialog, so it stays open only while a share is in
        // progress. Only errors are logged.
        oks.setCallback(object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?, i: Int, hashMap: HashMap<String?, Any?>?
            ) {
                dismiss()
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                DebugLog.log("分享失败${platform?.name}${i}${throwable?.toString()}")
                dismiss()
            }

            override fun onCancel(platform: Platform?, i: Int) {
                dismiss()
            }
        })
        oks.show(this.context)
    }


    /**
     * The title, text, URL and share type are always written. The image data and image URL are set
     * only when the bean has them, so a null icon or image URL leaves that field untouched.
     */
    private fun customizeShareContent(paramsToShare: Platform.ShareParams) {
        paramsToShare.shareType = shareType
        paramsToShare.title = shareBean.title
        paramsToShare.text = shareBean.content
        shareBean.icon?.let {
            paramsToShare.setImageData(it)
        }
        shareBean.imageUrl?.let{
            paramsToShare.setImageUrl(it)
        }
        paramsToShare.url = shareBean.url
    }
}
