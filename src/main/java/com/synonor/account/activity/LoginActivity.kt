/*
 * Hosts one login screen that swaps SMS-code, password and organization fragments into a single
 * container, and keeps loginMode in step with whichever fragment was shown last. The first
 * fragment comes from the fromSources extra, whose default depends on the channel; the same value
 * is read again in onNewIntent. The toolbar back button, the right-hand text switch and the WeChat
 * button all branch on loginMode, so each show method sets it before updateSwitchButton reads it.
 * accountType from the launching extras decides whether the right-hand text is a register link (1)
 * or the SMS/password switch.
 */
package com.synonor.account.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.synonor.account.databinding.ActivityLoginBinding
import com.synonor.account.fragment.OrganizationLoginFragment
import com.synonor.account.fragment.PasswordLoginFragment
import com.synonor.account.fragment.SmsLoginFragment
import com.synonor.account.loginHelper.AccountHelper
import analytics.AnalyticsTracker
import app.base.fragment.BaseFragment
import app.account.AgreementConfig
import loading.LoadingUtils
import app.config.AppConfig
import app.login4.WeChatChecker
import res.ColorIds as ColorRes
import res.Drawables as DrawableRes
import res.ViewIds
import app.router.core.Router
import app.util.DateUtils2
import app.util.FragmentUtils
import app.util.ToastUtils
import app.util.ToolbarInsetHelper
import base.activity.BaseActivity
import androidx.core.content.ContextCompat

/**
 * 登录页面
 * 支持短信验证码登录和账号密码登录两种方式切换
 */
@Route(path = "/account/LoginActivity")
class LoginActivity : BaseActivity() {

    /**
     * The first read of binding inflates the layout and calls setContentView, so the screen's
     * content is attached only once some lifecycle method touches binding.
     */
    private val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    // 0：短信验证码登录，1：账号密码登录，2：企业组织登录
    private var loginMode: Int = 0
    /**
     * Stays null when the intent has no extras at all; when extras exist but lack the key,
     * Bundle.getInt gives 0. With null, showSmsLogin still refreshes the switch, but
     * showPasswordLogin does not.
     */
    private var accountType: Int? = 0

    companion object

    var phone: String = ""

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val extras = intent?.extras
        accountType = extras?.getInt("accountType")
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun initHead() {

        // 设置Toolbar
        val drawable = ContextCompat.getDrawable(this, DrawableRes.backIcon)
        binding.toolbar.setNavigationIcon(drawable)

        // Back only leaves the screen in password mode. From SMS (0) or organization (2) mode it
        // logs an event and swaps in the password fragment, so the password form acts as this
        // screen's root.
        binding.toolbar.setNavigationOnClickListener {
            when (loginMode) {
                1 -> {
                    // 账号密码登录状态下直接返回
                    onBackPressed()
                }

                else -> {
                    AnalyticsTracker.trackEvent(
                        "btn_password_back",
                        AgreementConfig.getUserId() ?: "",
                        DateUtils2.getNowString()
                    )
                    showPasswordLogin()
                }
            }
        }

        // For organization accounts the right-hand text becomes a register link. Neither show
        // method overwrites it afterwards, since both skip updateSwitchButton when accountType is
        // 1.
        if (accountType == 1) {
            // 设置右侧注册按钮
            binding.tvRightText.apply {
                text = "企业账户注册"
                setOnClickListener {
                    Router.startWithContext(this@LoginActivity, "/account/organizationRegister")
                }
            }
        }

    }

