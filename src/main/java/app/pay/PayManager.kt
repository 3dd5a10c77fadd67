/*
 * Starts payments through several channels and routes their results to PayListenerRegistry. Most
 * pay methods first register the listener and then hand off to a payment SDK. The outcome comes
 * back later through handler for Alipay, through handleUnionResult for a result query string, or
 * through PayForwardingCommand, and each notification empties the registry. Order payment checks
 * and online payment creation go through PayModule.apiService as Rx streams, bound to a BaseView's
 * lifecycle when one is given.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.Toast
import app.base.view.BaseView
import app.pay2.PayModule
import app.router.core.Router
import app.util.JsonUtils
import app.util.PayUrls
import app.util.SpUtils
import com.alipay.sdk.app.PayTask
import com.synonor.network.responseHandle.ApiException
import com.synonor.pay.AliPayResult
import com.synonor.pay.WxReq
import com.synonor.pay.bean.OnlinePaymentBean
import com.synonor.pay.bean.OnlinePaymentParam
import com.synonor.pay.bean.PaymentResultBean
import com.synonor.router.RouterService
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import bjpay.BjPayClient
import abcpay.DeviceCheck
import unionpay.UnionPayLauncher
import app.rx.RxTransformers
import app.config.AppConfig
import params.RequestParams
import com.synonor.network.responseHandle.ApiCallback
import unionagg.ResultCallback
import unionagg.UnionPayClient
import unionagg.UnionPayRequest
import java.util.concurrent.TimeUnit

/**
 * 支付管理器：封装多渠道支付、在线支付创建、订单支付结果查询、回调处理
 */
object PayManager {

    /**
     * Maps the Alipay result map to a registry notification: resultStatus 9000 notifies success,
     * 6001 cancel, and anything else, including null, failure. Messages come from doAliPay's
     * worker thread and are handled on the looper this handler was created on.
     */
    val handler = object : Handler() {
        override fun handleMessage(msg: android.os.Message) {
            @Suppress("UNCHECKED_CAST")
            val result = AliPayResult(msg.obj as Map<String?, String?>)
            result.result
            when (result.resultStatus) {
                "9000" -> PayListenerRegistry.notifySuccess()
                "6001" -> PayListenerRegistry.notifyCancel()
                else -> PayListenerRegistry.notifyFailure()
            }
        }
    }

    private fun doAliPay(activity: Activity, orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, which is why payWithAliPay runs this on a new
        // Thread. The result map is passed to handler so listeners are notified on the handler's
        // thread rather than the worker; what is not read by handleMessage.
        val map = PayTask(activity).payV2(orderInfo, true)
        val msg = Message()
        msg.what = 111
        msg.obj = map
        handler.sendMessage(msg)
    }

    /**
     * 通过路由打开支付 H5 页面
     */
    fun openWebView(activity: Activity?, aliPayH5: String?, listener: PayListener?) {
        // A null or empty URL does nothing; otherwise the router service opens it with the given
        // title and all four flags false.
        if (aliPayH5.isNullOrEmpty()) return
        (Router.navigate("/webview/openWebView") as? RouterService)?.open(
            activity,
            aliPayH5,
            "请您支付",
            false,
            false,
            false,
            false,
        )
    }

    /** 农行支付 */
    fun payWithAbc(activity: Activity, tokenId: String, aliPayH5: String?, listener: PayListener?) {
        // Registered before the app check so the outcome can reach it on either path. If the ABC
        // app is absent and no URL is given, nothing is launched and the listener stays pending.
        if (listener != null) PayListenerRegistry.addListener(listener)
        val callbackDeepLink = PayUrls.callbackUrl()
        // With the app installed, payment is launched in it with tokenId; otherwise the H5
        // fallback URL is opened.
        if (DeviceCheck.isAbcInstalled(activity)) {
            DeviceCheck.launchAbcPay(
                activity,
                callbackDeepLink,
                "com.synonor.pay.activity.AbcPayCallbackActivity",
                "pay",
                tokenId,
            )
        } else {
            openWebView(activity, aliPayH5, listener)
        }
    }

