/*
 * Member search screen with its own status-bar-aware toolbar, a share button and an apply button.
 * Applying is gated twice: without AgreementConfig.isAgreed the user is routed to account
 * selection, otherwise the member status in UserSession picks a dialog or the registration flow.
 * Every edit of the search field is forwarded to the MemberQuarryFragment held in the layout's
 * container, and that container is shown only while the text is not blank, with a notice in its
 * place otherwise.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMemberQuarryBinding
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.ui.membership.fragment.MemberQuarryFragment
import com.lanvonor.app.caa.widget.dialog.MemberCommonDialog
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.gyf.immersionbar.ImmersionBar
import com.synonor.authentication.activity.MemberRegisterActivity
import app.account.AgreementConfig
import app.router.core.Router
import app.session.UserSession
import app.util.ActivityNavigator
import app.util.ApplicationHolder
import app.util.ScreenUtils
import app.common.WebPageUrls

class MemberQuarryActivity : BaseActivity() {
    // 反射调用 ViewBinding 的 inflate，并设为内容视图
    private val binding by lazy {
        val binding = ActivityMemberQuarryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMemberQuarryBinding
        setContentView(binding.root)
        binding
    }

    private val mMemberQuarryFragment by lazy {
        // Looked up once on first use and then cached; the container must already hold a
        // MemberQuarryFragment, or the cast throws.
        supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as MemberQuarryFragment
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // With the immersive status bar set up above, the title row is padded by the status bar
        // height so it sits below the bar.
        binding.linTitle.setPadding(0, ScreenUtils.statusBarHeight(), 0, 0)
        binding.btBack.setOnClickListener {
            finish()
        }
        binding.tvToolbarTitle.text = "会员查询"

        binding.ivRightBt.setOnClickListener {
            // The share content is fixed: app name, tagline, the icon bitmap and the download page
            // URL, so it does not depend on any search state.
            ShareBottomDialog(
                ShareBean(
                    "星海运动官方平台",
                    "下载星海运动APP，一站获取权威资讯。",
                    BitmapFactory.decodeResource(
                        ApplicationHolder.getResources(),
                        R.mipmap.icon
                    ),
                    null,
                    WebPageUrls.downloadPageUrl
                ),
                4,
                this
            ).show()
        }

        binding.tvApply.setOnClickListener {
            if(AgreementConfig.isAgreed) {
                // Status 0 gets the existing-member dialog, and 3, 4 and 5 (under review, rejected,
                // awaiting payment) get the already-applied dialog. Any other value opens registration.
                when(UserSession.user.memberStatus) {
                    // Both dialogs open MembershipDetailsActivity from their action and differ
                    // only in message and button text.
                    0 -> MemberCommonDialog(this, "您已是星海运动联盟单位会员", "会员信息", 2) { MembershipDetailsActivity.start(this) }.show()
                    3, 4, 5 -> MemberCommonDialog(this, "您已提交过入会申请", "点击查看", 2) { MembershipDetailsActivity.start(this) }.show()
                    else -> MemberRegisterActivity.launch(this)
                }
            } else {
                Router.navigateInContext(this, "/account/SelectAccountActivity")
            }
        }
        binding.etQuarry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The fragment is searched before the visibility switch and for every value, blank
                // text included; for "   " it receives the spaces while the results stay hidden
                // behind the notice.
                mMemberQuarryFragment.searchByKeyword(s.toString())
                if (s.isNullOrBlank()) {
                    binding.constraintLayoutNotice.visibility = View.VISIBLE
                    binding.fragmentContainerView.visibility = View.GONE
                } else {
                    binding.constraintLayoutNotice.visibility = View.GONE
                    binding.fragmentContainerView.visibility = View.VISIBLE
                }
            }

        })
    }

    companion object {
        fun start(context: Context?) {
            ActivityNavigator.start(context, MemberQuarryActivity::class.java)
        }
    }
}
