/*
 * Base adapter for match rows in item_match_list, showing a status label with an icon, the cover
 * image and the title. Subclasses such as BookableMatchAdapter override convert to apply different
 * rules.
 */
package match

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.utils.DefaultImgUtils
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.video.bean.MatchListBean
import app.image.ImageLoader
import app.util.DateUtils2
import com.lanvonor.app.caa.R

open class MatchListAdapter : BaseQuickAdapter<MatchListBean, BaseViewHolder>
    (R.layout.item_match_list) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val view = holder.getView<RoundTextView>(R.id.tvLiveStatus)
        view.visibility = View.VISIBLE
        when (item.liveStatus) {
            0 -> {
                // Status 0 shows the start time: if DateUtils2.isToday says it falls on today, a
                // today label plus HH:mm such as 19:30; otherwise month-day and time in the MM-dd
                // HH:mm pattern.
                view.text = "准备中 ${
                    if (DateUtils2.isToday(
                            item.liveStartTime
                        )
                    ) "今天 ${
                        DateUtils2.format(
                            DateUtils2.parse(item.liveStartTime), "HH:mm"
                        )
                    }" else DateUtils2.format(
                        DateUtils2.parse(item.liveStartTime), "MM-dd HH:mm"
                    )
                }"
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_match_preparing)
                // Bounds must be set before setCompoundDrawables, which uses them as given; a null
                // drawable skips setBounds and clears the left icon.
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                view.setCompoundDrawables(drawable, null, null, null)
            }
            1 -> {
                view.text = "直播中 "
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_match_living)
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                view.setCompoundDrawables(drawable, null, null, null)
            }
            2 -> {
                view.text = "已结束 "
                // Status 2 and the fallback share the replay icon but differ in label text.
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_match_replay)
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                view.setCompoundDrawables(drawable, null, null, null)
            }
            else -> {
                view.text = "回放 "
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_match_replay)
                drawable?.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                view.setCompoundDrawables(drawable, null, null, null)
            }
        }

        // The third argument from DefaultImgUtils is passed alongside the cover URL, which is used
        // as stored, with no host prefix.
        ImageLoader.load(holder.getView<ImageView>(R.id.ivCover), item.coverUrl, DefaultImgUtils.getInstance().twoToOne)

        holder.setText(R.id.tvTitle, item.title)
    }
}