    /** 支付宝支付 */
    fun payWithAliPay(activity: Activity, info: String, listener: PayListener) {
        PayListenerRegistry.addListener(listener)
        Thread { doAliPay(activity, info) }.start()
    }

    /** BjPay 支付，返回码非 0 时回调失败 */
    fun payWithBjPay(bjPay: BjPayClient, scenecode: String, result: String, listener: PayListener) {
        // Only a non-zero code is reported, and directly to this listener rather than through the
        // registry; code 0 triggers no callback here.
        val statCode = bjPay.pay(result, scenecode).code
        if (statCode != 0) {
            listener.onFailure()
        }
    }

    /** 检查指定渠道的支付应用是否已安装 */
    fun isPayAppInstalled(channel: Int, context: Context): Boolean {
        val packageManager = context.packageManager
        // Channel 1 checks Alipay and 3 UnionPay; every other value, e.g. 2 or 0, checks the
        // WeChat package.
        val packageName = when (channel) {
            1 -> "com.eg.android.AlipayGphone"
            3 -> "com.unionpay"
            else -> "com.tencent.mm"
        }
        return try {
            // getPackageInfo throws when the package is absent, so the catch turns not-installed
            // into false.
            packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    /** 解析支付回调结果字符串，按 STT 状态码通知监听器 */
    fun handleUnionResult(unionResult: String?) {
        if (unionResult.isNullOrEmpty()) return
        // Example: "STT=0000&Msg=ok" splits into two tokens, STT yields 0000 and success is
        // notified. A pair whose value contains '=' splits into more than two parts and is
        // skipped; a later STT overrides an earlier one.
        val tokens = unionResult.trim().split("&")
        if (tokens.isEmpty()) return

        var status: String? = null
        for (token in tokens) {
            val parts = token.split("=")
            if (parts.size == 2) {
                when (parts[0]) {
                    "STT" -> status = parts[1]
                    // Msg 与 TokenId 不参与结果判断
                    "Msg", "TokenId" -> {}
                }
            }
        }

        // Without an STT pair no listener is notified and registered listeners stay pending. 0000
        // maps to success, 9999 to cancel, and any other code to failure.
        if (status != null) {
            when (status) {
                "0000" -> PayListenerRegistry.notifySuccess()
                "9999" -> PayListenerRegistry.notifyCancel()
                "PA500401" -> PayListenerRegistry.notifyFailure()
                else -> PayListenerRegistry.notifyFailure()
            }
        }
    }

    /** 查询订单支付结果 */
    fun checkOrderPayment(
        orderId: String?,
        view: BaseView?,
        onPaySuccess: () -> Unit,
        onPayError: () -> Unit,
        onPayCancel: () -> Unit,
    ) {
        // A null or empty orderId returns without a request. The result is delayed 500 ms before
        // delivery; with a view the stream follows its lifecycle, and without one it runs unbound.
        if (orderId.isNullOrEmpty()) return
        PayModule.apiService
            .queryPaymentResult(RequestParams.builder().add("orderId", orderId).jsonBody())
            .delay(500L, TimeUnit.MILLISECONDS)
            .compose(if (view == null) RxTransformers.none() else RxTransformers.bindTo(view))
            .subscribe(PaymentResultCallback(onPaySuccess, onPayError))
    }

    /** 创建在线支付 */
    fun createOnlinePayment(
        paymentAmount: String,
        payType: Int? = null,
        orderId: String? = null,
        goodsName: String? = null,
        type: Int? = null,
        view: BaseView? = null,
        OnSuccess: (OnlinePaymentBean?) -> Unit,
        OnFail: (ApiException?) -> Unit,
    ) {
        // Both branches send the same request and differ only in whether they bind to the view's
        // lifecycle. OnlinePaymentCallback forwards the bean or the exception unchanged.
        view?.also {
            PayModule.apiService
                .createOnlinePayment(OnlinePaymentParam(paymentAmount, payType, orderId, goodsName, type))
                .compose(RxTransformers.bindTo(view))
                .subscribe(OnlinePaymentCallback(OnSuccess, OnFail))
        } ?: run {
            PayModule.apiService
                .createOnlinePayment(OnlinePaymentParam(paymentAmount, payType, orderId, goodsName, type))
                .compose(RxTransformers.none())
                .subscribe(OnlinePaymentCallback(OnSuccess, OnFail))
        }
    }

    /** 聚合支付 */
    fun payWithUnionAgg(activity: Activity, type: String, requestParams: String, listener: ResultCallback) {
        // Unknown type values do nothing. The aliPay variant hands requestParams to the aggregated
        // client with mode 04, and its result goes to the ResultCallback, not the registry.
        when (type) {
            "union_agg_aliPay" -> {
                val client = UnionPayClient.getInstance(activity).setListener(listener)
                val request = UnionPayRequest().also {
                    it.mode = "04"
                    it.params = requestParams
                }
                client.pay(request)
            }
            "union_agg_unionPay" -> {
                // contains is a substring check on the raw JSON text. After parsing, a missing or
                // null tn becomes an empty string, which is passed to the launcher with server
                // mode 00.
                if (requestParams.contains("tn")) {
                    val jsonObject = JsonUtils.toMap(requestParams)
                    startUnionPay(activity, jsonObject["tn"] as String? ?: "", "00")
                }
            }
        }
    }

    fun startUnionPay(activity: Activity, tn: String, serverMode: String) {
        UnionPayLauncher.launch(activity, null, null, tn, serverMode)
    }

    /** 微信小程序支付 */
    fun launchWxMiniProgram(activity: Activity, requestParams: String, listener: PayListener?) {
        // Registers the listener before launching so the mini program's outcome can be delivered.
        // requestParams is appended as-is to the page path's query string.
        if (listener != null) PayListenerRegistry.addListener(listener)
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID"
        req.path = "/appPay/pages/appPayIndex?" + requestParams
        val platform = SpUtils.getString("net_state", AppConfig.environment())
        // The stored net_state, defaulting to AppConfig.environment(), picks miniprogramType: prod
        // gives 0 and any other value gives 2.
        if (platform == "prod") {
            req.miniprogramType = 0
        } else {
            req.miniprogramType = 2
        }
        api.sendReq(req)
    }

    fun payWithWeChat(
        activity: Activity,
        weChatPayBean: WxReq?,
        listener: PayListener,
    ) {
        val wxApi = WXAPIFactory.createWXAPI(activity, null)
        // Returns before registering, so when WeChat is missing the listener gets no callback; the
        // only feedback is the toast.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show()
            return
        }
        PayListenerRegistry.addListener(listener)
        // A null bean leaves every field except packageValue null, and the request is still sent.
        val request = PayReq().also {
            it.appId = weChatPayBean?.appid
            it.partnerId = weChatPayBean?.partnerid
            it.prepayId = weChatPayBean?.prepayid
            it.packageValue = "Sign=WXPay"
            it.nonceStr = weChatPayBean?.noncestr
            it.timeStamp = weChatPayBean?.timestamp
            it.sign = weChatPayBean?.sign
        }
        wxApi.sendReq(request)
    }

    /** 在线支付创建结果回调 */
    class OnlinePaymentCallback(
        private val successCallback: (OnlinePaymentBean?) -> Unit,
        private val failCallback: (ApiException?) -> Unit,
    ) : ApiCallback<OnlinePaymentBean>() {
        override fun onError(e: ApiException?) {
            failCallback.invoke(e)
        }

        override fun onSuccess(t: OnlinePaymentBean?) {
            successCallback.invoke(t)
        }
    }

    /**
     * Errors are only printed. Callbacks fire only for paymentStatus 3 (success) or 2 (error);
     * null or any other status calls neither.
     */
    private class PaymentResultCallback(
        private val successCallback: () -> Unit,
        private val failCallback: () -> Unit,
    ) : ApiCallback<PaymentResultBean>() {
        override fun onError(e: ApiException?) {
            e?.printStackTrace()
        }

        override fun onSuccess(t: PaymentResultBean?) {
            when (t?.paymentStatus) {
                3 -> successCallback.invoke()
                2 -> failCallback.invoke()
            }
        }
    }
}
