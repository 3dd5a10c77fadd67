/*
 * Binds each appointment item into the calendar row layout: cover image, title, a separator line
 * hidden only on the last row, and a status badge chosen by item.type. Type 0 items show the
 * live-time pill driven by liveStatus and hide tvStatus. Type 1 items hide the pill and show
 * tvStatus, colored by gameStatus. Because holders are recycled, each branch sets the visibility,
 * text and drawables it relies on instead of trusting the previous bind.
 */
package match.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.BaseAdapter
import app.common.TimeUtils
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.bean.AppointmentDetailResultBean
import com.synonor.common.widget.view.widget.RoundTextView

/**
 * 赛历列表
 */

class AppointmentCalendarAdapter :
    BaseAdapter<AppointmentDetailResultBean, BaseViewHolder>(R.layout.item_calendar) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AppointmentDetailResultBean) {
        // The separator is hidden only for the last position. With 5 items, position 4 hides
        // viewLine and positions 0–3 show it. Both branches set it, so a recycled row never keeps
        // the previous state.
        if (holder.layoutPosition == data.size - 1) {
            holder.setVisible(R.id.viewLine, false)
        } else {
            holder.setVisible(R.id.viewLine, true)
        }
        ImageLoader.loadImage(holder.getView(R.id.ivImg), item.coverUrl)
        holder.setText(R.id.tvDesc, item.title)
        val tvLiveTime = holder.getView<RoundTextView>(R.id.tvLiveTime)
        // Type 0 uses tvLiveTime and hides tvStatus. Type 1 does the reverse, making tvLiveTime
        // INVISIBLE so it still takes its space in the layout.
        if (item.type == 0) {
            tvLiveTime.visibility = View.VISIBLE
            holder.setVisible(R.id.tvStatus, false)
            when (item.liveStatus) {
                0 -> {
                    // 准备中
                    tvLiveTime.text = "准备中 " + TimeUtils.formatRelativeDefault(item.liveStartTime)
                    // States 0 and 2 clear the compound drawables so that an icon left by a
                    // recycled live or replay row does not remain.
                    tvLiveTime.setCompoundDrawables(null, null, null, null)
                }
                1 -> {
                    // 直播中
                    tvLiveTime.text = "直播中 "
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first. If getDrawable returns null, null is
                    // passed on and no icon shows.
                    val icon = ContextCompat.getDrawable(context,  R.mipmap.icon_video_living)
                    icon?.setBounds(
                        0,
                        0,
                        icon.minimumWidth,
                        icon.minimumHeight
                    )
                    tvLiveTime.setCompoundDrawables(icon, null, null, null)

                }
                2 -> {
                    // 已结束
                    tvLiveTime.text = "已结束 "
                    tvLiveTime.setCompoundDrawables(null, null, null, null)
                }
                3 -> {
                    // 回放
                    tvLiveTime.text = "回放 "
                    val icon = ContextCompat.getDrawable(context,  R.mipmap.icon_video_again)
                    icon?.setBounds(
                        0,
                        0,
                        icon.minimumWidth,
                        icon.minimumHeight
                    )
                    tvLiveTime.setCompoundDrawables(icon, null, null, null)
                }
                else -> {
                    // Unknown liveStatus values hide the pill but keep its space in the layout.
                    tvLiveTime.visibility = View.INVISIBLE
                }
            }
        } else if (item.type == 1) {
            tvLiveTime.visibility = View.INVISIBLE
            holder.setVisible(R.id.tvStatus, true)
            when (item.gameStatus) {
                0 -> {
                    //未开始
                    holder.setText(R.id.tvStatus, "未开始")
                    // Each gameStatus case sets the text, background and text color together, so a
                    // recycled badge never mixes colors from another state.
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setBackgroundColor(ContextCompat.getColor(context,  R.color.bg_FFEDC8))
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setTextColor(ContextCompat.getColor(context,  R.color.text_F6A300))
                }
                1 -> {
                    //进行中
                    holder.setText(R.id.tvStatus, "进行中")
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setBackgroundColor(ContextCompat.getColor(context,  R.color.bg_FFE5E5))
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setTextColor(ContextCompat.getColor(context,  R.color.text_DC3333))
                }
                2 -> {
                    //已完赛
                    holder.setText(R.id.tvStatus, "已完赛")
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setBackgroundColor(ContextCompat.getColor(context,  R.color.bg_F1F1F1))
                    holder.getView<RoundTextView>(R.id.tvStatus)
                        .setTextColor(ContextCompat.getColor(context,  R.color.text_999999))
                }
            }
        }
    }
}
