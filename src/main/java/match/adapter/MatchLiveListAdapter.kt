/*
 * Binds match items into full-width list rows. Sizing and margins depend only on the screen width,
 * so they are applied once per holder in onCreateViewHolder. convert fills only the per-item
 * content: live-status pill, booking alarm, cover, title and praise count.
 */
package match.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.setImageHeight
import app.adapter.BaseAdapter
import app.common.CommonHelper
import app.common.TimeUtils
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.common.widget.view.widget.RoundedImageView
import com.synonor.video.bean.MatchListBean
import module.AdapterModule

/**
 * 赛事列表
 */

class MatchLiveListAdapter : BaseAdapter<MatchListBean, BaseViewHolder>(R.layout.item_live),
    AdapterModule {
    /**
     * This runs once per created holder, not once per bind. Any sizing that must depend on the
     * item or its position cannot go here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // The width is the screen width minus 30dp, with a 9:16 height ratio (0.5625). For
        // example, if dp2px(30f) is 90 on a 1080px screen, the width is 990 and 990 × 0.5625 =
        // 556.875.
        viewHolder.getView<View>(R.id.iv_background)
            .setImageHeight(
                ScreenUtils.getScreenWidth() - DensityUtil.dp2px(30f),
                9 / 16f,
                0
            )
        val ivBackground = viewHolder.getView<RoundedImageView>(R.id.iv_background)
        val layoutParams = ivBackground.layoutParams as ConstraintLayout.LayoutParams
        // The 15dp left and right margins add up to the 30dp taken off the width above, so the
        // cover spans the rest of the screen.
        layoutParams.topMargin = DensityUtil.dp2px(10f)
        layoutParams.leftMargin = DensityUtil.dp2px(15f)
        layoutParams.rightMargin = DensityUtil.dp2px(15f)
        ivBackground.layoutParams = layoutParams
        return viewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val tvTime = holder.getView<RoundTextView>(R.id.tv_time)
        // Visibility is reset before the switch because the else branch may have hidden the pill
        // on a reused holder.
        tvTime.visibility = View.VISIBLE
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
        // A null isBook is treated as not booked.
        if (item.isBook == true) {
            holder.setVisible(R.id.iv_alarm, true)
        } else {
            holder.setVisible(R.id.iv_alarm, false)
        }
        ImageLoader.loadImage(holder.getView(R.id.iv_background), item.coverUrl)
        holder.setText(R.id.tv_content, item.title)
        // Praise shows only for a count above 0 (null is read as 0) outside liveStatus 0. The text
        // is still set while the view is hidden.
        if ((item.supportTotal ?: 0L) > 0) {
            if (item.liveStatus == 0) {
                holder.setVisible(R.id.tv_praise, false)
            } else {
                holder.setVisible(R.id.tv_praise, true)
            }
        } else {
            holder.setVisible(R.id.tv_praise, false)
        }
        holder.setText(R.id.tv_praise, CommonHelper.formatCount(item.supportTotal ?: 0L))
    }
}
