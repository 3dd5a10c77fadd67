/*
 * Lists attention and fans entries, where tapping an entry toggles its friendStatus flag locally
 * and commitFriendStatus sends the user ids of all flagged entries in one request. The presenter
 * gets this fragment both as its view and as the AttentionCallback, whose onRefresh reloads the
 * list.
 */
package fragments

import android.view.View
import app.home.presenter.AttentionFansPresenter
import app.my.adapter.AttentionAdapter
import app.my.contract.AttentionCallback
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import listui.BaseListFragment

class AttentionFansFragment : BaseListFragment<AttentionAndFansBean, AttentionFansPresenter, AttentionAdapter>(),
    AttentionCallback {
    /**
     * Rebuilt on each commit, so it holds only the ids gathered by the latest call.
     */
    val userIdList: MutableList<String> = ArrayList()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setItemClickListener()
    }

    fun setItemClickListener() {
        val adapter: AttentionAdapter? = adapter
        if (adapter != null) {
            adapter.setOnItemClickListener { _, _, position ->
                this.adapter.data[position].friendStatus = !this.adapter.data[position].friendStatus
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onRefresh(position: Int) {
        refreshData()
    }

    override fun createAdapter(): AttentionAdapter {
        return AttentionAdapter("关注更多")
    }

    override fun createPresenter(): AttentionFansPresenter {
        val attentionFansPresenter = AttentionFansPresenter(this, this)
        return attentionFansPresenter
    }

    // Auto refresh is off: the list loads without the loading dialog.
    override fun isAutoRefresh() = false

    fun commitFriendStatus() {
        userIdList.clear()
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].friendStatus) {
                userIdList.add(adapter.data[i].userId)
            }
        }
        // When no entry is flagged, no request is made.
        if (userIdList.size > 0) {
            presenter.commitAttention(AttentionCommitBean(userIdList.toTypedArray(),true), 0)
        }
    }
}
