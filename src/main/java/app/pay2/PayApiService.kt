package app.pay2

import com.synonor.network.responseHandle.BaseResponse
import com.synonor.pay.bean.OnlinePaymentBean
import com.synonor.pay.bean.OnlinePaymentParam
import com.synonor.pay.bean.PayTypeListBean
import com.synonor.pay.bean.PayTypeListParam
import com.synonor.pay.bean.PaymentResultBean

import app.http.Endpoint
import app.http.Payload

import app.reactive.Stream

import okhttp3.t

/**
 * @description 支付api
 *
 */
interface PayApiService {

    /**
     * Fetches the cashier desk's payment types for the given parameters.
     */
    @Endpoint("/changzheng-pay-center-api/api/cashier/desk/config/get")
    fun getPayTypes(@Payload param: PayTypeListParam): Stream<BaseResponse<PayTypeListBean>>

    @Endpoint("changzheng-order-proxy-api/api/payment/online/payment")
    fun createOnlinePayment(@Payload param: OnlinePaymentParam): Stream<BaseResponse<OnlinePaymentBean>>

    /**
     * Queries an online payment's result; the path says the server also updates it.
     */
    @Endpoint("/changzheng-pay-center-api/api/payment/online/paymentResultQueryAndUpdate")
    fun queryPaymentResult(@Payload param: t): Stream<BaseResponse<PaymentResultBean>>
}
