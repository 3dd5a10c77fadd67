/*
 * Lets the user pick how to pay for a membership order and then carries out that payment. The
 * order id and creation time arrive as fragment arguments from newInstance and are read in
 * initArgs. The confirm button either opens an offline order-detail screen or asks PayManager to
 * create an online payment, whose result goes to the Alipay or WeChat flow. This fragment is the
 * PayListener for those flows. On success it refreshes the stored member detail and opens the
 * pay-status screen, while failure, cancel and the back button all open the order list and close
 * the current activity.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.databinding.FragmentPaymentTypeBinding
import com.lanvonor.app.caa.ui.membership.MembershipOrderDetailActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPayStatusActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentActivity
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import com.synonor.pay.WxReq
import loading.LoadingUtils
import app.pay.PayListener
import app.pay.PayManager
import app.rx.RxTransformers
import app.session.UserSession
import app.util.ActivityStack
import app.util.DensityUtil
import app.util.JsonUtils
import app.util.ToastUtils

class PaymentTypeFragment : BaseFragment(), PayListener {
    private val bindingDelegate = FragmentBindingDelegate(FragmentPaymentTypeBinding::class.java)

    private val binding: FragmentPaymentTypeBinding by bindingDelegate

    /**
     * Starts at 3, so WeChat is the default, matching llWxpay being selected in initView. Each
     * click listener sets this value and the three selected states together so they stay in step.
     */
    private var paymentType = 3 // 支付方式: 1-支付宝， 2-线下支付,3-微信支付

    /**
     * Empty until initArgs runs, and stays empty if the argument is missing; the same value is
     * passed to the order-detail and pay-status screens.
     */
    private var orderId = ""

    private var createTime = ""

    override fun initView(view: View?) {
        super.initView(view)
        // Registered with this fragment as lifecycle owner, so while it is active, back always
        // leads to the order list instead of the previous screen.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    OrderListActivity.start(context)
                    activity?.finish()
                }
            })
        }
        (binding.tvPaymentTypeTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (activity is MembershipPaymentActivity) {
                horizontalBias = 0.5f
                setMarginStart(0)
            } else {
                horizontalBias = 0.0f
                setMarginStart(DensityUtil.dp2px(15f))
            }
        }

        binding.apply {
            llWxpay.isSelected = true
            // The amount is read from the session once at setup; the same rolePrice is what gets
            // sent when paying.
            tvAmountMoney.text = UserSession.getMemberDetail().rolePrice.toString()

            llWxpay.setOnClickListener {
                paymentType = 3
                llWxpay.isSelected = true
                llAlipay.isSelected = false
                llOfflinePay.isSelected = false
            }

            llAlipay.setOnClickListener {
                paymentType = 1
                llWxpay.isSelected = false
                llAlipay.isSelected = true
                llOfflinePay.isSelected = false
            }

            llOfflinePay.setOnClickListener {
                paymentType = 2
                llWxpay.isSelected = false
                llAlipay.isSelected = false
                llOfflinePay.isSelected = true
            }

            tvConfirmPayment.setOnClickListener {
                // Offline payment (2) creates no online payment; it only opens the order-detail
                // screen, passing an empty member id when memberId is null.
                if (paymentType == 2) {
                    MembershipOrderDetailActivity.start(
                        context, orderId,
                        UserSession.getMemberDetail().rolePrice.toString(),
                        createTime,
                        UserSession.getMemberDetail().memberId ?: ""
                    )
                } else {
                    // Only types 1 and 3 reach here. The first lambda handles the server's payment
                    // response and the second shows its error message.
                    PayManager.createOnlinePayment(
                        UserSession.getMemberDetail().rolePrice.toString(),
                        paymentType,
                        orderId,
                        null, null, this@PaymentTypeFragment,
                        {
                            // There is no branch for other values, since 2 never takes this path.
                            when (paymentType) {
                                1 -> {
                                    // Alipay gets the raw result string, or an empty string when
                                    // the response or its result is null.
                                    activity?.let { activity ->
                                        PayManager.payWithAliPay(
                                            activity,
                                            it?.result ?: "", this@PaymentTypeFragment
                                        )
                                    }
                                }

                                3 -> {
                                    // For WeChat the result is JSON, parsed into a WxReq before
                                    // the WeChat flow starts.
                                    val wxReq = JsonUtils.fromJson(it?.result, WxReq::class.java)
                                    activity?.let { activity ->
                                        PayManager.payWithWeChat(
                                            activity,
                                            wxReq, this@PaymentTypeFragment
                                        )
                                    }
                                }
                            }
                        },
                        {
                            ToastUtils.show(it?.errorMessage)
                        }
                    )
                }
            }
        }

    }

    override fun onSuccess() {
        // Member detail is re-fetched with the loading indicator shown. Both outcomes open the
        // pay-status screen as successful, and only a successful fetch saves the new detail to the
        // session.
        ApiServiceHolder.getService().getMemberDetail()
            .compose(RxTransformers.bindWithLoading(this))
            .subscribe(object : ApiCallback<MemberDetailBean>() {
                override fun onSuccess(data: MemberDetailBean?) {
                    MembershipPayStatusActivity.start(context, true, orderId, createTime)
                    data?.let { UserSession.saveMemberDetail(data) }
                    activity?.finish()
                }

                // A failed refresh does not turn the payment into a failure; the session simply
                // keeps the old member detail.
                override fun onFail(e: ApiException?) {
                    MembershipPayStatusActivity.start(context, true, orderId, createTime)
                    activity?.finish()
                }

            })
    }

    override fun onFailure() {
        OrderListActivity.start(context)
        activity?.finish()
        // Besides this activity, MembershipDetailsActivity is also closed through the activity
        // stack. Cancel follows exactly the same path.
        ActivityStack.getInstance().finishActivity(MembershipDetailsActivity::class.java)
    }

    override fun onCancel() {
        OrderListActivity.start(context)
        activity?.finish()
        ActivityStack.getInstance().finishActivity(MembershipDetailsActivity::class.java)
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // Values come from the fragment's arguments rather than the bundle parameter, and use the
        // same keys that newInstance writes.
        orderId = arguments?.getString(ORDER_ID) ?: ""
        createTime = arguments?.getString(CREATE_TIME) ?: ""
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_payment_type
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    companion object Factory {
        private const val ORDER_ID = "orderId"
        private const val CREATE_TIME = "createTime"
        /**
         * Create the fragment through this factory so both arguments are present for initArgs.
         */
        fun newInstance(orderId: String, createTime: String) = PaymentTypeFragment().apply {
            arguments = bundleOf(ORDER_ID to orderId, CREATE_TIME to createTime)
        }
    }
}
