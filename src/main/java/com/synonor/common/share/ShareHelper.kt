/*
 * Shows a bottom-sheet share menu and hands the chosen platform to ShareSDK, and also offers
 * direct image-sharing helpers. A ShareDialogBuilder collects share params, then show inflates the
 * menu. Each item click checks that the matching app is installed, dismisses the sheet and maps
 * the clicked view id to a ShareSDK platform. Each share call attaches an action listener that
 * relays complete, cancel and error callbacks to an optional ShareListener. The companion's maps
 * turn SocialMedia values into ShareSDK platform names, labels and icons, and its init block fills
 * them once.
 */
package com.synonor.common.share

import app.util.AppUtils
import app.util.ToastUtils
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import cn.sharesdk.douyin.Douyin
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.HashMap
import java.util.Locale
import ud.DrawableIds
import ud.LayoutIds
import ud.ViewIds

@Keep
class ShareHelper {
    /**
     * Receives callbacks relayed from ShareSDK. platformName is the platform's name, or null when
     * ShareSDK passes no platform.
     */
    interface ShareListener {
        fun onShareComplete(platformName: String?, code: Int)
        fun onShareCancel(platformName: String?, code: Int)
        fun onShareError(platformName: String?, code: Int, message: String?)
    }

    companion object {

        /**
         * Keys into the companion maps. The dialog's click handler resolves only the WeChat,
         * Moments, QQ and Weibo values.
         */
        enum class SocialMedia {
            PLATFORM_WECHAT, PLATFORM_WECHAT_MOMENT, PLATFORM_QQ, PLATFORM_SINA_WEIBO, PLATFORM_DOUYIN, PLATFORM_IMG
        }

        /**
         * Keeps one ShareParams whose fields are read when an item is clicked. A with call made
         * after show therefore still changes later shares from that dialog.
         */
        class ShareDialogBuilder(shareType: Int) {

            private val shareParams = Platform.ShareParams()

            init {
                shareParams.shareType = shareType
            }

            fun withText(text: String?): ShareDialogBuilder {
                shareParams.text = text
                return this
            }

            fun withTitle(title: String?): ShareDialogBuilder {
                shareParams.title = title
                return this
            }

            fun withUrl(url: String?): ShareDialogBuilder {
                shareParams.url = url
                // Both url and titleUrl get the link, so a platform that reads either field
                // receives it.
                shareParams.titleUrl = url
                return this
            }

            fun withImageUrl(imageUrl: String?): ShareDialogBuilder {
                shareParams.imageUrl = imageUrl
                return this
            }

            /**
             * Returns null when activity is null. Otherwise it builds the dialog, makes the sheet
             * container transparent, shows the dialog and returns it.
             */
            fun show(
                activity: Activity?,
                listener: ShareListener? = null
            ): BottomSheetDialog? {
                return activity?.run {
                    // Because run is inline, these return statements leave show itself, not just
                    // the lambda.
                    return createShareDialog(activity) { view ->
                        onShareIconClicked(
                            listener,
                            view
                        )
                    }.apply {
                        // If the window has no bottomSheet view, the background is left as it is.
                        this?.window?.findViewById<View>(ViewIds.bottomSheet)?.run {
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                    }?.run {
                        show()
                        return this
                    }
                }
            }

            private fun onDialogItemClick(
                activity: Activity?,
                dialog: BottomSheetDialog,
                listener: View.OnClickListener?,
                view: View?
            ) {
                // The check runs before dismiss, so a missing app leaves the sheet open with a
                // toast and no share starts.
                if (!isPlatformInstalled(view, activity)) return
                dialog.dismiss()
                listener?.onClick(view)
            }

            /**
             * Returns null for a null activity. All five items share one click listener, so the
             * clicked view's id is what later tells them apart.
             */
            fun createShareDialog(
                activity: Activity?,
                listener: View.OnClickListener?
            ): BottomSheetDialog? {
                return activity?.run {
                    val dialog =
                        BottomSheetDialog(this)
                    // Inflated without a parent; setContentView attaches it to the dialog below.
                    val shareIconView = layoutInflater.inflate(
                        LayoutIds.shareDialog,
                        null
                    )
                    val weChatWidget = shareIconView.findViewById<View>(ViewIds.shareWechat)
                    val weChatMomentWidget = shareIconView.findViewById<View>(ViewIds.shareWechatMoment)
                    val qqWidget = shareIconView.findViewById<View>(ViewIds.shareQq)
                    val sinaWeiboWidget = shareIconView.findViewById<View>(ViewIds.shareSinaWeibo)
                    val generateImgWidget = shareIconView.findViewById<View>(ViewIds.shareGenerateImage)
                    val dialogListener: View.OnClickListener =
                        View.OnClickListener { view ->
                            onDialogItemClick(activity, dialog, listener, view)
                        }
                    weChatMomentWidget.setOnClickListener(dialogListener)
                    weChatWidget.setOnClickListener(dialogListener)
                    qqWidget.setOnClickListener(dialogListener)
                    sinaWeiboWidget.setOnClickListener(dialogListener)
                    generateImgWidget.setOnClickListener(dialogListener)
                    dialog.setContentView(shareIconView)
                    return dialog
                }
            }

            private fun onShareIconClicked(
                listener: ShareListener?,
                view: View?
            ) {
                // The clicked item's id picks the platform. The generate-image item and any other
                // id give null, so nothing is shared.
                val platform = when (view?.id) {
                    ViewIds.shareQq -> getPlatform(SocialMedia.PLATFORM_QQ)
                    ViewIds.shareSinaWeibo -> getPlatform(SocialMedia.PLATFORM_SINA_WEIBO)
                    ViewIds.shareWechat -> getPlatform(SocialMedia.PLATFORM_WECHAT)
                    ViewIds.shareWechatMoment -> getPlatform(SocialMedia.PLATFORM_WECHAT_MOMENT)
                    else -> null
                }?.apply {
                    // The relay listener is attached before share so this share's callbacks reach
                    // the given ShareListener.
                    setPlatformActionListener(createActionListener(listener))
                }
                platform?.share(shareParams)
            }


        }

        /**
         * Bound to the main looper, so the runnables it posts run on the UI thread.
         */
        private val HANDLER = Handler(Looper.getMainLooper())
        /**
         * Maps each SocialMedia value to the ShareSDK platform name that getPlatform passes to
         * ShareSDK.getPlatform.
         */
        private var PLATFORM_MAPPING =
            HashMap<SocialMedia, String>()
        /**
         * Holds the display label for each SocialMedia value.
         */
        private var PLATFORM_NAME_MAPPING =
            HashMap<SocialMedia, String>()
        /**
         * Holds the drawable id of each platform's icon.
         */
        private var PLATFORM_ICON_MAPPING =
            HashMap<SocialMedia, Int>()

        /**
         * Runs once when the companion is first used and puts one entry per SocialMedia value into
         * each map, six in all.
         */
        init {
            PLATFORM_MAPPING.apply {
                put(SocialMedia.PLATFORM_QQ, QQ.NAME)
                put(SocialMedia.PLATFORM_SINA_WEIBO, SinaWeibo.NAME)
                put(SocialMedia.PLATFORM_WECHAT, Wechat.NAME)
                put(SocialMedia.PLATFORM_WECHAT_MOMENT, WechatMoments.NAME)
                put(SocialMedia.PLATFORM_DOUYIN, Douyin.NAME)
                put(SocialMedia.PLATFORM_IMG, "生成分享图")
            }
            PLATFORM_NAME_MAPPING.apply {
                put(SocialMedia.PLATFORM_QQ, "QQ")
                put(SocialMedia.PLATFORM_SINA_WEIBO, "新浪微博")
                put(SocialMedia.PLATFORM_WECHAT, "微信")
                put(SocialMedia.PLATFORM_WECHAT_MOMENT, "朋友圈")
                put(SocialMedia.PLATFORM_DOUYIN, "抖音")
                put(SocialMedia.PLATFORM_IMG, "生成分享图")
            }
            PLATFORM_ICON_MAPPING.apply {
                put(SocialMedia.PLATFORM_WECHAT_MOMENT, DrawableIds.iconWechatMoment)
                put(SocialMedia.PLATFORM_WECHAT, DrawableIds.iconWechat)
                put(SocialMedia.PLATFORM_QQ, DrawableIds.iconQq)
                put(SocialMedia.PLATFORM_SINA_WEIBO, DrawableIds.iconSinaWeibo)
                put(SocialMedia.PLATFORM_DOUYIN, DrawableIds.iconDouyin)
                put(SocialMedia.PLATFORM_IMG, DrawableIds.iconShareImage)
            }
        }


        /**
         * Runs the runnable inline when already on the main thread. Otherwise it posts it to
         * HANDLER and returns at once, and the runnable runs later.
         */
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                HANDLER.post(runnable)
            }
        }

