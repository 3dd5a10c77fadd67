/*
 * Shows a notice with a text and one action button, and picks which of two button views to use
 * from btnType. Either button runs call and then dismisses, while the close icon only dismisses.
 * Window sizing happens in onContentChanged, which fires when the lazy binding sets the content
 * view during setupViews.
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
import com.lanvonor.app.caa.databinding.DialogMemberCommonBinding

/**
 * 会员通用模态弹窗
 */
class MemberCommonDialog(
    context: Context,
    private val content: String?,
    private val btnContent: String,
    private val btnType: Int = 1, // 1：使用 tvOk 按钮，2：使用 tvQuarry 按钮
    private val call: () -> Unit
) : Dialog(context) {

    companion object {
    }

    private val binding by lazy {
        val inflated = DialogMemberCommonBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogMemberCommonBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * The window calls this when setContentView runs, which here happens on the first access to
     * binding. A 720 px screen gives 720 × 0.82666665 = 595.2, truncated to 595 px.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 弹窗宽度约为屏幕的82.7%
        val attr = window?.attributes
        attr?.width = (ScreenUtils.getScreenWidth() * 0.82666665f).toInt()
        attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attr
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindClickListeners()
    }

    private fun setupViews() {
        binding.tvContent.text = content
        // For btnType values other than 1 or 2, neither button gets the text and both keep the
        // visibility the layout gives them.
        if (btnType == 1) {
            binding.tvOk.text = btnContent
            binding.tvOk.visibility = View.VISIBLE
            binding.tvQuarry.visibility = View.GONE
        } else if (btnType == 2) {
            binding.tvQuarry.text = btnContent
            binding.tvOk.visibility = View.GONE
            binding.tvQuarry.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvOk.setOnClickListener { onOkClick(it) }
        binding.tvQuarry.setOnClickListener { onQuarryClick(it) }
    }

    /**
     * Closing through the icon never runs call, so the caller gets no notice.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        call.invoke()
        dismiss()
    }
    /**
     * Behaves exactly like onOkClick; the two differ only in which button btnType shows.
     */
    private fun onQuarryClick(view: View) {
        call.invoke()
        dismiss()
    }

}
