/*
 * Declares the user-center account endpoints for Retrofit, each returning an RxJava Observable of
 * the server reply wrapped in BaseResponse. Most calls post a prebuilt RequestBody, so the caller
 * decides its content and media type. One call posts form fields, and one reads a query parameter.
 * A call is sent only when its Observable is subscribed. The interface has no implementation of
 * its own until Retrofit creates one, as AccountModule does in createApi.
 */
package app.account

import com.synonor.account.bean.BingingPhoneBean
import com.synonor.account.bean.CaptchaBean
import com.synonor.network.responseHandle.BaseResponse
import com.synonor.router.model.login.LongMarchUserBean
import com.synonor.router.model.login.OrganizationDetailInfo
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * registerSimpleOrganization's path starts with a slash, so Retrofit resolves it from the host
 * root and drops any path segment of the base URL; the other paths are appended to the base URL.
 */
interface AccountApiService {

    /**
     * 更换手机号码
     */
    @POST("changzheng-user-center-api/api/user/phone/update")
    fun updatePhone(@Body body: RequestBody): Observable<BaseResponse<BingingPhoneBean>>

    /**
     * 注册简易组织
     */
    @POST("/changzheng-user-center-api/api/organization/registerSimpleOrganization")
    fun registerSimpleOrganization(@Body organizationDetailInfo: OrganizationDetailInfo): Observable<BaseResponse<Any>>

    /**
     * 绑定第三方账号
     */
    @POST("changzheng-user-center-api/api/userThird/account/binding")
    fun bindThirdAccount(@Body body: RequestBody): Observable<BaseResponse<Any>>

    // 解绑第三方账号
    @POST("changzheng-user-center-api/api/userThird/account/unbound")
    fun unbindThirdAccount(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 获取用户中心信息
     */
    @GET("changzheng-user-center-api/api/account/app/detail/get")
    fun getAppDetail(@Query("accountId") accountId: String): Observable<BaseResponse<LongMarchUserBean>>

    /**
     * Sent as a form body: loginType becomes one field, and each entry of params becomes a further
     * field. Retrofit leaves out a null loginType and throws on a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("changzheng-user-center-api/login")
    fun loginWithPassword(
        @Field("loginType") loginType: Int?,
        @FieldMap params: HashMap<String, Any>
    ): Observable<BaseResponse<LongMarchUserBean>>

    /**
     * 发送验证码
     */
    @POST("changzheng-user-center-api/api/base/user/machine/captcha/send")
    fun sendCaptcha(
        @Body body: RequestBody
    ): Observable<BaseResponse<String>>

    /**
     * 重置登录密码
     */
    @POST("changzheng-user-center-api/api/register/password/resetV2")
    fun resetPassword(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     *  销毁账号
     */
    @POST("changzheng-user-center-api/api/account/destroy")
    fun destroyAccount():Observable<BaseResponse<Any>>

    /**
     * Posts the captcha entered for checking; the reply's data is parsed into CaptchaBean.
     */
    @POST("changzheng-user-center-api/api/base/user/machine/captcha/checkV2")
    fun checkCaptcha(@Body body: RequestBody):Observable<BaseResponse<CaptchaBean>>

}
