/*
 * Shows the outcome of a membership payment and routes the user onward from it. The companion
 * start packs the result, order id, creation time and payType into extras, and initData reads them
 * back under the same keys. initView then picks the icon, texts and button from paySuccess and
 * payType, and the success text also depends on the session's memberStatus and expirationTime. On
 * success the button opens the certificate, and on failure it sends the same order back to
 * MembershipPaymentActivity. The back arrow goes to MainActivity for payType 2 and to
 * MembershipDetailsActivity otherwise.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import base.activity.BaseActivity
import bundle.BundleUtils
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMembershipPayStatusBinding
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.session.UserSession
import app.util.ActivityNavigator
import app.util.DateUtils2

class MembershipPayStatusActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout and calls setContentView, so the screen gets
     * its content the first time initView touches a view.
     */
    private val binding: ActivityMembershipPayStatusBinding by lazy {
        ActivityMembershipPayStatusBinding.inflate(layoutInflater).run {
            setContentView(root)
            return@run this
        }
    }
    private var paySuccess = false
    private var orderId = ""

    private var createTime = ""

    /**
     * 1-线上；2-线下
     */
    var payType = 1
    /**
     * These keys must match the ones written in start; missing extras fall back to a failed
     * payment, an empty order id and time, and payType 1.
     */
    override fun initData(arguments: Bundle?) {
        super.initData(arguments)
        paySuccess = intent.getBooleanExtra("EXTRA_PAY_SUCCESS", false)
        orderId = intent.getStringExtra("EXTRA_ORDER_ID") ?: ""
        createTime = intent.getStringExtra("createTime") ?: ""
        payType = intent.getIntExtra("payType", 1)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        if (paySuccess) {       // 支付成功
            binding.ivPayStatus.setImageResource(R.drawable.membership_pay_success)
            binding.tvPayStatus.setText(R.string.payment_succeed)
            val memberStatus = UserSession.current().memberStatus
            // Example: memberStatus 1 with payType 1 hides the content line, although its text is
            // still set below; memberStatus 0, or any payType 2, shows it.
            if (memberStatus == 0 || payType == 2) {
                binding.tvPayContent.visibility = View.VISIBLE
            } else {
                binding.tvPayContent.visibility = View.GONE
            }
            // Offline submissions hide the button, so the certificate action below can only be
            // reached for online payments.
            if (payType == 2) {
                binding.tvButton.visibility = View.GONE
                binding.tvPayContent.text = "请等待线下汇款到账确认"
                binding.tvPayStatus.text = "提交成功"
            } else {
                val expirationTime = UserSession.current().expirationTime
                // With a null expirationTime the content keeps whatever text the layout gave it.
                expirationTime?.let {
                    val text = "会员有效期至" + DateUtils2.format(
                        DateUtils2.parse(expirationTime),
                        "yyyy年MM月dd日"
                    )
                    binding.tvPayContent.text = text
                }
            }
            binding.tvButton.setText(R.string.view_certificate)
        } else {                // 支付失败
            binding.ivPayStatus.setImageResource(R.drawable.membership_pay_failed)
            binding.tvPayStatus.setText(R.string.payment_failed)
            binding.tvPayContent.setText(R.string.please_check_whether_the_network_is_normal_or_the_balance_is_sufficient)
            binding.tvButton.setText(R.string.repayments)
        }
        binding.tvButton.setOnClickListener { onPayButtonClick(it) }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setBackClickListener {
                Tracker.onClick(it)
                // payType 2 opens MainActivity without finishing this screen; other types close it
                // and open the membership details.
                if (payType == 2) {
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    finish()
                    MembershipDetailsActivity.start(this)
                }
            }.build()
    }

    private fun onPayButtonClick(view: View) {
        Tracker.onClick(view)
        if (paySuccess) {   // 跳转 = 会员证书
            MembershipCertificateActivity.start(
                this,
                /* organizationName = */UserSession.current().organizationName,
                /* memberId = */UserSession.current().memberId,
                /* expirationTime = */UserSession.current().expirationTime
            )
        } else {        // 跳转 = 再次支付
            // Passes on the same orderId and createTime, so the retry is for the order that
            // failed.
            MembershipPaymentActivity.start(context = this, orderId, createTime)
        }
    }

    companion object {

        fun start(
            context: Context?,
            paySuccess: Boolean,
            orderId: String,
            createTime: String,
            payType: Int = 1
        ) {
            ActivityNavigator.startWithExtras(
                BundleUtils.build(
                    "EXTRA_PAY_SUCCESS" to paySuccess,
                    "EXTRA_ORDER_ID" to orderId,
                    "createTime" to createTime,
                    "payType" to payType
                ),
                context,
                MembershipPayStatusActivity::class.java,
            )
        }
    }
}
