/*
 * Offers two entry points to the login screen, passing accountType 1 from the enterprise button
 * and 0 from the personal one. LoginActivity reads that extra in initData to decide whether its
 * right-hand text is a register link or the SMS/password switch.
 */
package com.synonor.account.activity

import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.account.databinding.ActivitySelectAccountBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.router.core.Router
import base.activity.BaseActivity

@Route(path = "/account/SelectAccountActivity")
class SelectAccountActivity : BaseActivity() {
    private val binding: ActivitySelectAccountBinding by lazy {
        ActivitySelectAccountBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setLineVisible(false).build()
    }

    override fun initView() {
        binding.loginEnterprise.setOnClickListener {
            Router.startWithContext(this@SelectAccountActivity, "/account/LoginActivity", bundleOf(
                "accountType" to 1))
        }
        binding.loginPersonal.setOnClickListener {
            Router.startWithContext(this@SelectAccountActivity, "/account/LoginActivity", bundleOf(
                "accountType" to 0))
        }
    }
}
