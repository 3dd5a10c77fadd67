/*
 * Shows a confirm dialog that the user cannot cancel, and reports the choice to the caller through
 * call: true for OK and false for cancel. onCreate makes the window background transparent, then
 * setupViews sizes the window and fills the texts, and bindClickListeners wires the two buttons.
 */
package com.lanvonor.app.caa.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ScreenUtils
import com.lanvonor.app.caa.databinding.DialogBindPhoneBinding

/**
 * 绑定手机号专用模态弹窗
 */
class BindPhoneDialog(
    context: Context,
    private val title: String? = null,
    private val message: String? = null,
    private val cancelText: String? = null,
    private val okText: String? = null,
    private val call: (Boolean) -> Unit
) : Dialog(context) {

    /**
     * The first access inflates the layout through reflection and installs its root as the content
     * view, so the first use of binding inside setupViews sets the dialog's content.
     */
    private val binding by lazy {
        val inflated = DialogBindPhoneBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogBindPhoneBinding
        setContentView(inflated.root)
        inflated
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        cancelText?.let { binding.tvCancel.text = it }
        okText?.let { binding.tvOk.text = it }
        // 弹窗宽度约为屏幕的82.7%
        val attributes = window?.attributes
        // On a screen 1080 px wide this gives 1080 × 0.82666665 = 892.8, truncated to 892 px.
        attributes?.width = (ScreenUtils.getScreenWidth() * 0.82666665f).toInt()
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
        // With outside touches and back press both disabled, only the two buttons close the dialog
        // from inside it, and each one reports through call first.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // A null or empty title or message hides its view instead of leaving a blank line.
        if (title.isNullOrEmpty()) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        if (message.isNullOrEmpty()) {
            binding.tvMessage.visibility = View.GONE
        } else {
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = message
        }
    }

    private fun bindClickListeners() {
        binding.tvOk.setOnClickListener {
            call(true)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            call(false)
            dismiss()
        }
    }

}
