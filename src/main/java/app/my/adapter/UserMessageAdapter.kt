package app.my.adapter

import android.view.View
import android.widget.ImageView
import app.util.DateUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.UserMessageDataBean
import app.adapter.a_2
import ne.b_2
import r4.d_2

class UserMessageAdapter : a_2<UserMessageDataBean, BaseViewHolder>(R.layout.item_user_message),
    d_2 {
    override fun k(holder: BaseViewHolder, item: UserMessageDataBean) {
        // The divider is hidden above the first row only, and is set again on each bind because
        // holders are reused.
        if (holder.layoutPosition == 0) {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.VISIBLE
        }
        b_2.s(r())
            .q(item.portrait)
            .o(holder.getView<ImageView>(R.id.iv_item_system_message_header))

        holder.setText(R.id.tv_item_system_message_name, item.userName)
        holder.setText(
            R.id.tv_item_system_message_content,
            item.content
        )
        // Shows month-day hour:minute with no year, unlike the system message list.
        holder.setText(
            R.id.tv_item_system_message_time,
            DateUtils2.formatDate(
                DateUtils2.parseDate(item.createTime),
                "MM-dd HH:mm"
            )
        )
    }

}
