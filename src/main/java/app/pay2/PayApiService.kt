/*
 * Retrofit POST endpoints for payment. They fetch the cashier's pay-type configuration, create an
 * online payment, and query and update a payment's result. Each returns an RxJava Observable of
 * the shared BaseResponse wrapper.
 */
package app.pay2

import com.synonor.network.responseHandle.BaseResponse
import com.synonor.pay.bean.OnlinePaymentBean
import com.synonor.pay.bean.OnlinePaymentParam
import com.synonor.pay.bean.PayTypeListBean
import com.synonor.pay.bean.PayTypeListParam
import com.synonor.pay.bean.PaymentResultBean
import retrofit2.http.POST
import retrofit2.http.Body
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * @description 支付api
 *
 */
interface PayApiService {

    @POST("/changzheng-pay-center-api/api/cashier/desk/config/get")
    fun getPayTypes(@Body param: PayTypeListParam): Observable<BaseResponse<PayTypeListBean>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root.
     */
    @POST("changzheng-order-proxy-api/api/payment/online/payment")
    fun createOnlinePayment(@Body param: OnlinePaymentParam): Observable<BaseResponse<OnlinePaymentBean>>

    /**
     * Takes a raw RequestBody, so the caller builds the content and its media type.
     */
    @POST("/changzheng-pay-center-api/api/payment/online/paymentResultQueryAndUpdate")
    fun queryPaymentResult(@Body param: RequestBody): Observable<BaseResponse<PaymentResultBean>>
}
