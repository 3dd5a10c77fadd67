/*
 * Binds search keywords into rows, showing each title and hiding the divider line only on the
 * first row.
 */
package app.home.adapter

import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.SearchBean

class SearchKeywordAdapter : BaseAdapter<SearchBean, BaseViewHolder>(R.layout.item_search_keyword) {
    override fun convert(holder: BaseViewHolder, item: SearchBean) {
        // Both branches set visibility because held views are reused across positions.
        if (holder.layoutPosition == 0) {
            holder.setVisible(R.id.view_item_common_line, false)
        } else {
            holder.setVisible(R.id.view_item_common_line, true)
        }
        holder.setText(R.id.tv_text, item.title)
    }
}
