/*
 * A loading dialog with no dim layer that plays the Lottie animation from loading_light.json above
 * a message. The animation starts after show and is cancelled on dismiss, and the view references
 * exist only once onCreateView has run.
 */
package com.synonor.common.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.synonor.base.dialog.BaseDialog
import res.LayoutIds
import res.ResourceId
import res.Strings

class LottieLoadingDialog(context: Context) : BaseDialog<LottieLoadingDialog>(context) {

    private var message: String? = null
    private var animationView: LottieAnimationView? = null
    private var messageView: TextView? = null

    override fun dismiss() {
        super.dismiss()
        animationView?.cancelAnimation()
    }

    override fun onCreateView(): View {
        val view = View.inflate(context, LayoutIds.loadingDialog, null)
        animationView = view.findViewById(ResourceId.lottieView)
        messageView = view.findViewById(ResourceId.tvMessage)
        animationView?.setAnimation("loading_light.json")
        // message is read only here, so setMessage must be called before the view is created;
        // otherwise the default loading string is used.
        messageView?.text = message ?: context.getString(Strings.loading)
        return view
    }

    override fun setUiBeforeShow() {
        window?.setDimAmount(0.0f)//去掉dialog的遮罩层
        widthScale(0f)
        heightScale(0f)
    }

    override fun show() {
        super.show()
        // The safe call makes this do nothing while animationView is still null.
        animationView?.playAnimation()
    }

    fun setMessage(content: String) {
        message = content
    }


}