    override fun initView() {
        super.initView()

        // 应用 padding 到 toolbar
        ToolbarInsetHelper.applyInsets(
            binding.toolbar,
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        ImmersionBar.with(this)
            .navigationBarEnable(false)
            .statusBarDarkFont(true)
            .statusBarColor(ColorRes.statusBar)
            .fitsSystemWindows(false)
            .init()


        // 处理来源参数
        val fromSources = intent?.getIntExtra(
            "fromSources",
            when (AppConfig.channel) {
                "1003", "1001" -> 1
                else -> 0
            }
        )
        // fromSources falls back to 1 (password) for channels "1003" and "1001" and to 0 (SMS)
        // otherwise, so the screen opens on a different form per channel unless the caller passes
        // the extra.
        handleFromSources(fromSources)


        // 微信登录按钮始终隐藏，仅部分渠道设置点击事件
        val showWeChatLogin =
            AppConfig.channel == "1002" || AppConfig.channel == "1003"

        // The agreement box is read from the fragment that matches loginMode. In organization mode
        // (2), or when that fragment is not found, the check counts as unticked and the toast is
        // shown.
        binding.btWechatLogin.apply {
            visibility = View.GONE
            if (showWeChatLogin) {
                setOnClickListener {
                    // 检查协议状态
                    val isAgreementChecked = when (loginMode) {
                        0 -> {
                            val smsLoginFragment = FragmentUtils.findFragment(
                                supportFragmentManager,
                                SmsLoginFragment::class.java
                            ) as? SmsLoginFragment
                            smsLoginFragment?.isAgreementChecked() ?: false
                        }

                        1 -> {
                            val passwordLoginFragment = FragmentUtils.findFragment(
                                supportFragmentManager,
                                PasswordLoginFragment::class.java
                            ) as? PasswordLoginFragment
                            passwordLoginFragment?.isAgreementChecked() ?: false
                        }

                        else -> false
                    }

                    // 如果协议未勾选，提示用户勾选
                    if (!isAgreementChecked) {
                        ToastUtils.showToast("请勾选同意相关隐私政策条款")
                        return@setOnClickListener
                    }

                    if (WeChatChecker.isWeChatInstalled(this@LoginActivity)) {
                        AccountHelper.instance.loginByType(4, 1)
                    } else {
                        ToastUtils.showToast("请先安装微信客户端")
                    }
                }
            }
        }


        // 根据渠道设置登录页面背景
        when (AppConfig.channel) {
            "1002" -> {
                binding.loginRootView.setImageResource(DrawableRes.loginBackground)
            }

            else -> {
                // A resource id of 0 clears any image, so only channel "1002" gets a background
                // picture.
                binding.loginRootView.setImageResource(0)
            }
        }


    }

    /**
     * 处理来源参数
     */
    private fun handleFromSources(fromSources: Int?) {
        // Only 0 and 1 are handled; null or any other value leaves the current fragment and
        // loginMode untouched.
        when (fromSources) {
            0 -> {
                // 显示短信验证码登录
                showSmsLogin()
            }

            1 -> {
                // 显示账号密码登录
                showPasswordLogin()
            }
        }
    }

    /**
     * 显示组织登录Fragment
     */
    fun showOrganizationLogin() {
        // Sets mode 2 but neither refreshes the right-hand text nor logs a page view. The text
        // therefore keeps the label and tap target set for the previous mode.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.newInstance(OrganizationLoginFragment::class.java, null),
            ViewIds.fragmentContainer,
            false
        )
        loginMode = 2
    }

    /**
     * 显示账号密码登录Fragment
     */
    fun showPasswordLogin() {
        // Only the password fragment receives this activity's launching extras, including
        // accountType; the other two fragments get none.
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.newInstance(
                PasswordLoginFragment::class.java,
                intent?.extras
            ),
            ViewIds.fragmentContainer,
            false
        )
        // loginMode must be set before updateSwitchButton, which reads it to choose the label and
        // the tap target. With the old value, the text would point back at the form that is now
        // shown.
        loginMode = 1
        
        if (accountType == 0) {
            updateSwitchButton()
        }

        // 页面埋点
        AnalyticsTracker.trackPage(
            "page_password_login",
            "", "",
            DateUtils2.getNowString()
        )
    }

    /**
     * 显示短信验证码登录Fragment
     */
    private fun showSmsLogin() {
        FragmentUtils.replaceFragment(
            supportFragmentManager,
            BaseFragment.newInstance(SmsLoginFragment::class.java, null),
            ViewIds.fragmentContainer,
            false
        )
        // Set before updateSwitchButton for the same reason as in showPasswordLogin. Unlike there,
        // the switch is also refreshed when accountType is null.
        loginMode = 0
        if (accountType != 1) {
            updateSwitchButton()
        }
        // 页面埋点
        AnalyticsTracker.trackPage(
            "page_smscode_login",
            "", "",
            DateUtils2.getNowString()
        )
    }

    /**
     * 处理新Intent（当Activity已存在时调用）
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only fromSources is read from the new intent. setIntent is not called, so
        // showPasswordLogin still forwards the extras of the original launch, and accountType
        // keeps its first value.
        val fromSources = intent?.getIntExtra(
            "fromSources",
            (when (AppConfig.channel) {
                "1003", "1001" -> 1

                else -> 0
            })
        )
        // 重新处理来源参数
        handleFromSources(fromSources)
    }

    /**
     * 更新切换按钮
     */
    private fun updateSwitchButton() {
        // The analytics event fires when the switch is configured, not when it is tapped. For
        // example, showSmsLogin sets mode 0, which labels the text for password login and logs
        // btn_smscode_transform_password at once. In mode 2 nothing matches, so the text and
        // listener stay as they were.
        when (loginMode) {
            0 -> {
                binding.tvRightText.apply {
                    text = "账号密码登录"
                    // 埋点
                    val userId = AgreementConfig.getUserId()
                    AnalyticsTracker.trackEvent(
                        "btn_smscode_transform_password",
                        userId ?: "",
                        DateUtils2.getNowString()
                    )
                    setOnClickListener {
                        showPasswordLogin()
                    }
                }
            }

            1 -> {
                binding.tvRightText.apply {
                    text = "验证码登录"
                    // 埋点
                    val userId = AgreementConfig.getUserId()
                    AnalyticsTracker.trackEvent(
                        "btn_password_transform_smscode",
                        userId ?: "",
                        DateUtils2.getNowString()
                    )
                    setOnClickListener {
                        showSmsLogin()
                    }
                }
            }
        }
    }
}
