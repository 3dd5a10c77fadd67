/*
 * Binds CollectionDataBean entries into a multi-type list, where itemType 0 to 3 picks a layout
 * for zero, one, two or three cover images. onCreateDefViewHolder hides the author views, time
 * header and comment text once per new holder, because convert never shows them. convert then
 * fills the title, a "收藏于" date line and as many images as the type needs.
 */
package app.my.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.badge.BadgeSpan
import app.image.ImageLoader as ImageRequestManager
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.CollectionDataBean
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 收藏列表
 */
class CollectionPictureAdapter :
    BaseMultiItemQuickAdapter<CollectionDataBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // Each itemType value has its own layout; a value outside 0..3 has no layout registered
        // here.
        addItemType(0, R.layout.item_zero_picture)
        addItemType(1, R.layout.item_one_picture)
        addItemType(2, R.layout.item_two_picture)
        addItemType(3, R.layout.item_three_picture)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Hidden once at creation; convert never touches these views, so they stay hidden through
        // recycling.
        holder.getView<RoundedImageView>(R.id.iv_item_common_person_header).visibility =
            View.GONE
        holder.getView<ImageView>(R.id.iv_item_common_person_medal).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_person_name).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_person_time).visibility = View.GONE
        holder.getView<RoundTextView>(R.id.tv_item_common_person_attention).visibility =
            View.GONE
        holder.getView<RoundTextView>(R.id.tv_item_common_time).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_content).visibility = View.GONE
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: CollectionDataBean) {
        // Both branches are set because a reused holder keeps its last visibility; INVISIBLE keeps
        // the divider's space on the first row.
        if (holder.layoutPosition == 0) holder.getView<View>(R.id.view_item_common_line).visibility =
            View.INVISIBLE else holder.getView<View>(R.id.view_item_common_line).visibility =
            View.VISIBLE
        holder.setText(R.id.tv_item_common_picture_content, item.title)
        // The date line is DateUtils2.format of createTime after the literal "收藏于".
        holder.setText(
            R.id.tv_item_common_picture_comment_count,
            "收藏于${DateUtils2.format(item.createTime)}"
        )
        when (item.itemType) {
            0 -> {
                // A type 0 row has no image, so the title gets two leading spaces and BadgeSpan
                // covers index 0 only. The label image then sits before one space and the text.
                // Example: "abc" becomes "  abc" with the span on the first character. This
                // replaces the plain title set above.
                val string = SpannableString("  " + item.title)
                //图片
                val span = BadgeSpan(
                    context,
                    R.mipmap.icon_no_picture_label
                )
                string.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.setText(R.id.tv_item_common_picture_content, string)
            }
            // The image types index coverUrl directly, so type n expects at least n URLs; type 2
            // reads indexes 0 and 1.
            1 ->
                ImageRequestManager.with(context).load(
                    item.coverUrl[0]
                ).into(holder.getView(R.id.iv_item_one_picture))
            2 -> {
                ImageRequestManager.with(context).load(
                    item.coverUrl[0]
                ).into(holder.getView(R.id.iv_item_two_picture_left))
                ImageRequestManager.with(context).load(
                    item.coverUrl[1]
                ).into(holder.getView(R.id.iv_item_two_picture_right))
            }
            3 -> {
                ImageRequestManager.with(context).load(
                    item.coverUrl[0]
                ).into(holder.getView(R.id.iv_item_three_picture_left))
                ImageRequestManager.with(context).load(
                    item.coverUrl[1]
                ).into(holder.getView(R.id.iv_item_three_picture_center))
                ImageRequestManager.with(context).load(
                    item.coverUrl[2]
                ).into(holder.getView(R.id.iv_item_three_picture_right))
            }
        }
    }
}