        /**
         * A null type looks up a null key, which gives a null name because no null key is ever
         * put.
         */
        private fun getPlatform(type: SocialMedia?) = ShareSDK.getPlatform(PLATFORM_MAPPING[type])

        private fun createActionListener(listener: ShareListener?):
                PlatformActionListener {
            return object : PlatformActionListener {

                override fun onComplete(platform: Platform?, code: Int, extra: HashMap<String, Any>?) {
                    listener?.onShareComplete(platform?.name, code)
                }

                /**
                 * The listener is called on whichever thread ShareSDK reports from, while the
                 * failure toast goes through runOnMainThread.
                 */
                override fun onError(platform: Platform?, code: Int, throwable: Throwable?) {
                    // A throwable without a message logs the text "null", since toString is called
                    // on the nullable message.
                    Log.e("Share", throwable?.message.toString())
                    listener?.onShareError(platform?.name, code, throwable?.message)
                    runOnMainThread { ToastUtils.show("分享失败！") }
                }

                override fun onCancel(platform: Platform?, code: Int) {
                    listener?.onShareCancel(platform?.name, code)
                }
            }
        }

        /**
         * Shares one image, given as a file path, a bitmap or both, with no dialog and no install
         * check. A null platform makes it return without sharing.
         */
        fun shareImageData(
            platformName: SocialMedia,
            imagePath: String? = null,
            bitmap: Bitmap? = null,
            listener: ShareListener? = null
        ) {
            val platform = getPlatform(platformName)
            // Builds fresh params on each call, separate from any dialog builder's params.
            val shareParams = Platform.ShareParams()
            shareParams.imagePath = imagePath
            shareParams.imageData = bitmap
            shareParams.shareType = Platform.SHARE_IMAGE
            platform?.platformActionListener = createActionListener(listener)
            platform?.share(shareParams)
        }

