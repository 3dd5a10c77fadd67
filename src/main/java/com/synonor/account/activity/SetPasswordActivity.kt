/*
 * Lets the user set or reset a password after SMS verification. start packs the phone number, the
 * verify-code type and the verification token into extras, and initData reads them back. initView
 * then uses the type and the app channel to pick the title, the radio styling and the account kind
 * sent as enterprise. The complete button stays unclickable until the trimmed input reaches six
 * characters. A tap then checks the password rule, encrypts the password into both password fields
 * and calls resetPassword, and the result is handled according to the verify-code type.
 */
package com.synonor.account.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.synonor.account.databinding.ActivitySetPasswordBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import app.account.AccountModule as AccountApiManager
import app.rx.RxTransformers as RxUtils
import app.account.AgreementConfig
import loading.LoadingUtils
import app.config.AppConfig
import com.synonor.network.responseHandle.ApiCallback
import res.ColorIds as ColorRes
import res.Drawables as DrawableRes
import res.StringIds as StringRes
import app.router.core.Router
import app.util.ActivityNavigator
import app.util.ActivityStack
import util.EncryptUtils
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils
import params.RequestParams
import base.activity.BaseActivity

/**
 * 设置密码
 */
class SetPasswordActivity : BaseActivity() {

    private var verifyCodeType: String? = null
    private var phone: String? = null
    private var verificationToken: String? =null // 短信验证码校验接口返回的token，用作后续接口请求入参

