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

import kk.o_2
import kk.t

import oh.f_2

/**
 * Every call returns f_2 wrapping a BaseResponse. AuthServiceImpl applies k and b to that value to
 * subscribe.
 */
interface AuthApi {
    /**短信*/
    @o_2("/changzheng-user-center-api/api/base/user/send")
    fun sendSms(
        @kk.a_2 param: UserSendSmsParam
    ): f_2<BaseResponse<Any?>?>

    @o_2("/changzheng-user-center-api/api/account/joinOrganization")
    fun joinOrganization(
        @kk.a_2 param: JoinOrganizationParam
    ): f_2<BaseResponse<Any?>?>

    /**查询用户电子签章授权信息*/
    @kk.f_2("/changzheng-user-center-api/api/account/electronic/signature/auth/get")
    fun getElectronicSignatureAuth(): f_2<BaseResponse<AuthElectronicSignatureInfo?>?>

    /**名称查询企业信息*/
    @kk.f_2("/changzheng-user-center-api/api/organization/qcc/queryDetailByName")
    fun queryDetailByName(
        @t("keyword") keyword: String?
    ): f_2<BaseResponse<OrganizationDetailInfo?>?>

    /**个人添加证书信息*/
    @o_2("/changzheng-user-center-api/api/userCertificate/addUserCertificate")
    fun addUserCertificate(@kk.a_2 param: AddUserCertificateParam): f_2<BaseResponse<Any>>

    /**关键字模糊查询*/
    @o_2("/changzheng-user-center-api/api/organization/qcc/fuzzySearch")
    fun fuzzySearch(@kk.a_2 param: QccFuzzySearchParam?): f_2<BaseResponse<ConditionBean<QccFuzzySearchInfo?>?>?>

    /**申请会员*/
    @o_2("/changzheng-user-center-api/api/member/applyJoinMember")
    fun applyJoinMember(@kk.a_2 param: MemberOrgTypeParam): f_2<BaseResponse<Any?>?>

    @o_2("changzheng-user-center-api/api/authentication/business")
    fun authenticateBusiness(@kk.a_2 param: AuthenticationBusinessParam): f_2<BaseResponse<AuthBusinessInfo?>?>

    /**获取机构类型列表*/
    @kk.f_2("/changzheng-user-center-api/api/member/listMemberOrgType")
    fun listMemberOrgType(): f_2<BaseResponse<MutableList<MemberOrgTypeInfo?>?>?>

    /**获取机构详情*/
    @kk.f_2("/changzheng-user-center-api/api/organization/organizationDetail")
    fun getOrganizationDetail(): f_2<BaseResponse<OrganizationDetailInfo?>?>

    /**授权*/
    @kk.f_2("changzheng-user-center-api/api/account/electronic/signature/auth/grant")
    fun grantElectronicSignatureAuth(): f_2<BaseResponse<Any?>?>

    /**获取账户详情*/
    @kk.f_2("/changzheng-user-center-api/api/account/accountAuthDetail")
    fun getAccountAuthDetail(): f_2<BaseResponse<AccountAuthDetailInfo?>?>

    /**组织校验接口*/
    @kk.f_2("/changzheng-user-center-api/api/organization/checkCreditCode")
    fun checkCreditCode(@t("unifiedCreditCode") unifiedCreditCode: String): f_2<BaseResponse<OrganizationDetailInfo?>?>

    //授权企业
    @o_2("/changzheng-user-center-api/api/account/authorizeOrg")
    fun authorizeOrg(@kk.a_2 param: OrganizationDetailInfo?): f_2<BaseResponse<Any?>?>

    /**
     * This path is under changzheng-basic-center-api, while every other call here uses
     * changzheng-user-center-api.
     */
    @o_2("changzheng-basic-center-api/api/dic/extend/getCardTypeList")
    fun getCardTypeList(): f_2<BaseResponse<List<CredentialsBean?>?>?>

    /**
     * 企业信息补录
     */
    @o_2("changzheng-user-center-api/api/organization/updateOrganization")
    fun updateOrganization(@kk.a_2 param: OrganizationDetailInfo?): f_2<BaseResponse<Any?>?>
}
