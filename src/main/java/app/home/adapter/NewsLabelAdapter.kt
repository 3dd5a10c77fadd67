/*
 * Shows each label child as its subjectName text, with its icon loaded into the ImageView through
 * the load extension from app.image.
 */
package app.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.Children
import app.image.load

class NewsLabelAdapter : BaseQuickAdapter<Children, BaseViewHolder>(R.layout.item_news_label) {

    override fun convert(holder: BaseViewHolder, item: Children) {
        holder.setText(R.id.tv_item_news_label, item.subjectName)
        holder.getView<ImageView>(R.id.iv_item_news_label).load(item.icon)
    }
}
