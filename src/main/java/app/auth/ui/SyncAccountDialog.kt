/*
 * Asks the user to allow this app to reuse existing authentication data, then submits the matching
 * request. newInstance stores certificationType, and optionally businessType and
 * qualificationName, in arguments. onCreate reads them back, onCreateView picks the title from
 * certificationType, and the authorize button dispatches on the same value to one of four
 * requests. Every request shows the server's error message on failure and closes the dialog on
 * success. Real-name and enterprise successes also post a string event on the default EventBus
 * before closing.
 */
package app.auth.ui

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.account.AgreementConfig
import app.agreement.AgreementNavigator
import app.auth.api.AuthModule
import app.config.AppConfig
import com.synonor.network.responseHandle.ApiCallback
import app.picker.StringIds
import app.picker.ThemeIds
import app.rx.RxTransformers
import app.util.ToastUtils
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.bean.AuthBusinessInfo
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.QualificationsAuthenticationInfo
import com.synonor.authentication.bean.RealNameAuthenticationInfo
import com.synonor.authentication.databinding.FragmentSyncAccountDialogBinding
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.OrganizationDetailInfo
import org.greenrobot.eventbus.EventBus

class SyncAccountDialog: DialogFragment() {

    private lateinit var binding: FragmentSyncAccountDialogBinding

    /**
     * Defaults to 1, both here and when the argument is missing. The values handled are 1, 2, 3
     * and 16.
     */
    var certificationType: Int = 1

    var qualificationName: String? = null

    var businessType: Int? = null

