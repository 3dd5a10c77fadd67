/*
 * Shows a centred prompt dialog with a title, optional positive and negative buttons and an
 * optional close icon, all set up through newInstance arguments. newInstance puts the settings in
 * a Bundle, onCreate reads them back into fields, and onCreateView applies them to the views and
 * wires the click and key handlers. onStart then sizes the window. Callers attach behaviour
 * through onNegativeListener, setOnPositiveListener and OnDismissListener, which default to
 * no-ops.
 */
package com.synonor.authentication.fragment

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lanvonor.app.caa.R
import com.synonor.authentication.databinding.FragmentPromptDialogBinding

/**
 * @description: 弹窗
 */
class PromptDialogFragment : DialogFragment() {
    private var title: String = ""
    private lateinit var binding: FragmentPromptDialogBinding
    private var buttonPositiveText: String = ""
    private var buttonNegativeText: String = ""
    /**
     * One flag controls both whether an outside touch cancels the dialog and whether the close
     * icon is shown.
     */
    private var cancelableOutside: Boolean = true

    /**
     * The listeners are plain fields that are not stored in the arguments Bundle, so a re-created
     * fragment starts with the no-op defaults.
     */
    var onNegativeListener: () -> Unit = {}
    private var onPositiveListener: () -> Unit = {}
    var OnDismissListener: () -> Unit = {}

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_BUTTON_POSITIVE = "EXTRA_BUTTON_POSITIVE"
        private const val EXTRA_BUTTON_NEGATIVE = "EXTRA_BUTTON_NEGATIVE"
        private const val EXTRA_Outside = "EXTRA_Outside"

        /**
         * An empty button text hides that button, so passing only a title gives a dialog with no
         * action buttons.
         */
        fun newInstance(
            title: String,
            buttonPositive: String = "",
            buttonNegative: String = "",
            cancelableOutside: Boolean = true
        ): PromptDialogFragment {
            val fragment = PromptDialogFragment()
            val bundle = Bundle()
            bundle.apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_BUTTON_POSITIVE, buttonPositive)
                putString(EXTRA_BUTTON_NEGATIVE, buttonNegative)
                putBoolean(EXTRA_Outside, cancelableOutside)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setOnPositiveListener(l: () -> Unit) {
        onPositiveListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置Dialog样式
        setStyle(STYLE_NO_TITLE, R.style.PromptDialogStyle)
        arguments?.apply {
            title = getString(EXTRA_TITLE) ?: ""
            buttonPositiveText = getString(EXTRA_BUTTON_POSITIVE) ?: ""
            buttonNegativeText = getString(EXTRA_BUTTON_NEGATIVE) ?: ""
            // getBoolean returns false if the key is absent, but newInstance always puts it.
            cancelableOutside = getBoolean(EXTRA_Outside)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromptDialogBinding.inflate(layoutInflater, container, false)
        binding.tvTitle.text = title
        // 处理Dialog的外部点击是否可以取消
        binding.ivClose.visibility = if (cancelableOutside) View.VISIBLE else View.GONE
        dialog?.setCanceledOnTouchOutside(cancelableOutside)
        // 根据按钮文本的有无决定按钮是否显示
        binding.tvButtonNegative.visibility =
            if (buttonNegativeText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvButtonPositive.visibility =
            if (buttonPositiveText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvButtonPositive.text = buttonPositiveText
        binding.tvButtonNegative.text = buttonNegativeText
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.tvButtonPositive.setOnClickListener { onPositiveClick(it) }
        binding.tvButtonNegative.setOnClickListener { onNegativeClick(it) }
        // Back is consumed, so it never closes the dialog; the close icon, the negative button or
        // an outside touch (only when cancelableOutside is true) can close it.
        dialog?.setOnKeyListener { di, keyCode, event ->
            isBackKeyEvent(di, keyCode, event)
        }
        return binding.root
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Unlike the negative button, this does not dismiss; the positive listener must close the
     * dialog if needed.
     */
    private fun onPositiveClick(view: View) {
        onPositiveListener.invoke()
    }

    private fun onNegativeClick(view: View) {
        onNegativeListener.invoke()
        dismiss()
    }

    /**
     * Returns true for KEYCODE_BACK on both press and release, since the action is not checked;
     * all other keys return false and are handled normally.
     */
    private fun isBackKeyEvent(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, so a negative click calls onNegativeListener first and then
        // OnDismissListener.
        OnDismissListener.invoke()
    }

    override fun onStart() {
        super.onStart()
        // 设置Dialog的宽度和位置等属性
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            val display = it.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            // 设置宽度为全屏宽度的83%
            val dialogWidth = (size.x * 0.83).toInt()
            params.width = dialogWidth
            it.attributes = params
        }
    }
}
