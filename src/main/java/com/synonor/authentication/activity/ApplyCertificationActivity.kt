/*
 * Shows the account's certification screen: a real-name row and a one-item list of organization
 * certification types. Each onResume fetches the account auth detail through AuthHelper, then sets
 * the real-name status text and icon and flags the organization item as certified. A tap on the
 * real-name row opens the display page or starts the real-name check. A tap on an item with action
 * 1 starts enterprise certification. The EventBus strings "real_name_notify" and
 * "enterprise_notify" rerun onResume to refresh the state.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.lanvonor.app.caa.R
import app.router.core.Router
import app.util.ActivityNavigator
import base.activity.BaseActivity
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.adapter.OrganizationCertAdapter
import com.synonor.authentication.bean.info.OrganizationCertInfo
import com.synonor.authentication.databinding.ActivityApplyCertificationBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApplyCertificationActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            ActivityNavigator.startActivity(context, ApplyCertificationActivity::class.java)
        }
    }

    /**
     * The first read of binding inflates the layout by reflection and sets it as the content view,
     * so the page shows nothing until initView touches binding.
     */
    private val binding: ActivityApplyCertificationBinding by lazy {
        // 通过反射调用 ViewBinding 的 inflate，并设置为页面内容
        val inflated = ActivityApplyCertificationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityApplyCertificationBinding
        setContentView(inflated.root)
        inflated
    }
    lateinit var context: Context
    private val certAdapter by lazy { OrganizationCertAdapter() }
    private val certList = listOf(
        OrganizationCertInfo(1, "企业认证", "企业、政府单位或其他组织")
    )

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle("申请认证").build()
    }

    override fun initView() {
        super.initView()
        // The click listener below reads context, so a tap before initView would hit an
        // uninitialized lateinit.
        context = this
        binding.rvOrganization.adapter = certAdapter
        certAdapter.setList(certList)

        binding.clRealName.setOnClickListener {
            // This uses the same "done" test as requestAuthState: realNameState true or
            // auditStatus 3. A null accountAuthDetailInfo falls through to the check branch.
            if (AuthHelper.accountAuthDetailInfo?.realNameState == true
                || AuthHelper.accountAuthDetailInfo?.realNameAuthentication?.auditStatus == 3
            ) {
                //查看认证
                Router.startWithContext(this, "/auth/RealNameDisplay")
            } else {
                AuthHelper.checkRealNameAuth(context)
            }
        }

        // The item's action picks the flow. Only action 1 is handled, and a tap on any other item
        // does nothing.
        certAdapter.setOnItemClickListener { _, _, position ->
            when (certAdapter.data[position].action) {
                1 -> {
                    AuthHelper.enterpriseAuthEntry(this)
                }
            }
        }
    }

    private fun requestAuthState() {
        AuthHelper.fetchAccountAuthDetail {
            // If the detail is still null after the fetch, the callback returns early and leaves
            // the old status text and the organization flag as they were.
            val authDetail = AuthHelper.accountAuthDetailInfo ?: return@fetchAccountAuthDetail
            //实名认证状态
            if (authDetail.realNameState == true) {
                binding.tvCertificationState.text = "实名认证已完成"
                binding.tvCertificationState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picker_ic_correct, 0, 0, 0)
            } else {
                val authenticationAuditStatus = authDetail.realNameAuthentication?.auditStatus
                // If realNameState is not true, an audit status of 3 still counts as completed,
                // matching the click rule above.
                if (authDetail.realNameAuthentication != null && authenticationAuditStatus == 3) {
                    binding.tvCertificationState.text = "实名认证已完成"
                    binding.tvCertificationState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picker_ic_correct, 0, 0, 0)
                } else {
                    binding.tvCertificationState.text = "实名认证未完成"
                    binding.tvCertificationState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picker_ic_incorrect, 0, 0, 0)
                }
            }
            //机构认证状态
            val isOrganizationCert = AuthHelper.organizationDetailInfo?.authStatus == 2
            // Index 0 is the only entry in certList. Its cert flag is mutated in place, and
            // notifyItemChanged(0) rebinds just that row.
            certList[0].cert = isOrganizationCert
            certAdapter.notifyItemChanged(0)
        }
    }

    override fun onResume() {
        super.onResume()
        requestAuthState()
    }

    /**
     * Returning true registers the activity with EventBus, which lets subscribe receive posted
     * strings.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * 收到实名或企业认证通知后刷新认证状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(string: String) {
        // Both known strings trigger the same refresh, and any other string is ignored. Calling
        // onResume directly also runs super.onResume again.
        when (string) {
            "real_name_notify" -> {
                onResume()
            }
            "enterprise_notify" -> {
                onResume()
            }
        }
    }
}