    companion object {
        /**
         * Null optional values are left out of the bundle rather than stored.
         */
        fun newInstance(
            certificationType: Int,     // 认证类型
            businessType: Int? = null,
            qualificationName: String? = null
        ): SyncAccountDialog {
            return SyncAccountDialog().apply {
                arguments = Bundle().apply {
                    putInt("certificationType", certificationType)
                    businessType?.apply { putInt("businessType", this) }
                    qualificationName?.apply { putString("qualificationName", this) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which onCreate satisfies.
        setStyle(STYLE_NO_TITLE, ThemeIds.dialogTheme)
        arguments?.apply {                                        // 参数获取
            certificationType = getInt("certificationType", 1)
            // getInt returns 0 for a missing key, so when arguments exist, businessType becomes 0
            // rather than null if newInstance received no businessType.
            businessType = getInt("businessType")
            qualificationName = getString("qualificationName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSyncAccountDialogBinding.inflate(inflater, container, false)
        // Any other type gives an empty title. Tapping authorize then does nothing, because
        // submitByCertificationType has no branch for it either.
        val title = when(certificationType) {
            1 ->  {
                getString(StringIds.get_sync_account_authorize_real_name, AppConfig.appName)
            }
            2 -> {
                "基于统一的账号服务体系，企业认证信息可同步在“${AppConfig.appName}”内使用"
            }
            // A null qualificationName leaves that part of the sentence empty.
            3 -> "授权使用企业认证资料进行${qualificationName ?: ""}？"
            16 -> "基于统一的账号服务体系，电子签名信息可同步在“${AppConfig.appName}”内使用"
            else -> ""
        }
        binding.tvTitle.text = title
        binding.tvAgreeAuthorize.setOnClickListener { onAuthorizeClicked(it) }
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.tvAgreementPrivacyAgreement2.setOnClickListener { onPrivacyAgreementClicked(it) }   //隐私协议
        binding.tvAgreementPrivacyAgreement6.setOnClickListener { onUserAgreementClicked(it) }      //用户服务协议
        binding.tvAgreementPrivacyAgreement4.setOnClickListener { onThirdAgreementClicked(it) }     //第三方信息共享清单
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = this.attributes
            params.gravity = Gravity.CENTER
            val display = this.windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            // Width is 83% of the display width, truncated: a 1080-pixel display gives 896 pixels.
            // Height and the other attributes keep their values.
            params.width = (point.x * 0.83).toInt()
            this.attributes = params
        }
    }

    /**
     * 同意授权点击
     */
    private fun onAuthorizeClicked(view: View) {
        submitByCertificationType()
    }

    /**
     * 关闭点击
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * 隐私协议
     */
    private fun onPrivacyAgreementClicked(view: View) {
        context?.let { AgreementNavigator.openPrivacyAgreement(it) }
    }

    /**
     * 用户协议
     */
    private fun onUserAgreementClicked(view: View) {
        context?.let { AgreementNavigator.openUserAgreement(it) }
    }

    /**
     * 第三方信息共享清单
     */
    private fun onThirdAgreementClicked(view: View) {
        context?.let { AgreementNavigator.openThirdPartySharingList(it) }
    }

    private fun submitByCertificationType() {
        when (certificationType) {
            1 -> {     // 实名认证
                submitRealNameAuth()
            }
            2 -> {    // 企业认证
                submitEnterpriseAuth()
            }
            3 -> {       // 认证资质
                submitQualificationAuth()
            }
            16 -> {      // 电子签名
                confirmAuthorization()
            }
        }
    }

    /**
     * 提交实名认证信息
     */
    private fun submitRealNameAuth() {
        // Copies the name, card number and card type from the other system's real-name record. Any
        // null link in that chain leaves the field null.
        val params = AuthenticationBusinessParam().apply {
            authType = 1
            realNameAuthenticationInfo = RealNameAuthenticationInfo().apply {
                userName = AuthHelper.accountAuthDetailInfo?.otherOSRealNameAuthentication?.userName
                cardNumber = AuthHelper.accountAuthDetailInfo?.otherOSRealNameAuthentication?.cardNumber
                cardType = AuthHelper.accountAuthDetailInfo?.otherOSRealNameAuthentication?.cardType
            }
        }
        AuthModule.authService.authenticateBusiness(params)
            .compose(RxTransformers.defaultTransformer())
            .subscribe(object : ApiCallback<AuthBusinessInfo>() {
                override fun onSuccess(data: AuthBusinessInfo?) {
                    data?.let {
                        // The token is refreshed only when the server asks for it and the dialog
                        // is still attached to an activity.
                        if (it.rebuildTokenFlag == true && activity != null) {   // 需要更新token
                            AgreementConfig.getUserInfo().apply {
                                // A null or empty new token keeps the stored token, but the user
                                // info is saved again anyway.
                                if (!it.newToken.isNullOrEmpty()) { token = it.newToken!! }
                                AgreementConfig.saveUserInfo(this)
                            }
                        }
                    }
                    // Posted after every success, even with a null body, and before the dialog
                    // closes.
                    EventBus.getDefault().post("real_name_notify")
                    dismiss()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    /**
     * 提交企业认证信息
     */
    private fun submitEnterpriseAuth() {
        // Only the organization id from the other system's enterprise record is sent, and it may
        // be null.
        val organizationDetailInfo = OrganizationDetailInfo().apply {
            organizationId = AuthHelper.accountAuthDetailInfo?.otherOsEnterpriseAuthentication?.organizationId
        }
        AuthModule.authService.authorizeOrg(organizationDetailInfo)
            .compose(RxTransformers.defaultTransformer())
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    EventBus.getDefault().post("enterprise_notify")
                    dismiss()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    /**
     * 提交资质认证信息
     */
    private fun submitQualificationAuth() {
        val params = AuthenticationBusinessParam().apply {
            authType = 3
            // businessType is the value read in onCreate, so it is 0 when none was given.
            qualificationsAuthenticationInfoDTO = QualificationsAuthenticationInfo(businessType)
        }
        AuthModule.authService.authenticateBusiness(params)
            .compose(RxTransformers.defaultTransformer())
            .subscribe(object : ApiCallback<AuthBusinessInfo>() {
                override fun onSuccess(data: AuthBusinessInfo?) {
                    dismiss()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    /**
     * 提交电子签名信息
     */
    private fun confirmAuthorization() {
        // Takes no parameters. Success closes the dialog without posting any event.
        AuthModule.authService.grantElectronicSignatureAuth()
            .compose(RxTransformers.defaultTransformer())
            .subscribe(object : ApiCallback<Any>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
                override fun onSuccess(data: Any?) {
                    dismiss()
                }
            })
    }

}
