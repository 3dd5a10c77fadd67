/*
 * Lets the user re-issue a membership invoice for an order. An embedded input fragment collects
 * the invoice details, and a submit tap validates them and asks for confirmation in a dialog. Only
 * after confirmation does the activity post the save request. On success it replaces any open
 * invoice detail screen with a fresh one for the same order and closes itself; on error it shows
 * the message as a toast. The extras are written in launch and read back lazily under the same
 * keys.
 */
package com.lanvonor.app.caa.ui.membership

import android.content.Context
import android.os.Bundle
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import bundle.BundleUtils
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.bean.invoice.InvoiceSaveParam
import com.lanvonor.app.caa.databinding.ActivityAgainInvoicingLayoutBinding
import com.lanvonor.app.caa.ui.membership.fragment.InputInvoiceInformationFragment
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.ActivityStack
import app.util.FragmentUtils
import app.util.ToastUtils

/**
 * 会员发票确认页面
 */
class AgainInvoicingActivity : BaseActivity() {
    private val binding: ActivityAgainInvoicingLayoutBinding by lazy {
        // First access also sets the content view, so reading binding in initView installs the
        // layout before the fragment is placed into its container.
        ActivityAgainInvoicingLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object {
        fun launch(context: Context, rolePrice: Double?, orderId: String?,email:String?) {
            val bundle: Bundle = BundleUtils.create()
            // The price is stored only when present, and the reader below falls back to 0.0, so a
            // null price reaches the fragment as 0.0.
            if (rolePrice!=null) {
                bundle.putDouble("roleprice_ket", rolePrice)
            }
            bundle.putString("order_id", orderId)
            bundle.putString("email", email)
            ActivityNavigator.start(bundle, context, AgainInvoicingActivity::class.java)
        }
    }

    private val rolePrice by lazy { intent.getDoubleExtra("roleprice_ket", 0.0) }
    private val orderId by lazy { intent.getStringExtra("order_id") }
    private val email by lazy { intent.getStringExtra("email") }
    private val inputFragment by lazy { InputInvoiceInformationFragment.newInstance(rolePrice, true, email) }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle("发票详情").setShowBack(false).build()
    }

    override fun initView() {
        super.initView()
        FragmentUtils.replace(supportFragmentManager, inputFragment, binding.fragmentContainerView.id)
        binding.tvSubmitInformation.setOnClickListener {
            // When the fragment rejects its input, the tap ends here and no dialog is shown.
            if (!inputFragment.validateInput()) {
                return@setOnClickListener
            }
            showBindDialog()
        }
    }

    /**
     * 确认重开发票
     */
    private fun submitInvoice() {
        val param = InvoiceSaveParam()
        // The fixed codes and the order id are set here, and the fragment then adds the fields the
        // user entered to the same object.
        param.invoiceTypeCode = "financialInstrument"
        param.contentCode = "membership"
        param.orderId = orderId
        inputFragment.fillInvoiceParam(param)
        ApiServiceHolder.instance.getService().saveInvoiceRecord(param)
            .compose(RxTransformers.scope(this))
            .subscribe(object : ApiCallback<Int>() {
                override fun onSuccess(integer: Int?) {
                    // The old detail screen is finished before a new one is started for the same
                    // order, so the stack does not keep a stale copy.
                    ActivityStack.instance.finishActivity(MembershipInvoiceDetailActivity::class.java)
                    MembershipInvoiceDetailActivity.start(this@AgainInvoicingActivity, orderId)
                    finish()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    private fun showBindDialog() {
        BindPhoneDialog(this, message = "您提交的申请将由人工进行审核，该票据所包含的订单只能进行一次重开。重开后原票据将被作废，无法进行报销",
            cancelText = "我再想想",
            okText = "我知道了"
        ){ confirm ->
            if (confirm) {
                // Runs only when the user confirms; cancelling leaves the form as it was.
                submitInvoice()
            }
        }.show()
    }
}
