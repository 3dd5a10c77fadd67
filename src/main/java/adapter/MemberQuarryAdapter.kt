/*
 * Binds member search results into rows that highlight the search keyword in the organization name
 * and show status, member id, expiry and penalty counts. Set keyword before the rows are bound,
 * since a change only reaches rows bound afterwards. memberStatus picks both the status text and
 * its color, and only status 0 shows the see link.
 */
package adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.MemberQuarryBean

class MemberQuarryAdapter : BaseAdapter<MemberQuarryBean, BaseViewHolder>(R.layout.item_member_quarry) {
    var keyword: String = ""
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MemberQuarryBean) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        // Each case-sensitive occurrence of keyword is wrapped in a colored font tag and the whole
        // name is parsed as HTML. For example, name "ABC Club" with keyword "Club" becomes "ABC
        // <font color='#EE751B'>Club</font>".
        tvName.text =
            Html.fromHtml(item.organizationName?.replace(keyword, "<font color='#EE751B'>$keyword</font>"))

        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        // Status 0 shows 正常 in color_2BBC7D, 1 shows 已退会 in text_999999, 2 shows 已除名 in
        // text_EE751B, and any other value shows 其他 in text_666666. Each branch sets the color so
        // that a reused row never keeps an old one.
        when (item.memberStatus) {
            0 -> {
                tvStatus.text = "正常"
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.color_2BBC7D
                    )
                )
            }
            1 -> {
                tvStatus.text = "已退会"
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.text_999999
                    )
                )
            }
            2 -> {
                tvStatus.text = "已除名"
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.text_EE751B
                    )
                )
            }
            else -> {
                tvStatus.text = "其他"
                tvStatus.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.text_666666
                    )
                )
            }
        }
        helper.getView<TextView>(R.id.tv_number).text = "会员编号：${item.memberId}"

        helper.getView<TextView>(R.id.tv_time).text =
            "有效期至：${item.expirationTime}"

        val tvRecord = helper.getView<TextView>(R.id.tv_record)
        // When both counts are zero the text is just 0. Otherwise both counts are listed, so 2
        // criticisms and 0 warnings gives 通报批评2、警告0.
        tvRecord.text = if (item.criticizeTimes == 0 && item.warningTimes == 0) {
            "处罚记录：0"
        } else {
            "处罚记录：通报批评${item.criticizeTimes}、警告${item.warningTimes}"
        }

        val tvSee = helper.getView<TextView>(R.id.tv_see)
        // INVISIBLE rather than GONE keeps the link's space, so the row layout stays the same
        // whatever the status.
        tvSee.visibility = if (item.memberStatus == 0) View.VISIBLE else View.INVISIBLE

    }
}
