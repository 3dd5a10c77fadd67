/*
 * Binds match items into fixed-size cards. Each bind resizes the cover from the screen width and
 * sets a leading margin by position. It then fills the live-status pill, booking alarm, cover and
 * title. The width is recomputed on every bind, so all cards share one width whichever holder is
 * reused.
 */
package match.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.DensityUtil
import app.util.ScreenUtils
import app.adapter.BaseAdapter
import app.common.TimeUtils
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.synonor.video.bean.MatchListBean

/**
 * 赛事列表
 */

class MatchLiveCardAdapter : BaseAdapter<MatchListBean, BaseViewHolder>(R.layout.item_live) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val ivBackground = holder.getView<RoundedImageView>(R.id.iv_background)
        val layoutParams = ivBackground.layoutParams as ConstraintLayout.LayoutParams
        // Only the first position gets a 15dp leading margin; every later card uses 10dp.
        if (holder.layoutPosition == 0) {
            layoutParams.leftMargin = DensityUtil.dp2px(15f)
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(10f)
        }
        // The width is half of the screen width minus 55dp, and the height is width × 0.561194.
        // For example, if dp2px(55f) is 165 on a 1080px screen, the card is (1080 − 165) / 2 =
        // 457px wide and 256px high after toInt truncation.
        layoutParams.width = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(55f)) / 2
        layoutParams.height = (layoutParams.width * 0.561194f).toInt()
        // Reassigning layoutParams makes the view request a new layout; changing the fields alone
        // would not.
        ivBackground.layoutParams = layoutParams
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        tvContent.setTextColor(ContextCompat.getColor(context,  R.color.white))
        val tvTime = holder.getView<RoundTextView>(R.id.tv_time)
        tvTime.visibility = View.VISIBLE
        // liveStatus maps as follows: 0 shows preparing plus the relative start time, 1 shows live
        // with an icon, 2 shows ended, 3 shows replay with an icon, and any other value hides the
        // pill. tvTime is made VISIBLE first to undo a hide from an earlier bind.
        when (item.liveStatus) {
            0 -> {
                tvTime.text = "准备中 " + TimeUtils.formatRelativeDefault(item.liveStartTime)
                tvTime.setCompoundDrawables(null, null, null, null)
            }
            1 -> {
                tvTime.text = "直播中 "
                val icon = ContextCompat.getDrawable(context,  R.mipmap.icon_video_living)
                icon?.setBounds(
                    0,
                    0,
                    icon.minimumWidth,
                    icon.minimumHeight
                )
                tvTime.setCompoundDrawables(icon, null, null, null)
            }
            2 -> {
                tvTime.text = "已结束 "
                tvTime.setCompoundDrawables(null, null, null, null)
            }
            3 -> {
                tvTime.text = "回放 "
                val icon = ContextCompat.getDrawable(context,  R.mipmap.icon_video_again)
                icon?.setBounds(
                    0,
                    0,
                    icon.minimumWidth,
                    icon.minimumHeight
                )
                tvTime.setCompoundDrawables(icon, null, null, null)
            }
            else -> {
                tvTime.visibility = View.INVISIBLE
            }
        }
        // isBook is nullable, so null counts as not booked and hides the alarm.
        if (item.isBook == true) {
            holder.setVisible(R.id.iv_alarm, true)
        } else {
            holder.setVisible(R.id.iv_alarm, false)
        }
        ImageLoader.loadImage(holder.getView(R.id.iv_background), item.coverUrl)
        holder.setText(R.id.tv_content, item.title)
    }
}
