/*
 * Shows a full-width bottom sheet with cancel, play speed, tou ping, HD and report rows. Cancel
 * only closes the sheet; each other row runs its callback and then closes it. The class, its
 * callbacks, binding and the speed-row visibility step are open, so subclasses can override them.
 * onCreate sets visibility before wiring clicks, and onStart positions and animates the window.
 */
package com.synonor.video.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.synonor.video.databinding.DialogVideoMoreSettingBinding
import res.DialogResources

open class VerticalMoreSettingDialog(
    open val hidePlaySpeed: Boolean,
    context: Context,
    open val playSpeedCallBack: () -> Unit,
    open val touPingCallBack: () -> Unit,
    open val hDCallBack: () -> Unit,
    open val reportCallBack: () -> Unit
) : Dialog(context, DialogResources.bottomDialogTheme) {


    /**
     * The lazy block inflates the layout and calls setContentView. A subclass that overrides
     * binding replaces this block, so it must set the content view itself.
     */
    open val binding: DialogVideoMoreSettingBinding by lazy {
        DialogVideoMoreSettingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onPlaySpeedClick(v: View) {
        playSpeedCallBack.invoke()
        dismiss()
    }

    private fun onTouPingClick(v: View) {
        touPingCallBack.invoke()
        dismiss()
    }

    private fun onHdClick(v: View) {
        hDCallBack.invoke()
        dismiss()
    }

    private fun onReportClick(v: View) {
        reportCallBack.invoke()
        dismiss()
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvPlaySpeed.setOnClickListener { onPlaySpeedClick(it) }
        binding.tvTouPing.setOnClickListener { onTouPingClick(it) }
        binding.tvHd.setOnClickListener { onHdClick(it) }
        binding.tvReport.setOnClickListener { onReportClick(it) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs first, so the first binding access, which inflates the layout, happens here.
        // Subclasses can change which rows are shown.
        updatePlaySpeedVisibility()
        bindClickListeners()
    }

    public override fun onStart() {
        super.onStart()
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(DialogResources.bottomDialogAnimation)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun updatePlaySpeedVisibility() {
        if (hidePlaySpeed) {
            // GONE removes the row's space entirely, so the rows below it move up.
            binding.tvPlaySpeed.visibility = View.GONE
        } else {
            binding.tvPlaySpeed.visibility = View.VISIBLE
        }
    }
}
