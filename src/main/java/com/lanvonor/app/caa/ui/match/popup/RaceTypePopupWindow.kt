/*
 * Shows a full-width popup with two single-choice lists, one of event kinds and one of race
 * categories, and hands the chosen ids back through the constructor callback when the user
 * confirms. Each list has its own lazily built adapter, and each adapter's click handler leaves
 * only the tapped item selected. The confirm button reads the selected item from each adapter,
 * calls the callback, then dismisses. Cancel and the view with id view only dismiss, so the
 * callback runs only on confirm.
 */
package com.lanvonor.app.caa.ui.match.popup

import match.adapter.TrackPopAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.bean.TrackPopBean
import com.synonor.common.widget.view.widget.RoundTextView
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil

/**
 * @功能：赛事筛选弹框
 */
class RaceTypePopupWindow(context: Context, private val call: (raceType: Int?,eventKind: Int?) -> Unit) :
    PopupWindow() {

    private val rootView =
        LayoutInflater.from(context).inflate(R.layout.pop_race_type, null)

    /**
     * Event-kind options. The first entry has a null id and starts selected, so confirming without
     * a change passes null as the second callback argument.
     */
    private val mTypeAdapter by lazy {
        TrackPopAdapter().apply {
            setList(mutableListOf(TrackPopBean(id = null, name = "全部", select = true),
                TrackPopBean(id = 1, name = "路跑赛事", select = false),
                TrackPopBean(id = 2, name = "场地内赛事", select = false),
                TrackPopBean(id = 3, name = "青少年赛事", select = false),
            ))

            // 单选：只保留点击项为选中状态
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, trackPopBean ->
                    trackPopBean.select = index == position
                    // Every row is refreshed, not just the tapped one, so the previously selected
                    // row also redraws as unselected.
                    notifyItemChanged(index)
                }
            }
        }
    }

    private val mRaceAdapter by lazy {
        TrackPopAdapter().apply {
            // Race-category options. The first entry's null id and the last entry's id 0 are
            // distinct values, so the callback can tell the default choice apart from that entry.
            setList(mutableListOf(TrackPopBean(id = null, name = "全部", select = true),
                TrackPopBean(id = 1, name = "认证赛事", select = false),
                TrackPopBean(id = 2, name = "主办赛事", select = false),
                TrackPopBean(id = 0, name = "无", select = false),
            ))

            // 单选：只保留点击项为选中状态
            setOnItemClickListener { _, _, position ->
                data.forEachIndexed { index, trackPopBean ->
                    trackPopBean.select = index == position
                    notifyItemChanged(index)
                }
            }
        }
    }

    init {
        contentView = rootView
        width = WindowManager.LayoutParams.MATCH_PARENT

        height = WindowManager.LayoutParams.WRAP_CONTENT

        // A focusable popup takes touches and the back key, so back dismisses it.
        isFocusable = true
        initViews()
    }

    private fun initViews() {
        rootView.findViewById<RecyclerView>(R.id.recycler_view_type).apply {
            addItemDecoration(GridDividerDecoration(DensityUtil.dp(8f)))
            adapter = mTypeAdapter
        }
        rootView.findViewById<RecyclerView>(R.id.recycler_view_race).apply {
            addItemDecoration(GridDividerDecoration(DensityUtil.dp(8f)))
            adapter = mRaceAdapter
        }
        rootView.findViewById<RoundTextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        rootView.findViewById<RoundTextView>(R.id.tv_confirm).setOnClickListener {
            // The race list feeds the first argument and the event-kind list the second, matching
            // the callback's raceType and eventKind parameters.
            val raceType=mRaceAdapter.data.firstOrNull { it.select }
            val eventKey=mTypeAdapter.data.firstOrNull { it.select }
            call(raceType?.id,eventKey?.id)
            dismiss()
        }
        rootView.findViewById<View>(R.id.view).setOnClickListener {
            dismiss()
        }
    }


}
