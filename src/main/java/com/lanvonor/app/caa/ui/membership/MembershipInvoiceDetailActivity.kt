/*
 * Shows one order's invoice details and lets the user view the invoice, resend it by mail or ask
 * for a new one. Loading runs in two steps: loadData checks the reopen status for the order id
 * from the intent, and that result chooses whether and how getInvoiceInformationDetail fetches the
 * detail. The fetched detail is kept in invoiceDetail, which the click listeners read when tapped,
 * so they act on whatever detail loaded last. Screen state comes from two status codes in
 * sequence: the reopen status sets the re-invoice button and may clear the view label, then
 * reBilling and invoiceStatus decide which parts stay visible.
 */
package com.lanvonor.app.caa.ui.membership

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.bean.invoice.InvoiceDetailIsReopenStatusResultBean
import com.lanvonor.app.caa.databinding.ActivityMembershipInvoiceDetailLayoutBinding
import com.lanvonor.app.caa.ui.bean.InvoiceInformationDetailResultBean
import com.lanvonor.app.caa.ui.membership.popwindow.WarningPopWindow
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.lanvonor.app.caa.widget.dialog.MemberCommonDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.richtext.RichTextHelper
import app.fragment2.RetrySendMailBoxDialogFragment
import loading.LoadingUtils
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.ToastUtils

/**
 * 开票信息详情
 */
