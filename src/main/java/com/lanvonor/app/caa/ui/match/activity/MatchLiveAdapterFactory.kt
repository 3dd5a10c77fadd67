/*
 * Builds the live-card adapter whose item clicks switch the detail screen to the tapped match. A
 * click stores that bean in the activity, passes it to setLiveBean and reloads the data.
 */
package com.lanvonor.app.caa.ui.match.activity

import android.view.View
import app.functional.NoArgFunction
import recycler.BaseRecyclerAdapter
import com.synonor.video.bean.MatchListBean
import match.adapter.MatchLiveCardAdapter

class MatchLiveAdapterFactory(private val activity: MatchDetailActivity) : NoArgFunction {
    override fun invoke(): MatchLiveCardAdapter {
        val liveAdapter: MatchLiveCardAdapter = MatchLiveCardAdapter()
        liveAdapter.setOnItemClickListener { adapter, view, position ->
            onLiveItemClick(
                activity,
                liveAdapter,
                adapter,
                view,
                position
            )
        }
        return liveAdapter
    }

    companion object {
        private fun onLiveItemClick(
            activity: MatchDetailActivity,
            liveAdapter: MatchLiveCardAdapter,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The item is read from liveAdapter's own data, not from the callback's adapter
            // argument. Position must lie inside that list, and the cast throws if the item is not
            // a MatchListBean.
            activity.matchBean = liveAdapter.data[position] as MatchListBean
            activity.setLiveBean(activity.matchBean)
            activity.loadData()
        }
    }
}
