/*
 * List fragment base that reports Umeng page start and end as its visibility changes, using the
 * same pageStarted guard as BaseTrackFragment but no broadcast receiver. Subclasses enable
 * tracking with isTrackingEnabled and supply the page name with getPageName. By default tracking
 * is off and the name is empty.
 */
package app.ui.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import listui.BaseListFragment
import listui.ListPresenter

abstract class BaseTrackListFragment<D, P : ListPresenter<D>, T : BaseQuickAdapter<D, BaseViewHolder>> : BaseListFragment<D, P, T>() {
    var visible = false
        private set
    private var pageStarted = false

    open fun getPageName(): String {
        return ""
    }

    open fun isTrackingEnabled(): Boolean {
        return false
    }

    override fun onVisibilityChanged(fragNow: Boolean, prevVisible: Boolean, curVisible: Boolean) {
        super.onVisibilityChanged(fragNow, prevVisible, curVisible)
        visible = fragNow
        // Start is reported only when the fragment becomes visible while not started, and end only
        // when it becomes hidden while started.
        if (fragNow) {
            if (!pageStarted && isTrackingEnabled()) {
                MobclickAgent.onPageStart(getPageName())
                pageStarted = true
            }
        } else {
            if (pageStarted && isTrackingEnabled()) {
                MobclickAgent.onPageEnd(getPageName())
                pageStarted = false
            }
        }
    }
}
