/*
 * Lists announcement titles with zebra striping. Rows at even layout positions get the F7F7F7
 * background and odd rows get white, so positions 0, 1 and 2 show grey, white and grey. The
 * divider is hidden only on the first row.
 */
package app.home.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.common.widget.view.widget.RoundConstraintLayout

class NewsAnnouncementAdapter :
    BaseQuickAdapter<Result, BaseViewHolder>(R.layout.item_news_announcement), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Result) {
        if (holder.layoutPosition == 0) {
            holder.setVisible(R.id.view_item_common_line, false)
        } else {
            holder.setVisible(R.id.view_item_common_line, true)
        }
        // The color is set on the RoundConstraintLayout's delegate, in both branches, so a reused
        // holder never keeps the other row's color.
        if (holder.layoutPosition % 2 == 0) {
            holder
                .getView<RoundConstraintLayout>(R.id.root_view)
                .delegate
                .setBackgroundColor(ContextCompat.getColor(context, R.color.bg_F7F7F7))
        } else {
            holder
                .getView<RoundConstraintLayout>(R.id.root_view)
                .delegate
                .setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        holder.setText(R.id.tv_item_news_announcement_content, item.title)
    }
}
