/*
 * Shows a right-side panel, half the screen wide, listing the match entries passed in. The list
 * item layout depends on the app code. Tapping an entry hands that MatchListBean to the callback
 * and closes the dialog. The list is set once in onCreate from the constructor data.
 */
package com.synonor.video.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.synonor.video.bean.MatchListBean
import com.synonor.video.databinding.DialogVideoRelatedSuggestionBinding
import app.config.AppConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import match.BookableMatchAdapter
import match.MatchListAdapter
import res.DialogResources
import app.util.ScreenUtils

class RelatedSuggestionDialog(
    context: Context,
    private val data: List<MatchListBean>,
    private val callBack: (MatchListBean) -> Unit
) : Dialog(context, DialogResources.sideDialogTheme) {


    private val binding by lazy {
        DialogVideoRelatedSuggestionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun onSuggestionItemClick(
        adapter: MatchListAdapter, baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The bean comes from the adapter's data at the tapped position, which matches the data
        // list given at construction.
        callBack.invoke(adapter.data[position])
        dismiss()
    }

    private fun setupAdapter() {
        // App code "1003" shows its own list item layout
        val relatedSuggestionAdapter: MatchListAdapter = if (AppConfig.getAppCode() == "1003") {
            BookableMatchAdapter()
        } else {
            MatchListAdapter()
        }

        // Items are loaded only here during onCreate; an empty list gives an empty panel.
        relatedSuggestionAdapter.setList(data)
        binding.recyclerView.adapter = relatedSuggestionAdapter
        relatedSuggestionAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onSuggestionItemClick(relatedSuggestionAdapter, baseAdapter, view, position)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
    }

    public override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = window
        window?.setGravity(Gravity.END)
        // The panel takes half the screen width, rounded down, and the full height, and is
        // anchored to the end side.
        window?.setLayout(ScreenUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
