/*
 * Shows a paged list of news entries in four layouts chosen by each entry's itemType, 0 to 3,
 * where type n fills n cover images from coverUrl. onCreateDefViewHolder hides the author and
 * status views once per holder. convert then sets the title color by read state, the title, the
 * formatted publish time, the divider line and the images. Type 0 instead gets a badge drawn
 * before its title.
 */
package app.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.badge.BadgeSpan
import app.common.CommonHelper
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.Result
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import app.image.ImageLoader as GlideRequests

/**
 * lastPosition is the layout position whose divider is hidden; with the default of 0, that is the
 * first row.
 */
class CommonPictureAdapter(val lastPosition: Int = 0) :
    BaseMultiItemQuickAdapter<Result, BaseViewHolder>(), LoadMoreModule {
    init {
        addItemType(0, R.layout.item_zero_picture)
        addItemType(1, R.layout.item_one_picture)
        addItemType(2, R.layout.item_two_picture)
        addItemType(3, R.layout.item_three_picture)
    }

    /**
     * Views hidden here stay hidden because convert never shows them. This relies on every one of
     * the four layouts containing these ids.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).also {
            it.getView<RoundedImageView>(R.id.iv_item_common_person_header).visibility = View.GONE
            it.getView<ImageView>(R.id.iv_item_common_person_medal).visibility = View.GONE
            it.getView<TextView>(R.id.tv_item_common_person_name).visibility = View.GONE
            it.getView<TextView>(R.id.tv_item_common_person_time).visibility = View.GONE
            it.getView<RoundTextView>(R.id.tv_item_common_person_attention).visibility = View.GONE
            it.getView<RoundTextView>(R.id.tv_item_common_time).visibility = View.GONE
            it.getView<TextView>(R.id.tv_item_common_content).visibility = View.GONE
            it.getView<TextView>(R.id.tv_item_common_picture_comment_status).visibility = View.GONE
        }
    }

    override fun convert(holder: BaseViewHolder, item: Result) {
        // An entry whose contentId, as a string, is in the read set gets the grey 999999 color,
        // and any other entry gets 333333. Both cases are set because holders are reused.
        if (CommonHelper.instance.getReadNewsIds().contains(item.contentId.toString())) {
            holder.setTextColor(
                R.id.tv_item_common_picture_content,
                ContextCompat.getColor(context, R.color.text_999999)
            );
        } else {
            holder.setTextColor(
                R.id.tv_item_common_picture_content,
                ContextCompat.getColor(context, R.color.text_333333)
            );
        }
        holder.setText(R.id.tv_item_common_picture_content, item.title)
        holder.setText(
            R.id.tv_item_common_picture_comment_count,
            DateUtils2.formatDate(item.publishTime)
        )
        // Set in both branches so a reused holder does not keep a hidden divider from another
        // position.
        if (holder.layoutPosition == lastPosition) {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.INVISIBLE
        } else {
            holder.getView<View>(R.id.view_item_common_line).visibility = View.VISIBLE
        }
        when (item.itemType) {
            0 -> {
                // For type 0 this replaces the plain title set above. Two spaces are prepended and
                // the badge span covers index 0 to 1, so the title "Hi" becomes "  Hi" with the
                // badge in place of the first space.
                val spannable = SpannableString("  ${item.title}")
                spannable.setSpan(
                    BadgeSpan(context, R.mipmap.icon_no_picture_label),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_item_common_picture_content, spannable)
            }

            1 -> {
                // Types 1 to 3 read coverUrl by index, so coverUrl must hold at least as many
                // entries as the type number, or binding throws.
                GlideRequests.with(context).load(item.coverUrl[0])
                    .into(holder.getView<ImageView>(R.id.iv_item_one_picture))
            }

            2 -> {
                GlideRequests.with(context).load(item.coverUrl[0])
                    .into(holder.getView<ImageView>(R.id.iv_item_two_picture_left))
                GlideRequests.with(context).load(item.coverUrl[1])
                    .into(holder.getView<ImageView>(R.id.iv_item_two_picture_right))
            }

            3 -> {
                GlideRequests.with(context).load(item.coverUrl[0])
                    .into(holder.getView<ImageView>(R.id.iv_item_three_picture_left))
                GlideRequests.with(context).load(item.coverUrl[1])
                    .into(holder.getView<ImageView>(R.id.iv_item_three_picture_center))
                GlideRequests.with(context).load(item.coverUrl[2])
                    .into(holder.getView<ImageView>(R.id.iv_item_three_picture_right))
            }
        }
    }
}
