/*
 * Declares the Retrofit endpoints for SMS, organization, membership, certificate and
 * electronic-signature calls. Retrofit builds the implementation from these annotations when
 * AuthModule.createApi runs, and no request is sent until the returned Observable is subscribed.
 * @Body parameters are serialized by whatever converter the shared Retrofit instance carries. A
 * null @Query value, such as keyword, is left out of the URL rather than sent empty. Nullable type
 * arguments like OrganizationDetailInfo? or List<...>? let the data field come back as null, so
 * callers must handle null even on success.
 */
package app.auth.api

import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.info.AccountAuthDetailInfo
import com.synonor.authentication.bean.info.AuthElectronicSignatureInfo
import com.synonor.authentication.bean.info.MemberOrgTypeInfo
import com.synonor.authentication.bean.param.AddUserCertificateParam
import com.synonor.authentication.bean.param.JoinOrganizationParam
import com.synonor.authentication.bean.param.MemberOrgTypeParam
import com.synonor.authentication.bean.param.UserSendSmsParam
import com.synonor.base.model.ConditionBean
import com.synonor.network.responseHandle.BaseResponse
import com.synonor.router.model.auth.QccFuzzySearchInfo
import com.synonor.router.model.auth.QccFuzzySearchParam
import com.synonor.router.model.login.OrganizationDetailInfo
import com.synonor.router.model.match.CredentialsBean
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET



/**
 * Every call returns an Observable wrapping a BaseResponse. AuthServiceImpl applies compose and
 * subscribe to that value.
 */
interface AuthApi {
    /**短信*/
    @POST("/changzheng-user-center-api/api/base/user/send")
    fun sendSms(
        @Body param: UserSendSmsParam
    ): Observable<BaseResponse<Any>>

    /**
     * As with sendSms, the data field is typed Any, so callers get no structured payload from this
     * call.
     */
    @POST("/changzheng-user-center-api/api/account/joinOrganization")
    fun joinOrganization(
        @Body param: JoinOrganizationParam
    ): Observable<BaseResponse<Any>>

    /**查询用户电子签章授权信息*/
    @GET("/changzheng-user-center-api/api/account/electronic/signature/auth/get")
    fun getElectronicSignatureAuth(): Observable<BaseResponse<AuthElectronicSignatureInfo>>

    /**名称查询企业信息*/
    @GET("/changzheng-user-center-api/api/organization/qcc/queryDetailByName")
    fun queryDetailByName(
        @Query("keyword") keyword: String?
    ): Observable<BaseResponse<OrganizationDetailInfo?>>

    /**个人添加证书信息*/
    @POST("/changzheng-user-center-api/api/userCertificate/addUserCertificate")
    fun addUserCertificate(@Body param: AddUserCertificateParam): Observable<BaseResponse<Any>>

    /**关键字模糊查询*/
    @POST("/changzheng-user-center-api/api/organization/qcc/fuzzySearch")
    fun fuzzySearch(@Body param: QccFuzzySearchParam?): Observable<BaseResponse<ConditionBean<QccFuzzySearchInfo>>>

    /**申请会员*/
    @POST("/changzheng-user-center-api/api/member/applyJoinMember")
    fun applyJoinMember(@Body param: MemberOrgTypeParam): Observable<BaseResponse<Any>>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of from the host root. It reaches the same place as the slash-prefixed paths only
     * when the base URL has no path segment of its own.
     */
    @POST("changzheng-user-center-api/api/authentication/business")
    fun authenticateBusiness(@Body param: AuthenticationBusinessParam): Observable<BaseResponse<AuthBusinessInfo>>

    /**获取机构类型列表*/
    @GET("/changzheng-user-center-api/api/member/listMemberOrgType")
    fun listMemberOrgType(): Observable<BaseResponse<List<MemberOrgTypeInfo>?>>

    /**获取机构详情*/
    @GET("/changzheng-user-center-api/api/organization/organizationDetail")
    fun getOrganizationDetail(): Observable<BaseResponse<OrganizationDetailInfo>>

    /**授权*/
    @GET("changzheng-user-center-api/api/account/electronic/signature/auth/grant")
    fun grantElectronicSignatureAuth(): Observable<BaseResponse<Any>>

    /**获取账户详情*/
    @GET("/changzheng-user-center-api/api/account/accountAuthDetail")
    fun getAccountAuthDetail(): Observable<BaseResponse<AccountAuthDetailInfo>>

    /**组织校验接口*/
    @GET("/changzheng-user-center-api/api/organization/checkCreditCode")
    fun checkCreditCode(@Query("unifiedCreditCode") unifiedCreditCode: String): Observable<BaseResponse<OrganizationDetailInfo?>>

    //授权企业
    @POST("/changzheng-user-center-api/api/account/authorizeOrg")
    fun authorizeOrg(@Body param: OrganizationDetailInfo?): Observable<BaseResponse<Any>>

    /**
     * Goes to the basic-center service rather than the user center. It is a POST with no body, and
     * its relative path is resolved against the base URL in the same way as authenticateBusiness.
     */
    @POST("changzheng-basic-center-api/api/dic/extend/getCardTypeList")
    fun getCardTypeList(): Observable<BaseResponse<List<CredentialsBean>?>>

    /**
     * 企业信息补录
     */
    @POST("changzheng-user-center-api/api/organization/updateOrganization")
    fun updateOrganization(@Body param: OrganizationDetailInfo?): Observable<BaseResponse<Any>>
}
