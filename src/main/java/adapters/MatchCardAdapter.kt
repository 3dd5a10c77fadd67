/*
 * Binds MatchListBean items to item_match_card rows. Each row sizes its cover so that two cards
 * plus margins fit the screen width, then loads the cover image and shows a status tag and the
 * title. The tag's icon and text come from liveStatus, and for status 0 the tag text also carries
 * the start time.
 */
package adapters

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.DefaultImgUtils
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.synonor.video.bean.MatchListBean
import app.image.ImageLoader
import app.adapter.BaseAdapter
import app.util.DateUtils2
import app.util.DensityUtil
import app.util.ScreenUtils
import com.lanvonor.app.caa.R.drawable as DrawableRes
import com.lanvonor.app.caa.R.id as IdRes
import com.lanvonor.app.caa.R.layout as LayoutRes

class MatchCardAdapter() :
    BaseAdapter<MatchListBean, BaseViewHolder>(LayoutRes.item_match_card) {
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val imgCover = holder.getView<RoundedImageView>(IdRes.iv_cover)
        val params = imgCover.layoutParams as ConstraintLayout.LayoutParams
        // Only the first card gets a 15dp left inset. Every other position sets 0 explicitly
        // because holders are recycled, so a holder last bound at position 0 would otherwise keep
        // the inset.
        if (holder.layoutPosition == 0) {
            params.leftMargin = DensityUtil.dp(15f)
        } else {
            params.leftMargin = 0
        }
        // Two cards share the width left after 55dp of margins. For example, a 1080px screen where
        // dp(55f) is 165px gives (1080 - 165) / 2 = 457px.
        params.width = (ScreenUtils.getScreenWidth() - DensityUtil.dp(55f)) / 2
        // Height keeps a 0.5375 ratio to width and is truncated, so 457 * 0.5375 = 245.6375
        // becomes 245px.
        params.height = (params.width * 0.5375f).toInt()
        imgCover.layoutParams = params
        ImageLoader.load(
            imgCover, item.coverUrl, DefaultImgUtils.getInstance().twoToOne
        )
        val tvTip = holder.getView<RoundTextView>(IdRes.tv_tip)
        // Statuses 0, 1 and 2 pick the prepare, live and end icons. Any other value reuses the end
        // icon but labels the card "回放".
        when (item.liveStatus) {
            0 -> {
                val drawableRight: Drawable? =
                    ContextCompat.getDrawable(context, DrawableRes.ic_status_prepare)
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first. A drawable that resolves to null leaves the tag
                // without an icon.
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.minimumWidth,
                    drawableRight.minimumHeight
                )
                tvTip.setCompoundDrawables(drawableRight, null, null, null)
                // Start times on the current day show as "今天" plus HH:mm, and other days show
                // MM-dd HH:mm, so the year never appears.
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

        holder.setText(IdRes.tv_title, item.title)
    }
}
