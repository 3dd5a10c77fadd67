/*
 * Shows system message records in the rows of a list that loads more pages as it scrolls. Each row
 * gets the title, the send time redrawn as year-month-day hour:minute, and the detail text. A
 * divider line is hidden for position 0 and shown for every other position. The divider is set
 * once when a holder is created and again on each bind, because a holder made for one position may
 * later be reused for another.
 */
package app.my.adapter

import android.view.View
import android.view.ViewGroup
import app.util.DateUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.SystemMessageDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class SystemMessageAdapter : BaseQuickAdapter<SystemMessageDataBean, BaseViewHolder>(R.layout.item_system_message),
    LoadMoreModule {
    /**
     * An initial divider visibility is set here when the holder is created, and the bind step
     * below updates it for each position.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val onCreateViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // A holder that has just been created is not bound to any position yet, so its
        // layoutPosition is RecyclerView.NO_POSITION (-1), and the else branch runs here.
        val layoutPosition = onCreateViewHolder.layoutPosition
        if (layoutPosition == 0) {
            onCreateViewHolder.getView<View>(R.id.view_item_common_line).visibility = View.GONE
        } else {
            onCreateViewHolder.getView<View>(R.id.view_item_common_line).visibility = View.VISIBLE
        }
        return onCreateViewHolder
    }

    override fun convert(holder: BaseViewHolder, item: SystemMessageDataBean) {
        holder.setText(R.id.tv_item_system_message_title, item.title)
        // This is redone on every bind, so a recycled holder that moves to position 0 hides its
        // divider.
        holder.getView<View>(R.id.view_item_common_line).visibility =
            if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        // sendTime is parsed and then formatted with a 16-character pattern that has no seconds.
        holder.setText(
            R.id.tv_item_system_message_time,
            DateUtils2.formatDate(
                DateUtils2.parseDate(item.sendTime),
                "yyyy-MM-dd HH:mm"
            )
        )
        holder.setText(R.id.tv_item_system_message_content, item.detail)
    }
}
