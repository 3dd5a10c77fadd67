/*
 * Binds AttentionAndFansBean users into item_attention rows, with load-more support from the base
 * adapter. The constructor's type string sets the row action for the adapter's whole life. In
 * "follow" mode the button follows attettion, in "fans" mode it follows friendStatus, and in
 * "关注更多" mode the button is swapped for a select icon. onCreateDefViewHolder registers the
 * clickable child views for each new holder. convert then rewrites every item-dependent view on
 * each bind, because reused holders keep what the previous item set.
 */
package app.my.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.AttentionAndFansBean
import com.synonor.common.widget.view.widget.RoundTextView
import com.chad.library.adapter.base.module.LoadMoreModule

class AttentionAdapter(val type: String) :
    BaseQuickAdapter<AttentionAndFansBean, BaseViewHolder>(R.layout.item_attention), LoadMoreModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Registered before the holder is built, so the base adapter can attach child click
        // listeners for the button, avatar and select icon to each new holder.
        addChildClickViewIds(
            R.id.tv_item_attention,
            R.id.iv_item_attention_header,
            R.id.iv_item_attention_select
        )
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: AttentionAndFansBean) {
        // Only the row at layout position 0 hides its divider.
        holder.setVisible(R.id.view_item_common_line, holder.layoutPosition != 0)
        ImageLoader.load(
            holder.getView(R.id.iv_item_attention_header),
            item.portrait,
            R.mipmap.icon_default_user_header
        )
        holder.setText(R.id.tv_item_attention_name, item.userName)
        // Only status "1" shows identity details; any other value, null included, takes the else
        // branch.
        if ("1" == item.status) {
            // Both the medal and the title line depend on identityTitle, not on identityIcon.
            // Example: identityTitle "" with an icon set gives no medal and no title line, but the
            // fans count still shows.
            if (TextUtils.isEmpty(item.identityTitle))
                holder.setVisible(R.id.iv_item_attention_more_medal, false)
            else {
                holder.setVisible(R.id.iv_item_attention_more_medal, true)
                ImageLoader.load(
                    holder.getView(R.id.iv_item_attention_more_medal),
                    item.identityIcon
                )
            }
            if (TextUtils.isEmpty(item.identityTitle))
                holder.getView<TextView>(R.id.tv_item_attention_time).visibility = View.GONE
            else holder.getView<TextView>(R.id.tv_item_attention_time).visibility =
                View.VISIBLE
            holder.setText(R.id.tv_item_attention_time, item.identityTitle)
            // The fans line is made visible again because the else branch hides it on reused
            // holders; a fans value of 12 renders as "12粉丝".
            holder.getView<TextView>(R.id.tv_item_attention_fans).visibility = View.VISIBLE
            // A null contactInfo shows a count of 0.
            holder.setText(R.id.tv_item_attention_fans, "${item.contactInfo?.fans ?: 0}粉丝")
        } else {
            // All three identity views are hidden explicitly, since a reused holder may still show
            // them from a status "1" item.
            holder.setVisible(R.id.iv_item_attention_more_medal, false)
            holder.getView<TextView>(R.id.tv_item_attention_time).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_item_attention_fans).visibility = View.GONE
        }
        when (type) {
            "follow" -> {
                holder.setVisible(R.id.iv_item_attention_select, false)
                // Each state sets the text, the text color and the delegate background, so a
                // button reused from the other state is fully repainted. True gives "已关注" with
                // text_999999 on bg_F3F3F3; false gives "关注" with white on bg_DC3333.
                if (item.attettion) {
                    holder.getView<RoundTextView>(R.id.tv_item_attention).setTextColor(
                        ContextCompat.getColor(
                            holder.getView<RoundTextView>(R.id.tv_item_attention).context,
                            R.color.text_999999
                        )
                    )
                    holder.getView<RoundTextView>(R.id.tv_item_attention).text = "已关注"
                    holder.getView<RoundTextView>(R.id.tv_item_attention).delegate.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bg_F3F3F3
                        )
                    )
                } else {
                    holder.getView<RoundTextView>(R.id.tv_item_attention).setTextColor(
                        ContextCompat.getColor(
                            holder.getView<RoundTextView>(R.id.tv_item_attention).context,
                            R.color.white
                        )
                    )
                    holder.getView<RoundTextView>(R.id.tv_item_attention).text = "关注"
                    holder.getView<RoundTextView>(R.id.tv_item_attention).delegate.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bg_DC3333
                        )
                    )
                }
            }
            "fans" -> {
                holder.setVisible(R.id.iv_item_attention_select, false)
                // Fans mode reads friendStatus instead of attettion: true shows "互相关注" in the
                // text_999999 on bg_F3F3F3 style, and false shows "关注" in the bg_DC3333 style.
                if (item.friendStatus) {
                    holder.getView<RoundTextView>(R.id.tv_item_attention).setTextColor(
                        ContextCompat.getColor(
                            holder.getView<RoundTextView>(R.id.tv_item_attention).context,
                            R.color.text_999999
                        )
                    )
                    holder.getView<RoundTextView>(R.id.tv_item_attention).text = "互相关注"
                    holder.getView<RoundTextView>(R.id.tv_item_attention).delegate.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bg_F3F3F3
                        )
                    )
                } else {
                    holder.getView<RoundTextView>(R.id.tv_item_attention).setTextColor(
                        ContextCompat.getColor(
                            holder.getView<RoundTextView>(R.id.tv_item_attention).context,
                            R.color.white
                        )
                    )
                    holder.getView<RoundTextView>(R.id.tv_item_attention).text = "关注"
                    holder.getView<RoundTextView>(R.id.tv_item_attention).delegate.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bg_DC3333
                        )
                    )
                }
            }
            else -> {
                // Only "关注更多" is handled here; any other type string leaves the button and select
                // icon as inflated or as an earlier bind left them.
                when (type) {
                    "关注更多" -> {
                        // The button is hidden and the select icon's image toggles on
                        // friendStatus; this branch does not set the icon's visibility.
                        holder.setVisible(R.id.tv_item_attention, false)
                        if (item.friendStatus)
                            holder.setImageResource(
                                R.id.iv_item_attention_select,
                                R.mipmap.icon_attention_select
                            )
                        else
                            holder.setImageResource(
                                R.id.iv_item_attention_select,
                                R.mipmap.icon_attention_unselect
                            )
                    }
                }
            }
        }
    }

    companion object
}