        /**
         * Works like shareImageData but passes the path as a one-element image array and also sets
         * the activity and an empty hashtag array. A null path still gives a one-element array
         * that holds null.
         */
        fun shareImageArray(
            activity: Activity? = null,
            platformName: SocialMedia,
            imagePath: String? = null,
            bitmap: Bitmap? = null,
            listener: ShareListener? = null
        ) {
            val platform = getPlatform(platformName)
            val shareParams = Platform.ShareParams()
            shareParams.activity = activity
            shareParams.imageArray = arrayOf(imagePath)
            shareParams.setHashtags(arrayOf())
            shareParams.shareType = Platform.SHARE_IMAGE
            platform?.platformActionListener = createActionListener(listener)
            platform?.share(shareParams)
        }

        /**
         * 检测手机是否安装了相应应用
         */
        private fun isPlatformInstalled(
            view: View?,
            activity: Activity?
        ): Boolean {
            // Ids without a branch, such as the generate-image item, fall through and return true.
            when (view?.id) {
                ViewIds.shareWechat -> {
                    if (!isWeChatInstalled(activity)) {
                        ToastUtils.show("微信未安装")
                        return false
                    }
                }
                // WeChat Moments checks the same package as WeChat.
                ViewIds.shareWechatMoment -> {
                    if (!isWeChatInstalled(activity)) {
                        ToastUtils.show("微信未安装")
                        return false
                    }
                }
                ViewIds.shareQq -> {
                    // Either of the two QQ package names is enough to pass.
                    if (!AppUtils.isAppInstalled("com.tencent.qqlite")
                        && !AppUtils.isAppInstalled(
                            "com.tencent.mobileqq"
                        )
                    ) {
                        ToastUtils.show("QQ未安装")
                        return false
                    }
                }
                ViewIds.shareSinaWeibo -> {
                    if (!AppUtils.isAppInstalled("com.sina.weibo")
                    ) {
                        ToastUtils.show("微博未安装")
                        return false
                    }
                }

            }
            return true
        }

        /**
         * Scans the installed packages for the WeChat package name and stops at the first match. A
         * null context or package manager, or a null package list, gives false.
         */
        private fun isWeChatInstalled(context: Context?): Boolean {
            var bsn: PackageInfo? = null
            if (null != context) {
                val pm: PackageManager? = context.packageManager
                if (null != pm) {
                    val packageInfos = pm.getInstalledPackages(0)
                    if (null != packageInfos) {
                        for (i in packageInfos.indices) {
                            val packageName = packageInfos[i].packageName
                            // Lowercasing with Locale.ENGLISH keeps the match the same on any
                            // device locale, for example under Turkish rules for the letter i.
                            if (packageName.lowercase(Locale.ENGLISH) == "com.tencent.mm") {
                                bsn = packageInfos[i]
                                break
                            }
                        }
                    }
                }
            }
            return bsn != null
        }


    }
}
