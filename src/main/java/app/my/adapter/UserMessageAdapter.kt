/*
 * Shows user message records in the rows of a list that loads more pages as it scrolls. Position 0
 * hides its divider. Glide loads the portrait, the name and content are set as text, and the
 * creation time is shown as month-day hour:minute with no year.
 */
package app.my.adapter

import android.view.View
import android.widget.ImageView
import app.util.DateUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.UserMessageDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule

class UserMessageAdapter : BaseQuickAdapter<UserMessageDataBean, BaseViewHolder>(R.layout.item_user_message),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserMessageDataBean) {
        // This runs on every bind because holders are reused, so a holder that moves onto or off
        // position 0 gets the right divider state.
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.VISIBLE
        }
        // context here is the adapter's own, so the image request is tied to the context the
        // adapter is attached to.
        Glide.with(context)
            .load(item.portrait)
            .into(holder.getView<ImageView>(R.id.iv_item_system_message_header))

        holder.setText(R.id.tv_item_system_message_name, item.userName)
        holder.setText(
            R.id.tv_item_system_message_content,
            item.content
        )
        holder.setText(
            R.id.tv_item_system_message_time,
            DateUtils2.formatDate(
                DateUtils2.parseDate(item.createTime),
                "MM-dd HH:mm"
            )
        )
    }

}
