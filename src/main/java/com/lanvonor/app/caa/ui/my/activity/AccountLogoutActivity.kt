/*
 * Handles account deletion behind a confirmation step. Tapping tvOk opens a MemberCommonDialog,
 * and only the dialog's 继续 action calls AccountHelper.accountLogout. The lambda passed to that
 * call hides the form, shows a success message with an icon and then calls AgreementConfig.logout.
 * The binding is created lazily on first access in initView, and that access also sets the content
 * view.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityLogoutAccountBinding
import com.lanvonor.app.caa.widget.dialog.MemberCommonDialog
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.account.AgreementConfig

/**
 * @ClassName : AccountLogoutActivity
 * @Description : 账号注销
 */

class AccountLogoutActivity : BaseActivity() {

    companion object {
        //注销弹窗
        private fun showLogoutConfirm(activity: AccountLogoutActivity, binding: ActivityLogoutAccountBinding, it: View) {
            Tracker.onClick(it)
            MemberCommonDialog(activity,
                "您已了解注销风险，并继续执行该操作",
                "继续") {
                    AccountHelper.instance.accountLogout(activity, {
                        binding.llContainer.visibility = View.GONE
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvStatus.text = "账号注销成功"
                        val unInstallDrawable = ContextCompat.getDrawable(
                            activity,
                            R.mipmap.icon_account_logout_success
                        )
                        // setCompoundDrawables draws nothing for a drawable without bounds. The
                        // bounds are set to the drawable's minimum size so the icon appears at its
                        // natural size above the text, and a null drawable skips this step.
                        unInstallDrawable?.setBounds(0, 0, unInstallDrawable.minimumWidth, unInstallDrawable.minimumHeight)
                        binding.tvStatus.setCompoundDrawables(null, unInstallDrawable, null, null)
                        // This runs only after the views have switched to the success state, so
                        // the message is on screen before the stored account state is changed.
                        AgreementConfig.logout(activity)
                    })
                }.show()
        }
    }

    // 通过反射加载布局并设置为内容视图
    private val binding by lazy {
        val viewBinding = ActivityLogoutAccountBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLogoutAccountBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("账号注销")
            .create()
    }

    override fun initView() {
        binding.apply {
            tvOk.setOnClickListener {
                // Passes the binding, which is the apply receiver, together with the clicked view,
                // so the companion function can both record the click and later swap the layout.
                showLogoutConfirm(this@AccountLogoutActivity, this, it)
            }
        }
    }

}
