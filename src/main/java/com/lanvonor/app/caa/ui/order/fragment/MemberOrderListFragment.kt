/*
 * Shows a list of membership orders, with MembershipOrderListLoader as presenter and
 * MemberOrderListAdapter for the rows. Row taps reach the fragment as action codes. Cancel
 * confirms and then calls the cancel API, pay registers for payment results and opens the payment
 * screen, and invoice opens the invoice detail screen. A successful payment or cancel calls
 * onRefresh, so the list reloads with the new status.
 */
package com.lanvonor.app.caa.ui.order.fragment

import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.bean.membership.CancelMembershipUnpaidOrderCommitBean
import com.lanvonor.app.caa.bean.membership.MembershipOrderListBean
import com.lanvonor.app.caa.ui.membership.MembershipInvoiceDetailActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentActivity
import com.lanvonor.app.caa.ui.order.adapter.MemberOrderListAdapter
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.network.responseHandle.ApiException
import listui.BaseListFragment
import data.membership.MembershipOrderListLoader
import app.pay.PayListener
import app.pay.PayListenerRegistry
import app.rx.RxTransformers
import app.util.ToastUtils as ToastHelper

class MemberOrderListFragment : BaseListFragment<MembershipOrderListBean, MembershipOrderListLoader, MemberOrderListAdapter>(),
    PayListener {

    /**
     * Reached through PayListenerRegistry after a payment started from this list succeeds.
     */
    override fun onSuccess() {
        onRefresh()
    }

    override fun onFailure() {}
    override fun onCancel() {}

    override fun createAdapter(): MemberOrderListAdapter {
        return MemberOrderListAdapter().apply {
            actionListener = { orderId, createTime, type ->
                when (type) {
                    1 -> {//取消订单
                        // With no context, the tap is dropped. Inside call, it is the dialog's
                        // Boolean result, and cancelOrder runs only when it is true.
                        this@MemberOrderListFragment.context?.let { it ->
                            BindPhoneDialog(
                                it,
                                "取消后,订单将失效。\n确认继续操作码?",
                                null,
                                call = {
                                    if (it) {
                                        cancelOrder(orderId)
                                    }
                                }).show()
                        }
                    }

                    2 -> {//去缴费
                        // Removing before adding keeps one registration even after repeated pay
                        // taps, so a single success triggers a single refresh.
                        PayListenerRegistry.listeners.remove(this@MemberOrderListFragment)
                        PayListenerRegistry.addListener(this@MemberOrderListFragment)
                        MembershipPaymentActivity.start(getAttachedActivity(), orderId, createTime)
                    }

                    3 -> {//查看发票
                        MembershipInvoiceDetailActivity.start(getAttachedActivity(), orderId)
                    }
                }
            }
        }
    }

    override fun createPresenter(): MembershipOrderListLoader {
        return MembershipOrderListLoader(this)
    }

    override fun onDestroy() {
        // Drops the registration from the pay branch so the registry stops calling this fragment.
        PayListenerRegistry.listeners.remove(this)
        super.onDestroy()
    }

    /**
     * The request is bound to this fragment's lifecycle before subscribing. On error, the server
     * message is toasted. On success, the Int result is ignored and the list reloads.
     */
    private fun cancelOrder(orderId: String?) {
        ApiServiceHolder.service.cancelOrder(CancelMembershipUnpaidOrderCommitBean(orderId)).compose(
            RxTransformers.bindLifecycle(this)
        ).subscribe(object : ApiCallback<Int>() {
            override fun onError(e: ApiException?) {
                ToastHelper.show(e?.errorMessage)
            }

            override fun onSuccess(data: Int) {
                onRefresh()
            }
        })
    }
}
