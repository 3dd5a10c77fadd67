/*
 * Binds content rows in a multi-type list where the item type, 0 to 3, picks a layout with that
 * many cover images. Each row shows the author, the title greyed once read, the comment count and
 * a follow button that follows the item's attention flag. Clicks on the avatar and button go to
 * the adapter's child click listener.
 */
package list

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.common.CommonHelper
import app.image.loadImage
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.MayBeLikeBean
import com.synonor.common.widget.view.widget.RoundTextView

/**
 * The attention tab's content rows (one layout per cover count) with the author on top; the
 * follow button shows only while the list holds content of people not followed.
 */
class MayBeLikeAdapter : BaseMultiItemQuickAdapter<MayBeLikeBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Read at bind time, so a change reaches rows only when they are bound again, for example
     * after notifyDataSetChanged.
     */
    private var showAttention = false

    init {
        addItemType(0, R.layout.item_zero_picture)
        addItemType(1, R.layout.item_one_picture)
        addItemType(2, R.layout.item_two_picture)
        addItemType(3, R.layout.item_three_picture)
        addChildClickViewIds(R.id.iv_item_common_person_header, R.id.tv_item_common_person_attention)
    }

    fun setShowAttention(show: Boolean) {
        showAttention = show
    }

    override fun convert(holder: BaseViewHolder, item: MayBeLikeBean) {
        holder.getView<ImageView>(R.id.iv_item_common_person_header)
            .loadImage(item.portrait, placeHolderRes = R.mipmap.icon_default_user_header)
        holder.getView<ImageView>(R.id.iv_item_common_person_medal).apply {
            visibility = if (item.identityIcon.isEmpty()) View.INVISIBLE else View.VISIBLE
            loadImage(item.identityIcon)
        }
        holder.getView<RoundTextView>(R.id.tv_item_common_person_attention).apply {
            visibility = if (showAttention) View.VISIBLE else View.GONE
            // The label and both colours switch on the same attention flag, so a row whose flag
            // changes must be bound again to show it.
            text = if (item.attention) "已关注" else "关注"
            setTextColor(ContextCompat.getColor(context, if (item.attention) R.color.text_999999 else R.color.white))
            delegate.setBackgroundColor(ContextCompat.getColor(context, if (item.attention) R.color.bg_F3F3F3 else R.color.bg_DC3333))
        }
        // Content ids are compared as strings against the stored read ids, so the title colour
        // changes once an item's id is stored there.
        val read = CommonHelper.getReadNewsIds().contains(item.contentId.toString())
        // The shared layouts' own time, content and comment status views are hidden; the publish
        // time is shown in the author's row view instead.
        holder.setText(R.id.tv_item_common_person_name, item.userName)
            .setText(R.id.tv_item_common_person_time, DateUtils2.formatDate(item.publishTime))
            .setGone(R.id.tv_item_common_time, true)
            .setGone(R.id.tv_item_common_content, true)
            .setGone(R.id.tv_item_common_picture_comment_status, true)
            .setText(R.id.tv_item_common_picture_content, item.title)
            .setTextColor(R.id.tv_item_common_picture_content,
                ContextCompat.getColor(context, if (read) R.color.text_999999 else R.color.text_333333))
            .setText(R.id.tv_item_common_picture_comment_count, "${item.commentNum}评论")
        // Picks the cover views of the row's layout; type 0, like any other type, gets none.
        val covers = when (item.itemType) {
            1 -> listOf(R.id.iv_item_one_picture)
            2 -> listOf(R.id.iv_item_two_picture_left, R.id.iv_item_two_picture_right)
            3 -> listOf(R.id.iv_item_three_picture_left, R.id.iv_item_three_picture_center, R.id.iv_item_three_picture_right)
            else -> emptyList()
        }
        // Covers are taken in order by index; with two views and one URL the second view loads
        // null.
        covers.forEachIndexed { i, id -> holder.getView<ImageView>(id).loadImage(item.coverUrl.getOrNull(i)) }
    }
}
