/*
 * Binds MatchListBean items to item_match_highlight rows in a list that supports load-more paging.
 * Each row loads the cover, shows a formatted support count when it applies, sets a status tag
 * from liveStatus and writes the title. When highlight holds text, the title goes through
 * PlayerTextUtils.highlightKeyword with color_highlight; otherwise the plain title is used.
 */
package adapters

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.DefaultImgUtils
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.video.bean.MatchListBean
import app.image.ImageLoader
import app.adapter.BaseAdapter
import app.player.PlayerTextUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils2
import com.lanvonor.app.caa.R.color as ColorRes
import com.lanvonor.app.caa.R.drawable as DrawableRes
import com.lanvonor.app.caa.R.id as IdRes
import com.lanvonor.app.caa.R.layout as LayoutRes

/**
 * highlight is a public var read on every bind, so changing it affects rows bound afterwards. Null
 * and the empty string both mean no highlighting.
 */
class MatchHighlightAdapter(var highlight: String? = "") :
    BaseAdapter<MatchListBean, BaseViewHolder>(LayoutRes.item_match_highlight), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        ImageLoader.load(
            holder.getView(IdRes.iv_cover),
            item.coverUrl,
            DefaultImgUtils.getInstance().twoToOne
        )
        // The count shows only when supportTotal is non-null and non-zero and the match is not in
        // status 0; for example, 0L or status 0 hides it. The else branch hides the count again on
        // recycled holders.
        if (item.supportTotal.toString() != "null" && !(item.supportTotal == 0L || item.liveStatus == 0)) {
            holder.setVisible(IdRes.tv_support_total, true)
            holder.setText(
                IdRes.tv_support_total,
                item.supportTotal?.let { PlayerTextUtils.formatCount(it) })
        } else {
            holder.setVisible(IdRes.tv_support_total, false)
        }
        val tvTip = holder.getView<RoundTextView>(IdRes.tv_tip)
        // Status 0 shows the prepare icon with the start time, 1 the live icon and 2 the end icon.
        // Any other value pairs the end icon with "回放".
        when (item.liveStatus) {
            0 -> {
                val drawableRight: Drawable? =
                    ContextCompat.getDrawable(context, DrawableRes.ic_status_prepare)
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size before attaching. A drawable that resolves to null leaves the tag
                // without an icon.
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                tvTip.setCompoundDrawables(drawableRight, null, null, null)
                // Same-day start times show as "今天" with HH:mm, and all others use MM-dd HH:mm.
                val date = if (DateUtils2.isToday(item.liveStartTime))
                    "今天 ${DateUtils2.format(DateUtils2.parse(item.liveStartTime), "HH:mm")}"
                else "${DateUtils2.format(DateUtils2.parse(item.liveStartTime), "MM-dd HH:mm")}"
                tvTip.text = "准备中 $date"
            }

            1 -> {
                val drawableRight: Drawable? =
                    ContextCompat.getDrawable(context, DrawableRes.ic_status_live)
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                tvTip.setCompoundDrawables(drawableRight, null, null, null)
                tvTip.text = "直播中"
            }

            2 -> {
                val drawableRight: Drawable? =
                    ContextCompat.getDrawable(context, DrawableRes.ic_status_end)
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                tvTip.setCompoundDrawables(drawableRight, null, null, null)
                tvTip.text = "已结束"
            }

            else -> {
                val drawableRight: Drawable? =
                    ContextCompat.getDrawable(context, DrawableRes.ic_status_end)
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                tvTip.setCompoundDrawables(drawableRight, null, null, null)
                tvTip.text = "回放"
            }
        }
        // A null title falls back to "" in both branches, so the text view never receives null.
        if (highlight.isNullOrEmpty()) {
            holder.setText(IdRes.tv_title, item.title ?: "")
        } else {
            holder.setText(
                IdRes.tv_title, PlayerTextUtils.highlightKeyword(
                    ContextCompat.getColor(context, ColorRes.color_highlight),
                    item.title ?: "",
                    highlight ?: ""
                )
            )
        }
    }
}
