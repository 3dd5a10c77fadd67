/*
 * Binds CommentDataBean entries into rows showing the comment text above a boxed preview of the
 * commented content, with itemType 1 to 3 picking a layout with that many cover images.
 * onCreateDefViewHolder hides the author, time and status views. It also gives the preview box 5dp
 * padding and the bg_F3F3F3 background once per holder. convert fills the comment text, the
 * content title, the comment time and the images on each bind.
 */
package app.my.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoader as ImageRequestManager
import app.util.DensityUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.CommentDataBean
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.chad.library.adapter.base.module.LoadMoreModule

class CommentAdapter : BaseMultiItemQuickAdapter<CommentDataBean, BaseViewHolder>(), LoadMoreModule {

    init {
        // Type 0 has a layout but no branch in convert, so its rows show the title with no image
        // and no badge.
        addItemType(0, R.layout.item_zero_picture)
        addItemType(1, R.layout.item_one_picture)
        addItemType(2, R.layout.item_two_picture)
        addItemType(3, R.layout.item_three_picture)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.getView<RoundedImageView>(R.id.iv_item_common_person_header).visibility =
            View.GONE
        holder.getView<ImageView>(R.id.iv_item_common_person_medal).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_person_name).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_person_time).visibility = View.GONE
        holder.getView<RoundTextView>(R.id.tv_item_common_person_attention).visibility =
            View.GONE
        holder.getView<RoundTextView>(R.id.tv_item_common_time).visibility = View.GONE
        holder.getView<TextView>(R.id.tv_item_common_picture_comment_status).visibility =
            View.GONE
        // The preview box styling is the same for every row, so it is applied once per holder;
        // DensityUtil turns 5dp into pixels for the screen density.
        val view = holder.getView<RoundConstraintLayout>(R.id.constraint_layout_item_common_bg)
        val p = DensityUtil.dp2px(5f)
        view.setPadding(p, p, p, p)
        view.delegate.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bg_F3F3F3))
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: CommentDataBean) {
        // The first row hides its divider (the position is known only when binding).
        if (holder.layoutPosition == 0) holder.getView<View>(R.id.view_item_common_line).visibility =
            View.INVISIBLE else holder.getView<View>(R.id.view_item_common_line).visibility =
            View.VISIBLE
        // This adapter leaves tv_item_common_content visible and fills it with the comment text.
        holder.setText(R.id.tv_item_common_content, item.commentContent)
        // content is nullable; when it is null, the title and every cover URL below evaluate to
        // null.
        holder.setText(R.id.tv_item_common_picture_content, item.content?.title)
        // commentTime is shown as given, without DateUtils2 formatting.
        holder.setText(R.id.tv_item_common_picture_comment_count, item.commentTime)
        when (item.itemType) {
            // coverUrl?.get(i) yields null when content or coverUrl is null, and that null is
            // passed to load; a non-null list still needs at least as many entries as the type
            // number.
            1 ->
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(0)
                ).into(holder.getView(R.id.iv_item_one_picture))
            2 -> {
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(0)
                ).into(holder.getView(R.id.iv_item_two_picture_left))
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(1)
                ).into(holder.getView(R.id.iv_item_two_picture_right))
            }
            3 -> {
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(0)
                ).into(holder.getView(R.id.iv_item_three_picture_left))
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(1)
                ).into(holder.getView(R.id.iv_item_three_picture_center))
                ImageRequestManager.with(context).load(
                    item.content?.coverUrl?.get(2)
                ).into(holder.getView(R.id.iv_item_three_picture_right))
            }
        }
    }
}
