/*
 * Lets the user pay again for an existing membership order. start passes the order id and creation
 * time as extras, and initData reads them. initView then places a PaymentTypeFragment built from
 * those values into the payment container.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.os.Bundle
import base.activity.BaseActivity
import bundle.BundleUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMembershipPaymentBinding
import com.lanvonor.app.caa.ui.membership.fragment.PaymentTypeFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.ActivityNavigator

class MembershipPaymentActivity : BaseActivity() {

    private val binding: ActivityMembershipPaymentBinding by lazy {
        ActivityMembershipPaymentBinding.inflate(layoutInflater).run {
            setContentView(root)
            return@run this
        }
    }

    /**
     * 订单id
     */
    private var orderId = ""
    private var createTime = ""

    /**
     * Lazy, so newInstance runs only at first use in initView, after initData has filled orderId
     * and createTime; touching it earlier would capture empty strings.
     */
    private val paymentTypeFragment by lazy {
        PaymentTypeFragment.newInstance(orderId, createTime)
    }

    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        orderId = intent.getStringExtra("EXTRA_ORDER_ID") ?: ""
        createTime = intent.getStringExtra("createTime") ?: ""
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle(getString(R.string.repayments))
            .build()
    }

    override fun initView() {
        super.initView()
        // Reading the container id inflates the layout and sets it as content before the fragment
        // transaction needs that container.
        val containerId = binding.containerPayment.id
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, paymentTypeFragment)
        transaction.commit()
    }

    companion object {

        /**
         * If a null id or time comes back from the intent as null, initData turns it into an empty
         * string.
         */
        fun start(context: Context?, orderId: String?, createTime: String?) {
            ActivityNavigator.startWithExtras(
                BundleUtils.build("EXTRA_ORDER_ID" to orderId, "createTime" to createTime),
                context,
                MembershipPaymentActivity::class.java,
            )
        }
    }
}
