/*
 * Binds entries the same way as the common picture list, but with its own four layouts: itemType 0
 * to 3 selects the layout, and type n fills n images from coverUrl. Each row gets a title colored
 * by read state and the formatted publish time, and type 0 gets a badge before the title. Unlike
 * the common adapter, it hides no views and draws no divider.
 */
package app.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.badge.BadgeSpan
import app.common.CommonHelper
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.Result
import app.image.ImageLoader as GlideRequests

class RunChinaPictureAdapter : BaseMultiItemQuickAdapter<Result, BaseViewHolder>(), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_zero_picture_run_china)
        addItemType(1, R.layout.item_one_picture_run_china)
        addItemType(2, R.layout.item_two_picture_run_china)
        addItemType(3, R.layout.item_three_picture_run_china)
    }

    override fun convert(holder: BaseViewHolder, item: Result) {
        // A read entry, found by its contentId as a string in the read set, is grey 999999, and
        // any other entry is 333333. Both are set because holders are reused.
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
        when(item.itemType){
            0 ->{
                // Overrides the title set above. The span covers index 0 to 1, so "Hi" becomes "
                // Hi" with the badge drawn in place of the first space.
                val spannable = SpannableString("  ${item.title}")
                spannable.setSpan(
                    BadgeSpan(context, R.mipmap.icon_no_picture_label),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_item_common_picture_content, spannable)
            }
            1 ->{
                // Index access needs coverUrl to hold at least as many entries as the type number,
                // or binding throws.
                GlideRequests.with(context).load(item.coverUrl[0]).into(holder.getView<ImageView>(R.id.iv_item_one_picture))
            }
            2 ->{
                GlideRequests.with(context).load(item.coverUrl[0]).into(holder.getView<ImageView>(R.id.iv_item_two_picture_left))
                GlideRequests.with(context).load(item.coverUrl[1]).into(holder.getView<ImageView>(R.id.iv_item_two_picture_right))
            }
            3->{
                GlideRequests.with(context).load(item.coverUrl[0]).into(holder.getView<ImageView>(R.id.iv_item_three_picture_left))
                GlideRequests.with(context).load(item.coverUrl[1]).into(holder.getView<ImageView>(R.id.iv_item_three_picture_center))
                GlideRequests.with(context).load(item.coverUrl[2]).into(holder.getView<ImageView>(R.id.iv_item_three_picture_right))
            }
        }
    }
}