class MembershipInvoiceDetailActivity : BaseActivity() {
    /**
     * Lazy, so the first access to binding inflates the layout and calls setContentView; any step
     * that touches the views forces that inflation first.
     */
    private val binding: ActivityMembershipInvoiceDetailLayoutBinding by lazy {
        ActivityMembershipInvoiceDetailLayoutBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Reads the same "order_id" key that start writes; it is null if the activity was opened
     * without it, and then loadData makes no requests.
     */
    private val orderId by lazy { intent.getStringExtra("order_id") }
    /**
     * Stays null until the detail request succeeds with a body; both button handlers and the view
     * listener depend on it.
     */
    private var invoiceDetail: InvoiceInformationDetailResultBean? = null

    override fun initHead() {
        super.initHead()
        // Builds the bar with an empty title and no back button.
        DefaultNavigationBar.Builder(this)
            .setTitle("")
            .setShowBack(false)
            .build()
    }

    override fun initView() {
        super.initView()
        // The invoice code may still be null if the detail has not loaded, and it is passed
        // through as is.
        binding.tvResendMailBox.setOnClickListener {
            val invoiceCode = invoiceDetail?.invoiceCode
            // Only a callback flag of -1 shows the warning popup anchored to the resend button;
            // other flags do nothing here.
            RetrySendMailBoxDialogFragment.show(supportFragmentManager, invoiceCode) { flag ->
                if (flag == -1) {
                    WarningPopWindow.getInstance().show(this, binding.tvResendMailBox, "", "发票会尽快发送至您的邮箱，请及时查收")
                }
            }
        }
        binding.tvRequestForReInvoicing.setOnClickListener {
            // When no detail has loaded yet, the elvis falls through to a toast asking the user to
            // try again later.
            invoiceDetail?.let { detail ->
                val money = detail.invoiceAmount?.toDoubleOrNull()
                val orderId = detail.orderId
                AgainInvoicingActivity.launch(this, money, orderId, detail.email)
            } ?: ToastUtils.show("请稍后再试！")
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the chain: the reopen status request decides whether the detail request runs at
        // all.
        orderId?.let { checkReopenStatus(it) }
    }

    private fun setSeeClickListener() {
        // Attached only from bindInvoiceDetail when invoiceStatus is 2 and the view button is
        // allowed.
        binding.tvSee.setOnClickListener {
            // Paper and special invoices open an image preview of the OSS url, financial
            // instruments open the plain url in a web view; any other type code ignores the tap.
            when (invoiceDetail?.invoiceTypeCode) {
                "plainInvoice", "specialTicket" -> {
                    if (TextUtils.isEmpty(invoiceDetail?.invoiceUrlOss)) {
                        ToastUtils.show("票据将在缴费完成后30天内开出，请稍后查看")
                    } else {
                        // The relative OSS path is turned into a full url before being handed to
                        // the image preview at index 0.
                        RichTextHelper.getInstance()
                            .showImagePreview(this, listOf(BaseUrls.getFullUrl(invoiceDetail?.invoiceUrlOss)), 0)
                    }
                }
                "financialInstrument" -> {
                    if (TextUtils.isEmpty(invoiceDetail?.invoiceUrl)) {
                        ToastUtils.show("票据将在缴费完成后30天内开出，请稍后查看")
                    } else {
                        WebViewActivity.start(this, web_url = invoiceDetail?.invoiceUrl)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * isShowSeeButton is passed on to bindInvoiceDetail only for reBilling 1 or null; reBilling 3
     * always binds without it.
     */
    private fun getInvoiceInformationDetail(orderId: String?, isShowSeeButton: Boolean) {
        val params = hashMapOf<String, Any>("orderId" to orderId.orEmpty())
        ApiServiceHolder.getService().getInvoiceDetails(params).compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<InvoiceInformationDetailResultBean>() {
                override fun onSuccess(data: InvoiceInformationDetailResultBean?) {
                    data?.let {
                        // Stored before the branch, so even an unknown reBilling code leaves the
                        // detail available to the buttons.
                        invoiceDetail = it
                        // The when both runs the per-status work and yields the resend button's
                        // visibility.
                        binding.tvResendMailBox.visibility = when (it.reBilling) {
                            1, null -> {
                                bindInvoiceDetail(isShowSeeButton)
                                View.VISIBLE
                            }
                            // Reissue failed: shows the contact dialog, hides the bottom bar and
                            // skips binding the fields.
                            2 -> {
                                val msg = "您申请的重开票据开票失败请联系客服咨询\n客服电话：400-000-0000\n周一至周五：9:00~18:00"
                                MemberCommonDialog(this@MembershipInvoiceDetailActivity, msg, "") {}.show()
                                binding.constraintBottomLayout.visibility = View.GONE
                                View.GONE
                            }
                            // Clears the view label, binds fields without the view action and
                            // hides the bottom bar.
                            3 -> {
                                setTextEmpty()
                                bindInvoiceDetail(false)
                                binding.constraintBottomLayout.visibility = View.GONE
                                View.GONE
                            }
                            else -> View.GONE
                        }
                    }
                }

                override fun onFailure(ex: ApiException?) {
                    ToastUtils.show(ex?.errorMessage)
                }
            })
    }

    private fun setTextEmpty() {
        binding.tvSee.text = ""
    }

    private fun checkReopenStatus(orderId: String) {
        ApiServiceHolder.getService().getInvoiceReopenStatusByOrderId(orderId).compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<InvoiceDetailIsReopenStatusResultBean>() {
                override fun onSuccess(data: InvoiceDetailIsReopenStatusResultBean?) {
                    // The bottom bar is shown first; later detail handling may hide it again.
                    binding.constraintBottomLayout.visibility = View.VISIBLE
                    // Each branch fetches the detail with its own view-button flag and yields the
                    // re-invoice button visibility; a null body keeps the button, for example.
                    binding.tvRequestForReInvoicing.visibility = if (data == null) {
                        getInvoiceInformationDetail(orderId, true)
                        View.VISIBLE
                    } else {
                        // Status 1 and 3 fetch without the view button, 2 fetches with it; 3 also
                        // fills the refusal reason and keeps the re-invoice button; unknown codes
                        // fetch nothing.
                        when (data.status) {
                            1 -> {
                                setTextEmpty()
                                getInvoiceInformationDetail(orderId, false)
                                View.GONE
                            }
                            2 -> {
                                getInvoiceInformationDetail(orderId, true)
                                View.GONE
                            }
                            3 -> {
                                setTextEmpty()
                                // Concatenating with "" turns the refusal reason into text for the
                                // view.
                                binding.tvRefusalCause.text = data.refusalCause + ""
                                getInvoiceInformationDetail(orderId, false)
                                View.VISIBLE
                            }
                            else -> View.GONE
                        }
                    }
                }

                override fun onFailure(ex: ApiException?) {
                    ToastUtils.show(ex?.errorMessage)
                }
            })
    }

    private fun bindInvoiceDetail(isShowSeeButton: Boolean) {
        // Does nothing if no detail has been stored.
        invoiceDetail?.let { detail ->
            binding.linearName.visibility = View.VISIBLE
            // Every branch returns an empty title; only the company branch also shows and fills
            // the tax number row.
            binding.tvNameTitle.text = when (detail.titleTypeCode) {
                "company" -> {
                    binding.linerCompanyDutyParagraph.visibility = View.VISIBLE
                    val str = detail.invoiceTaxNo
                    var tag: String? = null
                    if (str != null) {
                        // Group the tax number in blocks of four characters
                        tag = "(.{4})".toRegex().replace(str, "$1 ")
                    }
                    binding.tvCompanyDutyParagraph.text = "" + tag
                    ""
                }
                "personal" -> ""
                else -> ""
            }
            binding.tvName.text = detail.invoiceTitle
            binding.tvInvoiceMoney.text =
                if (TextUtils.isEmpty(detail.invoiceAmount)) "" else detail.invoiceAmount + ""
            binding.tvApplyTime.text = detail.applyDate
            binding.tvApplyEmail.text = detail.email
            // When allowed, invoiceStatus 1 and 3 hide the bottom bar, 2 attaches the view
            // listener; every branch sets the label to an empty string.
            if (isShowSeeButton) {
                binding.tvSee.text = when (detail.invoiceStatus) {
                    1 -> {
                        binding.constraintBottomLayout.visibility = View.GONE
                        ""
                    }
                    2 -> {
                        setSeeClickListener()
                        ""
                    }
                    3 -> {
                        binding.constraintBottomLayout.visibility = View.GONE
                        ""
                    }
                    4, 5 -> ""
                    else -> ""
                }
            }
        }
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    companion object {
        /**
         * Puts the order id under "order_id", the key that the orderId property reads back.
         */
        fun start(context: Context, orderId: String?) {
            val bundle = Bundle()
            bundle.putString("order_id", orderId)
            ActivityNavigator.startActivity(bundle, context, MembershipInvoiceDetailActivity::class.java)
        }
    }
}
