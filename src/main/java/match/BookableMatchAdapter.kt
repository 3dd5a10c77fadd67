/*
 * Binds rows for the bookable match list, replacing the parent's binding entirely: its own status
 * labels and icons, a booked marker, and host-prefixed cover URLs.
 */
package match

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.video.bean.MatchListBean
import app.image.ImageLoader
import app.util.DateUtils2
import com.lanvonor.app.caa.R

class BookableMatchAdapter : MatchListAdapter() {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchListBean) {
        val view = holder.getView<RoundTextView>(R.id.tvLiveStatus)
        // Rows are recycled, so visibility is reset before the status branch may hide it.
        view.visibility = View.VISIBLE
        when (item.liveStatus) {
            0 -> {
                view.text = "准备中 " +
                            DateUtils2.formatTime(
                                item
                                    .liveStartTime
                            )
                // Drawables are cleared on icon-less states so a recycled row does not keep a
                // previous icon.
                view.setCompoundDrawables(null, null, null, null)
            }
            1 -> {
                view.text = "直播中 "
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_book_living)
                // setCompoundDrawables uses the drawable's bounds as set, so they must be given
                // before attaching.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                view.setCompoundDrawables(drawable, null, null, null)
            }
            2 -> {
                view.text = "已结束 "
                view.setCompoundDrawables(null, null, null, null)
            }
            3 -> {
                view.text = "回放 "
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_book_replay)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                view.setCompoundDrawables(drawable, null, null, null)
            }
            else -> {
                // An unknown or null status hides the label with INVISIBLE, which keeps its space
                // in the layout.
                view.visibility = View.INVISIBLE
            }
        }

        // A null isBook counts as not booked.
        if (item.isBook == true) {
            holder.setVisible(R.id.ivBooked, true)
        } else {
            holder.setVisible(R.id.ivBooked, false)
        }

        // Relative cover paths are prefixed with the image host
        val url: String? = if (item.coverUrl == null || item.coverUrl?.contains("http") == true) {
            item.coverUrl
        } else {
            "http://img.media.example" + item.coverUrl
        }
        ImageLoader.load(holder.getView<ImageView>(R.id.ivCover), url)
        holder.setText(R.id.tvTitle, item.title)
    }
}
