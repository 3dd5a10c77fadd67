/*
 * Binds ReleaseDataBean entries into a multi-type list, with itemType 0 to 3 choosing a layout
 * with that many cover images, and adds a review status label to each row. onCreateDefViewHolder
 * hides the author views, time header and comment text once per holder, since convert never shows
 * them. convert sets the status label, title, formatted date and images on every bind.
 */
package app.my.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.badge.BadgeSpan
import app.image.ImageLoader as ImageRequestManager
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.ReleaseDataBean
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.chad.library.adapter.base.module.LoadMoreModule

class ReleaseAdapter : BaseMultiItemQuickAdapter<ReleaseDataBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // One layout per itemType value 0..3, matching the branches in convert.
        addItemType(0, R.layout.item_zero_picture)
        addItemType(1, R.layout.item_one_picture)
        addItemType(2, R.layout.item_two_picture)
        addItemType(3, R.layout.item_three_picture)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // These views are hidden once at creation and never changed in convert, so they stay
        // hidden on reused holders.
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

    override fun convert(holder: BaseViewHolder, item: ReleaseDataBean) {
        // The first row hides its divider (the position is known only when binding).
        if (holder.layoutPosition == 0) holder.getView<View>(R.id.view_item_common_line).visibility =
            View.INVISIBLE else holder.getView<View>(R.id.view_item_common_line).visibility =
            View.VISIBLE
        // The label is recolored with text_DC3333 on every bind.
        val view = holder.getView<TextView>(R.id.tv_item_common_picture_comment_status)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.text_DC3333))
        // Status 0 gives "审核中" and 2 gives "已拒绝". Any other value, such as 1, gives an empty
        // string, which clears text left on a reused label.
        view.text =
            if (item.status == 0) "审核中" else if (item.status == 2) "已拒绝" else ""
        holder.setText(R.id.tv_item_common_picture_content, item.title)
        // The date line is DateUtils2.format of createTime with no prefix.
        holder.setText(
            R.id.tv_item_common_picture_comment_count,
            DateUtils2.format(item.createTime)
        )
        when (item.itemType) {
            0 -> {
                // For type 0, two spaces are prepended and BadgeSpan covers only index 0, leaving
                // one space between the label image and the title. Example: "abc" becomes "  abc"
                // with the span on the first character. This replaces the plain title set above.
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
