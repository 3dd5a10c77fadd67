/*
 * Binds one or more featured match cards, picking the layout branch from the adapter's whole list
 * size rather than from the item. With more than one item, each card gets a half-width image and
 * the small background for its liveFrom source. A lone item gets a full-width image and the big
 * background. The live-status pill and booking alarm follow the same liveStatus and isBook rules
 * as the other match adapters.
 */
package match.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.setImageHeight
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

class MatchTwoLiveAdapter : BaseAdapter<MatchListBean, BaseViewHolder>(R.layout.item_two_live) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val imageView = holder.getView<RoundedImageView>(R.id.image)
        ImageLoader.loadImage(imageView, item.coverUrl)
        // The list size is read at bind time, so after the list changes between one and several
        // items, every row must be rebound for the sizes to agree. For example, if dp2px(45f) is
        // 135 on a 1080px screen, each card is (1080 − 135) / 2 = 472 wide.
        if (data.size > 1) {
            imageView.setImageHeight(
                (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(45f)) / 2,
                0.56060606f,
                0
            )
            when (item.liveFrom) {
                1 -> {
                    holder.setImageResource(R.id.iv_bg, R.mipmap.icon_live_hai_nan_bg)
                }
                2 -> {
                    holder.setImageResource(R.id.iv_bg, R.mipmap.icon_live_china_education_bg)
                }
            }
        } else {
            // For a single item, the width is the screen width minus 30dp; for example, 1080 − 90
            // = 990 at the same density.
            imageView.setImageHeight(
                ScreenUtils.getScreenWidth() - DensityUtil.dp2px(30f),
                0.56231886f,
                0
            )
            when (item.liveFrom) {
                1 -> {
                    holder.setImageResource(R.id.iv_bg, R.mipmap.icon_live_hai_nan_bg_big)
                }
                2 -> {
                    holder.setImageResource(R.id.iv_bg, R.mipmap.icon_live_china_education_bg_big)
                }
            }
        }
        // The pill is made VISIBLE first because unknown states hide it. States 0 and 2 clear any
        // icon a reused holder may still carry.
        val tvTime = holder.getView<RoundTextView>(R.id.tv_time)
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
        // A null isBook hides the alarm, just as false does.
        if (item.isBook == true) {
            holder.setVisible(R.id.iv_alarm, true)
        } else {
            holder.setVisible(R.id.iv_alarm, false)
        }
    }
}
