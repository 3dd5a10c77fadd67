/*
 * Runs the online payment screen for one order. It reads the order id and amount from the
 * launching intent, loads the available pay channels into a list, and on submit asks PayManager to
 * create a payment whose response is handed to a launcher for the chosen channel. The selected
 * channel is the adapter item whose defaultFlag is 1: the load and click handlers set it, and
 * submitPayment and onResume read it back. Outcomes come back through onActivityResult extras, the
 * query of a new intent, PayResult codes and PayListener callbacks, and success results are first
 * confirmed through PayManager.checkOrderPayment before onSuccess opens the result page and
 * finishes.
 */
package com.synonor.pay.activity

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay2.PayModule
import base.activity.BaseActivity
import bjpay.BjPayClient
import bobpay.BobPayCallback
import bobpay.BobPayConfig
import bobpay.BobPayManager
import bobpay.BobPayResultCode
import bobpayresult.PayResult
import unionagg.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvonor.pay.databinding.ActivityPayBinding
import com.synonor.base.event.EventDispatcher
import com.synonor.common.widget.HeaderImgDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import com.synonor.pay.WxReq
import com.synonor.pay.bean.PayTypeListBean
import com.synonor.pay.bean.PayTypeListParam
import app.account.AgreementConfig
import loading.LoadingUtils
import abcpay.DeviceCheck
import app.dismiss.AbstractDismissible
import app.event.Event
import com.synonor.network.responseHandle.ApiCallback
import org.json.JSONObject
import app.pay.PayListener
import app.pay.PayManager
import app.router.core.Router
import app.rx.RxTransformers
import app.pay.ui.PayTypeAdapter
import app.util.DateUtils2
import app.util.DensityUtil
import app.util.JsonUtils
import app.util.ToastUtils

/**
 * The activity implements PayListener, BobPayCallback and ResultCallback, so it passes itself as
 * the callback to most of the PayManager and SDK calls below.
 */
@Route(path = "/pay/pay")
class PayActivity : BaseActivity(), PayListener, BobPayCallback, ResultCallback {

