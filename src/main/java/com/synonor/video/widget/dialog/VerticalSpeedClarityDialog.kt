/*
 * Shows a bottom-anchored dialog where the user picks one string from a list on a wheel. onCreate
 * fills the wheel, seeds the held value from selectedIndex and wires both buttons. Each wheel
 * selection overwrites that value; confirm passes it to callBack and dismisses, while cancel only
 * dismisses. onStart then sizes and places the window.
 */
package com.synonor.video.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import res.DialogResources

import com.synonor.video.databinding.DialogVideoSpeedClarityBinding
import com.synonor.video.widget.WheelView

open class VerticalSpeedClarityDialog(
    context: Context,
    open val list: List<String>,
    open val selectedIndex: Int,
    open val callBack: (String) -> Unit
) : Dialog(context, DialogResources.dialogTheme) {
    /**
     * Inflating also sets the content view, so the first access, in onCreate, installs the layout.
     */
    val binding by lazy {
        DialogVideoSpeedClarityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Reading this before initWheelView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var value: String

    private fun onCancelClicked(v: View) {
        dismiss()
    }

    private fun onConfirmClicked(v: View) {
        callBack.invoke(value)
        dismiss()
    }

    fun bindClickListeners() {
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvOk.setOnClickListener { onConfirmClicked(it) }
    }

    open fun initWheelView() {
        // selectedIndex must lie within list or this throws; seeding here lets confirm without
        // scrolling return the preselected item.
        value = list[selectedIndex]
        binding.wheelView.setOffset(2)
        binding.wheelView.setItems(list)
        binding.wheelView.setSelection(selectedIndex)
        binding.wheelView.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onSelected(index: Int, item: String) {
                value = item
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWheelView()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom at full width and content height.
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(DialogResources.windowAnimation)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
