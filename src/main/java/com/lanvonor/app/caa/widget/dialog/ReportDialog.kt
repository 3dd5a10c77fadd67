/*
 * Lets the user pick one of three report reasons and confirm, after which reportCallback runs and
 * the dialog closes. selectedReason holds the current choice. selectReason keeps it in step with
 * the check icons on tvOne, tvTwo and tvOther and with whether the free-text field etContent is
 * shown. onCreate runs setupWindow, which sizes the window and applies the starting selection, and
 * then bindListeners, which wires the close, confirm and reason taps.
 */
package com.lanvonor.app.caa.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.DialogReportBinding
import app.util.ScreenUtils
import app.util.ToastUtils

class ReportDialog(
    context: Context,
    val reportCallback: () -> Unit,
) : Dialog(context) {

    /**
     * The three tap handlers keep this between 1 and 3. It starts at 1, so the first option
     * appears selected when the dialog opens.
     */
    var selectedReason = 1 // 1, 2, 3

    // Inflates the layout and sets it as the dialog's content on first access
    val binding: DialogReportBinding by lazy {
        DialogReportBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Forces the layout to be inflated before the window is set up
        binding
        setupWindow()
        bindListeners()
    }

    fun setupWindow() {
        val attributes = window?.attributes
        attributes?.let { params ->
            // 设置对话框宽度为屏幕宽度的 82.67%
            params.width = (ScreenUtils.getScreenWidth() * 0.82666667F).toInt()
            // 高度根据内容自适应
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes
        // This applies the initial reason, so the icons and the text field's visibility match
        // selectedReason before any tap.
        selectReason(selectedReason)
    }

    fun bindListeners() {
        binding.ivClose.setOnClickListener { view ->
            Tracker.onClick(view)
            // Closing through this icon skips reportCallback, so nothing is reported.
            dismiss()
        }
        binding.tvReport.setOnClickListener { view ->
            Tracker.onClick(view)
            // Only reason 3 needs a typed explanation. Null or empty text shows a toast and leaves
            // the dialog open, while reasons 1 and 2 report at once.
            if (selectedReason == 3) {
                if (binding.etContent.text.isNullOrEmpty()) {
                    ToastUtils.showToast("请填写举报原因")
                } else {
                    // reportCallback takes no arguments, so neither selectedReason nor the typed
                    // text leaves the dialog through it.
                    reportCallback()
                    dismiss()
                }
            } else {
                reportCallback()
                dismiss()
            }
        }
        binding.tvOne.setOnClickListener { view ->
            Tracker.onClick(view)
            selectReason(1)
        }
        binding.tvTwo.setOnClickListener { view ->
            Tracker.onClick(view)
            selectReason(2)
        }
        binding.tvOther.setOnClickListener { view ->
            Tracker.onClick(view)
            selectReason(3)
        }
    }

    /**
     * This stores the reason and redraws all three options: the chosen one gets the selected icon
     * and the other two the unselected icon. A value outside 1..3 is stored but changes no views.
     */
    fun selectReason(reason: Int) {
        selectedReason = reason
        val unselectedDrawable =
            ContextCompat.getDrawable(context, R.mipmap.icon_attention_unselect)?.apply {
                // setCompoundDrawables draws each drawable at its current bounds, so bounds set
                // from the minimum size are needed for the icon to have a visible size.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        val selectedDrawable =
            ContextCompat.getDrawable(context, R.mipmap.icon_attention_select)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        when (reason) {
            1 -> {
                binding.tvOne.setCompoundDrawables(selectedDrawable, null, null, null)
                binding.tvTwo.setCompoundDrawables(unselectedDrawable, null, null, null)
                binding.tvOther.setCompoundDrawables(unselectedDrawable, null, null, null)
                // INVISIBLE rather than GONE keeps the field's space, so switching reasons does
                // not change the wrap-content height of the dialog.
                binding.etContent.visibility = View.INVISIBLE
            }

            2 -> {
                binding.tvOne.setCompoundDrawables(unselectedDrawable, null, null, null)
                binding.tvTwo.setCompoundDrawables(selectedDrawable, null, null, null)
                binding.tvOther.setCompoundDrawables(unselectedDrawable, null, null, null)
                binding.etContent.visibility = View.INVISIBLE
            }

            3 -> {
                binding.tvOne.setCompoundDrawables(unselectedDrawable, null, null, null)
                binding.tvTwo.setCompoundDrawables(unselectedDrawable, null, null, null)
                binding.tvOther.setCompoundDrawables(selectedDrawable, null, null, null)
                // Showing the field here is what lets the user satisfy the non-empty check when
                // confirming with reason 3.
                binding.etContent.visibility = View.VISIBLE
            }
        }
    }
}
