/*
 * Binds track labels for a popup list and colors each label by its select flag. Selected labels
 * get white text on the bg_DC3333 background; the others get text_666666 on bg_F1F1F1.
 */
package match.adapter

import androidx.core.content.ContextCompat
import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.bean.TrackPopBean
import com.synonor.common.widget.view.widget.RoundTextView

/**
 * 赛道
 */

class TrackPopAdapter : BaseAdapter<TrackPopBean, BaseViewHolder>(R.layout.item_race_label_pop) {

    override fun convert(holder: BaseViewHolder, item: TrackPopBean) {
        val tvName = holder.getView<RoundTextView>(R.id.tv_name)
        tvName.text = item.name
        tvName.setTextColor(
            ContextCompat.getColor(
                tvName.context,
                if (item.select) R.color.white else R.color.text_666666
            )
        )
        // The background goes through tvName.delegate. Both colors are set on every bind, so a
        // recycled label never keeps another item's selection look.
        tvName.delegate.setBackgroundColor(
            ContextCompat.getColor(
                tvName.context,
                if (item.select) R.color.bg_DC3333 else R.color.bg_F1F1F1
            )
        )
    }
}