    // Inflates the layout through the generated binding's static inflate method and sets it as content
    private val binding by lazy {
        val viewBinding = ActivityPayBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPayBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    //订单id
    var orderId = "0"
    /**
     * Falls back to "0.00" when the intent has no amount and is overwritten as channels load or
     * are picked. submitPayment does not read this field; it takes the price from the tvAmount
     * text.
     */
    var orderAmount = "0.00"

    /**
     * Holds the last successful channel response. Its hidden list feeds the expand arrow, and its
     * id is sent with the payment.
     */
    private var payTypeList: PayTypeListBean? = null
    lateinit var adapter: PayTypeAdapter
    /**
     * Created only by startBobPay. If createApi does not report SUCCESS it stays null, and every
     * payApi?. call below is then skipped.
     */
    private var payApi: BjPayClient? = null
    /**
     * Set just before handing off to abcpay and cleared by the first onResume that sees it, so the
     * follow-up check runs once per hand-off.
     */
    var pendingPayCheck = false

    /**
     * Missing extras fall back to "0" and "0.00" rather than null. initView sends orderId in
     * loadPayTypes, so this must already have run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("order_id") ?: "0"
        orderAmount = intent.getStringExtra("order_amount") ?: "0.00"
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("在线支付")
            .setLeftClickListener { onBackPressed() }
            .create()
    }

    /**
     * adapter must be assigned before loadPayTypes, because the load callback calls
     * adapter.setList and reads the selection through it.
     */
    override fun initView() {
        val sr = AgreementConfig.getUserId().toString()
        AnalyticsTracker.onPageEvent("page_order_payment", sr, "", DateUtils2.getNowString())
        adapter = PayTypeAdapter()
        // Clears defaultFlag on every row, then sets it on the tapped row, so that row becomes the
        // one submitPayment picks.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.data.forEach { it.defaultFlag = 0 }
            adapter.data[position].let {
                it.defaultFlag = 1
                binding.tvBeforeAmount.text = "￥${it.payAmountOrigin}"
                // The discounted amount shown here is the price submitPayment later reads back
                // from tvAmount.
                binding.tvAmount.text = it.payAmountDiscountsAfter
                it.payAmountOrigin?.let { po ->
                    orderAmount = po
                }
                // When the discounted and original amounts differ, for example 90.00 against
                // 100.00, the original shows struck through; equal values hide it. A null
                // discounted amount leaves the visibility as it was.
                it.payAmountDiscountsAfter?.let { pa ->
                    if (pa != it.payAmountOrigin) {
                        binding.tvBeforeAmount.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                        binding.tvBeforeAmount.paint.isAntiAlias = true
                        binding.tvBeforeAmount.visibility = View.VISIBLE
                    } else {
                        binding.tvBeforeAmount.visibility = View.GONE
                    }
                }
                // Picking bobpay prepares payApi right away, because the bobpay branch of the
                // payment callback does nothing without it.
                if (it.payChannelCode == "bobpay") {
                    startBobPay()
                }
            }
            // A full refresh is needed because the flags on every row may have changed.
            adapter.notifyDataSetChanged()

        }
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
        binding.tvAmount.text = orderAmount
        binding.lvPayList.layoutManager = LinearLayoutManager(this)
        binding.lvPayList.adapter = adapter
        // Adds a 0.5dp gap under each row.
        binding.lvPayList.addItemDecoration(ItemSpacingDecoration())
        // The arrow hides itself as soon as it is tapped, so the hidden channels are appended to
        // the list only once.
        binding.tvArrowAbove.setOnClickListener {
            it.visibility = View.GONE
            payTypeList?.channelDiscountsHiddenList?.let { l ->
                if (l.isNotEmpty()) {
                    adapter.data.addAll(l)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.componentOrderBottom.setROnClickListener {

            AnalyticsTracker.onClickEvent("btn_order_pay", AgreementConfig.getUserId().toString(), DateUtils2.formatNow("yyyy-MM-dd HH-mm-ss"))
            submitPayment()
        }
        // Starts the load after the list and its listeners are wired.
        loadPayTypes()
    }

    private fun loadPayTypes() {
        PayModule.apiService.getPayTypes(PayTypeListParam(orderId, "app"))
            .compose(RxTransformers.bindLifecycle(this))
            .subscribe(object : ApiCallback<PayTypeListBean>() {
                override fun onError(e: ApiException?) {

                    // Error code 1001 shows a dialog that can't be dismissed by tapping outside:
                    // cancel closes the screen, confirm sends the same request again. Any other
                    // error, including a null exception, shows the message and finishes.
                    if (e?.errorCode == 1001) {
                        HeaderImgDialog.Builder(supportFragmentManager)
                            .setTitle("网络加载失败")
                            .setDesc("网络加载失败，请先检查您的网络")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setCancelOutside(false)
                            .setCancelListener(object : AbstractDismissible() {
                                override fun onCancel() {
                                    finish()
                                }
                            })
                            .setConfirmListener(object : AbstractDismissible() {
                                // The confirm listener's onCancel override is what runs the retry.
                                override fun onCancel() {
                                    loadPayTypes()
                                }
                            })
                            .show()
                    } else {
                        ToastUtils.show(e?.errorMessage)
                        finish()
                    }
                }

                // A null response or an empty show list leaves the list empty and the arrow
                // hidden.
                override fun onSuccess(t: PayTypeListBean?) {
                    t?.let { tl ->
                        payTypeList = tl
                        tl.channelDiscountsShowList?.let { list ->
                            if (list.isNotEmpty()) {
                                // A row the response already flags as default wins. Otherwise the
                                // first row is flagged, so flags [0,0,0] become [1,0,0].
                                var bean = list.find { it.defaultFlag == 1 }
                                if (bean == null) {
                                    list[0].defaultFlag = 1
                                    bean = list[0]
                                }
                                bean?.let {
                                    // orderAmount and tvAmount change only if the discounted
                                    // amount is non-null; otherwise tvAmount keeps the amount from
                                    // the intent.
                                    it.payAmountDiscountsAfter?.let { pa ->
                                        orderAmount = pa
                                        binding.tvAmount.text = orderAmount
                                        if (pa != it.payAmountOrigin) {
                                            binding.tvBeforeAmount.paint.flags =
                                                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                            binding.tvBeforeAmount.paint.isAntiAlias = true
                                            binding.tvBeforeAmount.text =
                                                "￥${it.payAmountOrigin}"
                                            binding.tvBeforeAmount.visibility = View.VISIBLE
                                        } else {
                                            binding.tvBeforeAmount.visibility = View.GONE
                                        }
                                    }
                                    if (it.payChannelCode == "bobpay") {
                                        startBobPay()
                                    }
                                }
                                // Rows are set after the flag is chosen, so the list renders the
                                // preselected row.
                                adapter.setList(list)
                                tl.channelDiscountsHiddenList?.let { l ->
                                    if (l.isNotEmpty()) {
                                        binding.tvArrowAbove.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Creates the client at most once and reuses it later. Each call forwards the activity's
     * current intent to it.
     */
    private fun startBobPay() {
        if (payApi == null) {
            val result = BobPayManager.createApi(
                this, "YOUR_BOBPAY_APP_ID", false
            )
            // On any other status payApi stays null, and the next bobpay selection tries createApi
            // again.
            if (result.status() == BobPayResultCode.Status.SUCCESS) {
                payApi = result.data as BjPayClient
            }
        }
        payApi?.handleIntent(intent, this)
    }

    /**
     * Returns silently when no row is selected or its code is null. The channel code maps to a
     * numeric paymentId; both union_agg wallet codes first check that their app is installed and
     * share 47, and any unlisted code, such as "unionpay", falls through to 5.
     */
    private fun submitPayment() {
        val bean = adapter.data.find { it.defaultFlag == 1 } ?: return
        val channelCode = bean.payChannelCode ?: return
        val paymentId = when (channelCode) {
            "union_agg_wechatPay" -> {
                if (!PayManager.isPayAppInstalled(2, this)) {
                    ToastUtils.show("微信App未安装")
                    return
                }
                47
            }
            "union_agg_aliPay" -> {
                if (!PayManager.isPayAppInstalled(1, this)) {
                    ToastUtils.show("支付宝App未安装")
                    return
                }
                47
            }
            "wechat" -> 3
            "alipay" -> 1
            "bobpay" -> 17
            "abcpay" -> 15
            "union_agg_unionPay" -> 50
            else -> 5
        }
        // This code skips createOnlinePayment and goes straight to the mini program. With orderId
        // "123" and amount "90.00" the query starts
        // "platformOrderNo=123&paymentAmount=90.00&evidence=" and ends with "&terminalType=1".
        if (channelCode == "union_agg_wechatPay") {
            val param = "platformOrderNo=$orderId&paymentAmount=${binding.tvAmount.text}&evidence=${
                AgreementConfig.getEvidence()
            }&terminalType=1"
            PayManager.launchWxMiniProgram(this, param, this)
        } else {
            val price = binding.tvAmount.text.toString()
            // On success the response is routed by channel code. returnData feeds the union_agg,
            // unionpay and abcpay branches, result feeds wechat and alipay, and returnHtml feeds
            // bobpay. An empty field calls onFailure, and codes with no branch do nothing. On
            // error only the message is shown.
            PayManager.createOnlinePayment(price, paymentId, orderId, payTypeList?.id, null,
                this, {
                    when (channelCode) {
                        "union_agg_aliPay",
                        "union_agg_unionPay" -> {
                            if (it?.returnData.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                PayManager.payWithUnionAgg(
                                    this,
                                    channelCode,
                                    it?.returnData ?: "",
                                    this
                                )
                            }
                        }
                        "wechat" -> {
                            if (it?.result.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                val req = JsonUtils.fromJson(it?.result, WxReq::class.java)
                                PayManager.payWithWeChat(
                                    this, req, this
                                )
                            }
                        }
                        "bobpay" -> {
                            if (it?.returnHtml.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                // If payApi was never created, this branch does nothing and shows
                                // no failure.
                                payApi?.let { api ->
                                    val jsonObject = JSONObject()
                                    jsonObject.put("scenecode", "111")
                                    BobPayConfig.debug = false
                                    PayManager.payWithBjPay(
                                        api, jsonObject.toString(), it?.returnHtml ?: "", this
                                    )
                                }
                            }
                        }

                        "unionpay" -> {
                            if (it?.returnData.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                PayManager.startUnionPay(this, it?.returnData ?: "", "00")
                            }
                        }

                        "abcpay" -> {
                            if (it?.returnData.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                // The flag is raised before the launch so that returning to this
                                // screen triggers the onResume check.
                                pendingPayCheck = true
                                PayManager.payWithAbc(
                                    this,
                                    it?.returnData ?: "",
                                    it?.returnHtml,
                                    this
                                )
                            }
                        }
                        "alipay" -> {
                            if (it?.result.isNullOrEmpty()) {
                                onFailure()
                            } else {
                                PayManager.payWithAliPay(
                                    this,
                                    it?.result ?: "",
                                    this
                                )
                            }
                        }
                    }
                }, {
                    ToastUtils.show(it?.errorMessage)
                })
        }
    }

    /**
     * A "pay_result" extra is compared ignoring case: "success" goes to the order check, while
     * "fail" and "cancel" only show a toast. Other values, or no extras, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        payApi?.handleIntent(intent, this)
        if (data?.extras != null) {
            val r = data.extras?.getString("pay_result")
            if (r != null) {
                if (r.equals("success", ignoreCase = true)) {
                    confirmOrderPayment()
                } else if (r.equals("fail", ignoreCase = true)) {
                    onFailure()
                } else if (r.equals("cancel", ignoreCase = true)) {
                    onCancel()
                }
            }
        }
    }

    /**
     * After the default back handling, the order detail screen is opened with the same orderId.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Router.startWithContext(this, "/order/orderDetail", bundleOf("orderId" to orderId))
    }

    /**
     * setIntent lets later handleIntent calls in startBobPay and onActivityResult see this intent
     * rather than the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val data = intent?.data
        // A null scheme compares unequal here. For a matching scheme, errCode "0000" leads to the
        // order check, "1000" to cancel, and anything else, including a missing code, to failure.
        if (intent?.data?.scheme.equals("szxdalipay")) {
            val errCode = data?.getQueryParameter("errCode")
            if (errCode == "0000") {
                confirmOrderPayment()
            } else if (errCode == "1000") {
                onCancel()
            } else {
                onFailure()
            }
        }
        payApi?.handleIntent(intent, this)
    }

    /**
     * The check runs only when the selected row is abcpay and DeviceCheck.isSupported returns
     * false. In every other case the flag is still cleared, so no check follows.
     */
    override fun onResume() {
        super.onResume()
        if (pendingPayCheck) {
            pendingPayCheck = false
            val bean = adapter.data.find { it.defaultFlag == 1 }
            if (bean?.payChannelCode == "abcpay") {
                if (!DeviceCheck.isSupported(this)) {
                    PayManager.checkOrderPayment(
                        orderId, this,
                        {
                            onSuccess()
                        }, {
                            onFailure()
                        }, {
                            onCancel()
                        })
                }
            }
        }
    }

    override fun onResult(code: String?, data: String?) {
    }

    // The order status reported by the server decides whether the payment went through
    private fun confirmOrderPayment() {
        PayManager.checkOrderPayment(
            orderId, this,
            {
                onSuccess()
            }, {
                onFailure()
            }, {
                onCancel()
            })
    }

    /**
     * Only shows a toast; the screen stays open so another channel can be tried.
     */
    override fun onCancel() {
        ToastUtils.show("支付取消")
    }

    override fun onFailure() {
        ToastUtils.show("支付失败")
    }

    /**
     * Opens the result page with the success flag and orderId, posts event 212993 and then closes
     * this screen, so back navigation does not return here.
     */
    override fun onSuccess() {
        Router.startWithContext(
            this, "/order/pay_result", bundleOf("EXTRA_PAY_SUCCESS" to true, "EXTRA_ORDER_ID" to orderId)
        )
        EventDispatcher.getInstance().post(Event<Any>(212993))
        finish()
    }

    /**
     * "00" is confirmed through the order check rather than trusted directly, "11" counts as
     * cancel and any other code as failure. A null result is ignored.
     */
    override fun onResult(result: PayResult?) {
        if (result != null) {
            when (result.code) {
                "00" -> {
                    confirmOrderPayment()
                }
                "11" -> {
                    onCancel()
                }
                else -> {
                    onFailure()
                }
            }
        }
    }

    /**
     * The base loading hooks are mapped to the global LoadingUtils indicator.
     */
    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    /**
     * Sets only the bottom offset, converted from 0.5dp to pixels by DensityUtil, so a gap appears
     * below every row, including the last.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = DensityUtil.dp2px(0.5f)
        }
    }

}
