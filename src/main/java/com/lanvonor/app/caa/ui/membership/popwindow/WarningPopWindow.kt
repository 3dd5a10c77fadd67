/*
 * Shows a centered warning popup with an optional title and a message, then closes it 3000 ms
 * later. show inflates the binding on first use, sets the texts and padding, sizes the window, and
 * shows it and posts the delayed dismiss only when it is not already showing. dismissPopup drops
 * the stored binding and window, so the next show rebuilds both.
 */
package com.lanvonor.app.caa.ui.membership.popwindow

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.lanvonor.app.caa.databinding.PopwindowWarningLayoutBinding
import app.util.ApplicationHolder
import app.util.DensityUtil

/**
 * Process-wide singleton. The binding and PopupWindow are built with the showing caller's inflater
 * and reused while the popup is showing; they are released when it is dismissed.
 */
class WarningPopWindow private constructor() {
    private var binding: PopwindowWarningLayoutBinding? = null
    private var popupWindow: PopupWindow? = null;

    companion object Factory {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same instance.
         */
        private val instances = lazy { WarningPopWindow() }
        fun getInstance(): WarningPopWindow = instances.value
    }

    fun show(context: AppCompatActivity, view: View, title: String?, content: String) {
        if (binding == null) {
            binding = PopwindowWarningLayoutBinding.inflate(context.layoutInflater)
        }
        binding?.let {
            // TextUtils.isEmpty treats null and "" alike and hides the title in both cases. With a
            // title, the content gets 21 dp of bottom padding instead of 15.
            it.tvTitle.visibility = if (!TextUtils.isEmpty(title)) {
                it.tvTitle.text = title ?: ""
                it.tvContent.setPadding(
                    0,
                    DensityUtil.dp2px(15f), 0, DensityUtil.dp2px(21.0f)
                )
                View.VISIBLE
            } else {
                it.tvContent.setPadding(
                    0,
                    DensityUtil.dp2px(15f), 0, DensityUtil.dp2px(15.0f)
                )
                View.GONE
            }
            it.tvContent.text = content
            if (popupWindow == null) {
                popupWindow = PopupWindow(binding?.root)
            }
            popupWindow?.let { p ->
                val displayMetrics = ApplicationHolder.resources().displayMetrics
                // Leaves 125 dp of the screen width unused, split across both sides because the
                // popup is centered.
                p.width = displayMetrics.widthPixels - DensityUtil.dp2px(125f)
                p.height = WindowManager.LayoutParams.WRAP_CONTENT
                p.isOutsideTouchable = false
                // Not touchable, so touches pass through to the activity beneath.
                p.isTouchable = false
                p.setBackgroundDrawable(null)
                p.isClippingEnabled = false
                p.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                // A call while the popup is showing only updates its text; it neither reopens the
                // popup nor restarts the timer, so the first timer closes it.
                if (!p.isShowing) {
                    p.showAtLocation(view, Gravity.CENTER, 0, 0)
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            dismissPopup(p)
                        }, 3000)
                }
            }
        }
    }

    private fun dismissPopup(popup: PopupWindow) {
        popup.dismiss()
        // The identity check stops a timer for an earlier popup from clearing a newer binding and
        // window.
        if (popup === popupWindow) {
            popupWindow = null
            binding = null
        }
    }

}
