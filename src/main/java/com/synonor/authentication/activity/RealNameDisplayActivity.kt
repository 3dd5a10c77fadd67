/*
 * Shows the already-bound real-name state. The certification button is restyled as bound, and the
 * stored name and ID number from AuthHelper.accountAuthDetailInfo are passed through
 * ColorUtils.maskText before display.
 */
package com.synonor.authentication.activity

import androidx.core.content.ContextCompat
import base.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.authentication.AuthHelper
import com.lanvonor.app.caa.R
import com.synonor.authentication.databinding.ActivityRealNameDisplayBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.auth.util.ColorUtils

/**
 * Description:实名认证说明
 */
@Route(path = "/auth/RealNameDisplay")
class RealNameDisplayActivity : BaseActivity() {
    private val binding by lazy { ActivityRealNameDisplayBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
                .setTitle("实名认证")
                .create()
    }

    override fun initView() {
        binding.layoutRealName.tvCertButton.text = "已绑定"
        binding.layoutRealName.tvCertButton.delegate.setBackgroundColor(ContextCompat.getColor(this, R.color.auth_bound_button_background))
        binding.layoutRealName.tvCertButton.setTextColor(ContextCompat.getColor(this, R.color.auth_bound_button_text))

        val userName = AuthHelper.accountAuthDetailInfo?.realNameAuthentication?.userName
        val idNo = AuthHelper.accountAuthDetailInfo?.realNameAuthentication?.cardNumber

        // Both calls start the range at index 1. The name's end is its full length, while the ID's
        // end is one less, leaving its last character outside the range. For an 18-character ID
        // the range is 1 to 17; with no stored info the end is 0.
        binding.layoutRealName.tvOrganizationType.text = ColorUtils.maskText(userName, 1, userName?.length ?: 0)
        binding.layoutRealName.tvOrganizationDescribe.text = ColorUtils.maskText(idNo, 1, idNo?.length?.minus(1) ?: 0)
    }
}
