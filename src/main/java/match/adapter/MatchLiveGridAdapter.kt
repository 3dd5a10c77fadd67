/*
 * Binds match items into a two-column grid. Each bind sizes the cover to half the usable width and
 * sets side margins by column parity. It then fills the live-status pill, booking alarm, cover and
 * title. A praise count is shown only for items that have one and are not in preparation.
 */
package match.adapter

import android.annotation.SuppressLint
import android.view.View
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

/**
 * 赛事列表
 */

class MatchLiveGridAdapter : BaseAdapter<MatchListBean, BaseViewHolder>(R.layout.item_live) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val ivBackground = holder.getView<RoundedImageView>(R.id.iv_background)
        // Passes half of the screen width minus 40dp, with the 0.561194 ratio. For example, if
        // dp2px(40f) is 120 on a 1080px screen, the width is (1080 − 120) / 2 = 480.
        ivBackground.setImageHeight(
            (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(40f)) / 2,
            0.561194f,
            0
        )
        val layoutParams = ivBackground.layoutParams as ConstraintLayout.LayoutParams
        // Even positions get 15dp left and 5dp right; odd positions get 5dp left and 15dp right. A
        // pair of neighbours therefore uses 40dp of margin, matching the 40dp subtracted above.
        if (holder.layoutPosition % 2 == 0) {
            layoutParams.leftMargin = DensityUtil.dp2px(15f)
            layoutParams.rightMargin = DensityUtil.dp2px(5f)
        } else {
            layoutParams.leftMargin = DensityUtil.dp2px(5f)
            layoutParams.rightMargin = DensityUtil.dp2px(15f)
        }
        ivBackground.layoutParams = layoutParams
        val tvTime = holder.getView<RoundTextView>(R.id.tv_time)
        tvTime.visibility = View.VISIBLE
        // tvTime is reset to VISIBLE before the switch because the else branch may have hidden it
        // on a recycled holder. States 0 and 2 clear any icon left behind.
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
        if (item.isBook == true) {
            holder.setVisible(R.id.iv_alarm, true)
        } else {
            holder.setVisible(R.id.iv_alarm, false)
        }
        ImageLoader.loadImage(holder.getView(R.id.iv_background), item.coverUrl)
        holder.setText(R.id.tv_content, item.title)
        // A null supportTotal is read as 0. The praise view shows only when the count is above 0
        // and liveStatus is not 0, so 12 supports while preparing stays hidden.
        if ((item.supportTotal ?: 0L) > 0) {
            if (item.liveStatus == 0) {
                holder.setVisible(R.id.tv_praise, false)
            } else {
                holder.setVisible(R.id.tv_praise, true)
            }
        } else {
            holder.setVisible(R.id.tv_praise, false)
        }
        // The text is set even while the view is hidden, so it is current if a later bind shows
        // it.
        holder.setText(R.id.tv_praise, CommonHelper.formatCount(item.supportTotal ?: 0L))
    }
}
