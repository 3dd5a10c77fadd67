/*
 * Binds each payment channel to a row of item_pay: its name, a selected or unselected marker, an
 * optional discount label, and an icon chosen by channel code.
 */
package app.pay.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.pay.bean.PayTypeBean

class PayTypeAdapter : BaseQuickAdapter<PayTypeBean, BaseViewHolder>(R.layout.item_pay) {

    override fun convert(holder: BaseViewHolder, item: PayTypeBean) {
        holder.setText(R.id.tvName, item.payChannelName)
        // Only a defaultFlag equal to 1 shows pay_select; null or any other value shows
        // pay_unselect.
        holder.setImageResource(
            R.id.ivChoose,
            if (item.defaultFlag != null && item.defaultFlag == 1) R.drawable.pay_select else R.drawable.pay_unselect
        )
        // A null or empty discountsDesc hides the discount label; otherwise the label gets the
        // text and is shown.
        if (item.discountsDesc.isNullOrEmpty()) {
            holder.setGone(R.id.ivDiscount, true)
        } else {
            holder.setText(R.id.ivDiscount, item.discountsDesc).setGone(R.id.ivDiscount, false)
        }
        // Rows are reused, so the real-name badge is hidden first and is shown again only for the
        // unionpay codes below.
        holder.setGone(R.id.tvRealName, true)
        when (item.payChannelCode) {
            "alipay", "union_agg_aliPay" -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.pay_alipay)
            }
            "wechat", "union_agg_wechatPay" -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.pay_wechat)
            }
            "abcpay" -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.pay_abcpay)
            }
            "bobpay" -> {
                holder.setImageResource(R.id.ivIcon, R.drawable.pay_bank)
            }
            "unionpay", "union_agg_unionPay" -> {
                holder.setGone(R.id.tvRealName, false)
                    .setImageResource(R.id.tvRealName, R.drawable.pay_real_name)
                    .setImageResource(R.id.ivIcon, R.drawable.pay_unionpay)
            }
            else -> {
            }
        }
    }
}
