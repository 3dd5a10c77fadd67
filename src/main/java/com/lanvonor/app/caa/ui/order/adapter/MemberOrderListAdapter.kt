/*
 * Binds each membership order row to its ItemMemberOrderListBinding views, choosing the status
 * label, colour and buttons from the integer orderStatus. Buttons act only through actionListener,
 * which receives the order id, creation time and an action code: 1 for cancel, 2 for pay, 3 for
 * invoice. The owning fragment turns those codes into screens or requests. The binding is attached
 * once when a holder is created and fetched again on every convert call.
 */
package com.lanvonor.app.caa.ui.order.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.view.getBinding
import app.base.view.withBinding
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MembershipOrderListBean
import com.lanvonor.app.caa.databinding.ItemMemberOrderListBinding

class MemberOrderListAdapter : BaseQuickAdapter<MembershipOrderListBean, BaseViewHolder>(R.layout.item_member_order_list) {

    /**
     * Set by the owner before rows are bound. While it is null, a button tap is only tracked. The
     * Int is the action code picked in convert, not the order status.
     */
    var actionListener: ((orderId: String?, createTime: String?, type: Int) -> Unit)? = null

    /**
     * Attaches the binding once per inflated row, and getBinding in convert relies on it being
     * there.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).withBinding { ItemMemberOrderListBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: MembershipOrderListBean) {
        // Holders are recycled, so texts, visibility and click listeners are set again on every
        // bind. Each lambda captures the item shown now, not one bound earlier.
        val binding = holder.getBinding<ItemMemberOrderListBinding>()
        binding.apply {
            // Null fields fall back to an empty string, so a missing value shows as blank text.
            tvOrderTime.text = item.createTime ?: ""

            tvOrderTitle.text = "会员费"
            tvUnitMemberNumber.text = "单位会员" + (item.memberId ?: "")
            tvOrderNumber.text = "订单编号：" + (item.orderId ?: "")
            // A null actualPrice shows as ¥0. Any other value prints with its own toString, with
            // no extra formatting.
            tvOrderPrice.text = "¥" + (item.actualPrice ?: 0).toString()

            // A status outside the listed values, including null, matches no branch and leaves
            // label and buttons as they are.
            when (item.orderStatus) {
                //待缴费
                1 -> {
                    tvOrderStatus.text = "待缴费"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_25CD7F))

                    // This is the one status that shows both buttons: the pay button sends code 2
                    // and the cancel button sends code 1.
                    btOperation.visibility = View.VISIBLE
                    btOperation.text = "去缴费"

                    btCancelOrder.visibility = View.VISIBLE
                    btCancelOrder.text = "取消订单"
                    btOperation.setOnClickListener {
                        Tracker.onClick(it)
                        //去缴费
                        actionListener?.invoke(item.orderId, item.createTime, 2)
                    }
                    btCancelOrder.setOnClickListener {
                        Tracker.onClick(it)
                        //取消订单
                        actionListener?.invoke(item.orderId, item.createTime, 1)
                    }
                }

                //缴费失败
                6 -> {
                    tvOrderStatus.text = "缴费失败"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_DC3333))

                    // INVISIBLE, not GONE, so the buttons keep their space in the row layout.
                    btOperation.visibility = View.INVISIBLE
                    btCancelOrder.visibility = View.INVISIBLE
                }

                //待确认
                5 -> {
                    tvOrderStatus.text = "待确认"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_EE751B))

                    btOperation.visibility = View.INVISIBLE
                    btCancelOrder.visibility = View.INVISIBLE
                }

                //已完成
                2,7 -> {
                    tvOrderStatus.text = "已完成"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_999999))
                    // The same button that pays in status 1 here sends code 3, so its listener is
                    // replaced and does not keep the pay action.
                    btOperation.visibility = View.VISIBLE
                    btOperation.text = "查看发票"

                    btCancelOrder.visibility = View.INVISIBLE
                    btOperation.setOnClickListener {
                        Tracker.onClick(it)
                        //查看发票
                        actionListener?.invoke(item.orderId, item.createTime, 3)
                    }
                }

                //已退款
                3 -> {
                    tvOrderStatus.text = "已退款"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_999999))
                    btOperation.visibility = View.INVISIBLE
                    btCancelOrder.visibility = View.INVISIBLE
                }

                //已取消
                4 -> {
                    tvOrderStatus.text = "已取消"
                    tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.context, R.color.text_999999))
                    btOperation.visibility = View.INVISIBLE
                    btCancelOrder.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object
}
