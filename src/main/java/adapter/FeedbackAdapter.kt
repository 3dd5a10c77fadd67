/*
 * Binds feedback records into list rows showing the creation date and id, the organization, a
 * label for the advice type, and a reply icon picked by reply status. The label comes from the
 * list given to setAdviceList when that list has entries, and from the built-in table of four
 * codes otherwise. Rows already drawn keep their label until they are bound again.
 */
package adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseAdapter
import app.util.DateUtils2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.AdviceType
import com.lanvonor.app.caa.ui.membership.bean.FeedbackBean

class FeedbackAdapter : BaseAdapter<FeedbackBean, BaseViewHolder>(R.layout.item_feed_back_list) {
    private val adviceTypes = listOf(
        AdviceType("criticism", "批评"),
        AdviceType("proposal", "建议"),
        AdviceType("inquiry", "质询"),
        AdviceType("investigation", "调查申请")
    )

    private var advices: MutableList<AdviceType>? = null
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FeedbackBean) {
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        // A null createTime is formatted as 0L instead of being skipped, so the row still shows a
        // date.
        tvTime.text = DateUtils2.format(item.createTime?.toLong() ?: 0L, "yyyy-MM-dd") + "  编号：" + item.id

        val tvComName = helper.getView<TextView>(R.id.tv_company_name)
        tvComName.text = item.organizationName

        val tvType = helper.getView<TextView>(R.id.tv_type)
        // An advice code found in neither list gives a null message, which leaves the type text
        // empty.
        val message = if (advices.isNullOrEmpty()) {
            adviceTypes.find { it.code == item.adviceType }?.message
        } else {
            advices?.find { it.code == item.adviceType }?.message
        }
        tvType.text = message

        val imgReplay = helper.getView<ImageView>(R.id.img_replay)
        // Status 1 shows the gray reply icon and 2 the yellow one. Any other value hides the icon
        // with GONE so it takes no space. Each branch sets visibility because row views are
        // reused.
        when (item.replyStatus) {
            1 -> {
                imgReplay.setImageResource(R.mipmap.icon_feedback_replay_gray)
                imgReplay.visibility = View.VISIBLE
            }
            2 -> {
                imgReplay.setImageResource(R.mipmap.icon_feedback_replay_yellow)
                imgReplay.visibility = View.VISIBLE
            }
            else -> {
                imgReplay.visibility = View.GONE
            }
        }

    }

    /**
     * Passing null or an empty list makes convert fall back to the built-in table. Nothing here
     * refreshes rows that are already bound.
     */
    fun setAdviceList(list: MutableList<AdviceType>?) {
        advices = list
    }
}
