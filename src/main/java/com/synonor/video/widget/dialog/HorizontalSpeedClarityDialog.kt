/*
 * Shows a right-side list of speed options taken from the caller's list, one third of the screen
 * wide, with the current speed preselected. A tap marks the value, reports it through the callback
 * and closes the dialog. So one choice is made per showing.
 */
package com.synonor.video.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.synonor.video.databinding.DialogVideoSpeedBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import match.StringOptionAdapter
import res.DialogResources
import app.util.ScreenUtils

class HorizontalSpeedClarityDialog(
    context: Context,
    private val speedSelect: String,
    private val list: List<String>,
    private val playSpeedCallBack: (String) -> Unit
) : Dialog(context, DialogResources.sideDialogTheme) {


    private val binding by lazy {
        DialogVideoSpeedBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun onSpeedItemClick(
        adapter: StringOptionAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The selection is updated just before dismiss, so it only shows if the dialog is shown
        // again.
        adapter.setSelectedValue(adapter.data[position])
        playSpeedCallBack.invoke(adapter.data[position])
        dismiss()
    }

    private fun bindClickListeners() {

    }

    private fun setupRecyclerView() {
        val speedAdapter = StringOptionAdapter(list)
        binding.content.adapter = speedAdapter
        speedAdapter.setSelectedValue(speedSelect)
        speedAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onSpeedItemClick(speedAdapter, baseAdapter, view, position)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        bindClickListeners()
    }

    public override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        window?.setGravity(Gravity.END)
        // Width is integer one third of the screen width; for example, 2400 px gives 800 px.
        // Height fills the screen.
        window?.setLayout(ScreenUtils.getScreenWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