    private val binding: ActivitySetPasswordBinding by lazy {
        ActivitySetPasswordBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var enterpriseType: Int? = null

    companion object {
        /**
         * The three bundle keys must match the ones initData reads; a null argument is stored as
         * null and read back as null.
         */
        fun start(context: Context?, phone: String?, verifyCodeType: String?, verificationToken: String?) {
            val bundle = Bundle()
            bundle.putString("extra_phone_number", phone)
            bundle.putString("VERIFY_CODE_TYPE", verifyCodeType)
            bundle.putString("VERIFY_VERIFICATION_TOKEN", verificationToken)
            ActivityNavigator.startActivity(bundle, context, SetPasswordActivity::class.java)
        }
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun initData(savedInstanceState: Bundle?) {
        intent?.let {
            verifyCodeType = it.getStringExtra("VERIFY_CODE_TYPE")
            phone = it.getStringExtra("extra_phone_number")
            verificationToken = it.getStringExtra("VERIFY_VERIFICATION_TOKEN")
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setLineVisible(false).build()
    }

    override fun initView() {

        // Only types "3" and "23" change the title. Any other type keeps the layout's own text and
        // triggers no navigation on success.
        when (verifyCodeType) {
            "3" -> {
                binding.tvSetPasswordTitle.text = getString(StringRes.setPasswordTitle)
            }
            "23" -> {
                binding.tvSetPasswordTitle.text = getString(StringRes.resetPasswordTitle)
            }
        }

        // 根据渠道设置RadioGroup的单选框样式
        val radioDrawable = when (AppConfig.channel) {
            "1001" -> DrawableRes.radioDrawable1001
            "1002" -> DrawableRes.radioDrawable1002
            "1003" -> DrawableRes.radioDrawable1003
            else -> null
        }
        // Channels without a listed drawable keep the radio buttons' default look.
        radioDrawable?.let { drawableRes ->
            binding.rbPersonal.setButtonDrawable(ContextCompat.getDrawable(this, drawableRes))
            binding.rbOrganization.setButtonDrawable(ContextCompat.getDrawable(this, drawableRes))
        }


        // 根据不同渠道设置企业类型
        when (AppConfig.channel) {
            "1001" -> {
                enterpriseType = 1
            }
            "1002" -> {
                enterpriseType = 0
            }
            "1003" -> {
                // For channel "1003", AgreementConfig decides whether the account-type choice is
                // hidden with a fixed value or shown with personal (0) as the starting value.
                if (AgreementConfig.isAccountTypeSwitchHidden()) {
                    if (AgreementConfig.isPersonalDefault()) {
                        // 隐藏账户类型选择，默认为个人（0）
                        binding.rgAccountType.visibility = View.GONE
                        enterpriseType = 0
                    } else {
                        // 隐藏账户类型选择，默认为机构（1）
                        binding.rgAccountType.visibility = View.GONE
                        enterpriseType = 1
                    }
                } else {
                    // 默认为个人账户
                    enterpriseType = 0
                    // 调整标题约束并显示账户类型选择
                    val layoutParams = binding.tvSetPasswordTitle.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.startToStart = binding.roundEtNewPassword.id
                    // -1 is ConstraintLayout's UNSET value, so the title drops its end constraint
                    // and aligns to the start of the password field.
                    layoutParams.endToEnd = -1

                    binding.tvSetPasswordTitle.layoutParams = layoutParams
                    binding.rgAccountType.visibility = View.VISIBLE
                }
            }
            else -> {
                // Other channels start with enterpriseType null; only the radio listener below can
                // change it afterwards.
                enterpriseType = null
            }
        }

        // 监听RadioGroup变化
        binding.rgAccountType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The listener overrides the channel default only when the checked button changes,
                // so an untouched group keeps the value chosen above.
                binding.rbPersonal.id -> enterpriseType = 0
                binding.rbOrganization.id -> enterpriseType = 1
            }
        }

        binding.btnComplete.setOnClickListener {
            //提交
            KeyboardUtils.hideSoftInput(this)
            if (checkPasswordValid()) {
                // The untrimmed text is what gets validated and sent, while the watcher below
                // counts the trimmed length.
                val newPassword = binding.etNewPassword.text.toString()
                // The same input is encrypted into both confirmPassword and loginPassword because
                // the screen has a single field; phone and verificationToken come straight from
                // the launching extras.
                val request = RequestParams.builder()
                    .add("confirmPassword", EncryptUtils.encrypt(newPassword))
                    .add("loginPassword", EncryptUtils.encrypt(newPassword))
                    .add("encryptType", "1")
                    .add("phone", phone)
                    .add("verificationToken", verificationToken)
                    .add("enterprise", enterpriseType)
                    .build()
                AccountApiManager.getApiService().resetPassword(request).compose(RxUtils.bindLifecycle(this))
                    .subscribe(object : ApiCallback<Any>() {
                        override fun onSuccess(data: Any?) {
                            // 根据verifyCodeType执行不同操作
                            when (verifyCodeType) {
                                "3" -> {
                                    // For type "3" the select-account screen opens while this
                                    // activity stays on the back stack. For "23" both the earlier
                                    // verification screen and this one are closed.
                                    Router.startWithContext(this@SetPasswordActivity, "/account/SelectAccountActivity")
                                }
                                "23" -> {
                                    ActivityStack.getInstance().finishActivity(FetchVerificationCodeActivity::class.java)
                                    finish()
                                }
                            }

                        }

                        override fun onError(err: ApiException?) {
                            // Errors only show the server message; the input and button state stay
                            // as they were, so the user can tap again.
                            ToastUtils.showToast(err?.errorMessage)
                        }
                    })
            }
        }

        // setOnClickListener makes a view clickable, so this line must come after it to keep the
        // button disabled until the watcher sees enough input.
        binding.btnComplete.isClickable = false

        // 监听输入框的变化
        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val newPassword = binding.etNewPassword.text.toString().trim()
                // Example: "12345" leaves the button grey and unclickable, while "123456" makes it
                // primary-coloured and clickable. The full format rule is checked only on submit,
                // by checkPasswordValid.
                if (newPassword.length >= 6) {
                    // 激活按钮
                    binding.btnComplete.setBackgroundColor(ContextCompat.getColor(this@SetPasswordActivity, ColorRes.primary))
                    binding.btnComplete.isClickable = true
                } else {
                    // 禁用按钮
                    binding.btnComplete.setBackgroundColor(ContextCompat.getColor(this@SetPasswordActivity, ColorRes.disabled))
                    binding.btnComplete.isClickable = false
                }
            }
        })
    }

    /**
     * Delegates the format rule to StringUtils.isValidPassword. On failure it shows an error and
     * returns false, so no request is built.
     */
    private fun checkPasswordValid(): Boolean {
        // 检查密码是否符合规范
        if (!StringUtils.isValidPassword(binding.etNewPassword.text)) {
            ToastUtils.showError("密码必须为6-20位数字与字母组合")
            return false
        }

        return true
    }

    override fun showLoading() {
        LoadingUtils.show()
    }
}
