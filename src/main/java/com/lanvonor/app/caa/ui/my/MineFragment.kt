/*
 * Builds the personal-centre screen: an account header, four counters, a membership-status row and
 * a grid of entry points, each of which opens another screen. initViews wires the static parts
 * once. Every time the fragment becomes visible, onVisibilityChanged reads AgreementConfig to
 * choose between personal-account, organization-account and logged-out handling, and starts the
 * matching requests; their callbacks write straight into the binding. loadMemberDetail stores its
 * result through UserSession.save, and the certificate and membership-entry handlers later read
 * member status from UserSession.getMemberDetail(), so those taps depend on the last stored
 * detail. Most taps that need an account redirect to the "/account/SelectAccountActivity" route
 * when the user is not logged in.
 */
package com.lanvonor.app.caa.ui.my

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.databinding.FragmentMineBinding
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.ui.my.activity.AttentionAndFansActivity
import com.lanvonor.app.caa.ui.my.activity.CalendarActivity
import com.lanvonor.app.caa.ui.my.activity.CertificateSearchActivity
import com.lanvonor.app.caa.ui.my.activity.CollectionActivity
import com.lanvonor.app.caa.ui.my.activity.HistoryActivity
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.ui.my.activity.MessageActivity
import com.lanvonor.app.caa.ui.my.activity.SettingActivity
import com.lanvonor.app.caa.ui.my.bean.UserInfoDataBean
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.lanvonor.app.caa.ui.training.TrainingActivity
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.activity.MemberRegisterActivity
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import com.synonor.router.model.login.LongMarchUserBean
import app.util.ActivityNavigator
import app.util.AppUtils
import app.util.ApplicationHolder
import app.util.ScreenUtils
import app.util.ToastUtils
import app.fragment.MemberDialogFragment
import app.common.Analytics
import app.common.CommonHelper
import app.util.ConversionUtils as StatusChecker
import app.common.WebPageUrls
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import app.router.core.Router
import app.account.AgreementConfig
import app.image.ImageLoader
import app.rx.RxTransformers
import com.synonor.network.responseHandle.ApiCallback
import app.session.UserSession

class MineFragment : BaseFragment() {
    /**
     * The binding is resolved through FragmentBindingDelegate from the binding class, so every
     * access assumes the content view has already been inflated.
     */
    private val binding: FragmentMineBinding by FragmentBindingDelegate(FragmentMineBinding::class.java)
    
    override fun initViews(view: View) {
        // Pushes the title row down by the status-bar height so it is not drawn under the status
        // bar.
        binding.rootTitle.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
        // Builds the version label by prefixing the version name, e.g. a version name of 1.2.0
        // shows as "当前版本V1.2.0".
        binding.tvVersion.text = "当前版本V${AppUtils.getVersionName()}"
        initClickListeners()
    }
    
    override fun getContentViewId(bundle: Bundle?): Int {
        return R.layout.fragment_mine
    }
    
    /**
     * Reloads the header, counters and membership row on every visible transition rather than
     * once, so the data catches up after the user logs in, logs out or changes membership
     * elsewhere.
     */
    override fun onVisibilityChanged(visible: Boolean, isInit: Boolean, fromUser: Boolean) {
        // Returns before the content view exists because every branch below touches the binding;
        // hidden transitions also do nothing.
        if (!visible || contentView == null) return
        
        if (AgreementConfig.isLoggedIn()) {
            if (AgreementConfig.isPersonalAccount()) {
                AccountHelper.instance.fetchAccountInfo(view = this, callBackSuccess = { bean ->
                    applyUserInfo(bean)
                })
                // Runs right after the account request is issued, so it sets the recruiting row
                // and hides the member mark first; applyUserInfo can then show the mark again when
                // the account callback runs.
                showRecruitingState()
            } else {
                AuthHelper.fetchOrganizationDetail(this) {
                    val info = AuthHelper.organizationDetailInfo
                    ImageLoader.load(
                        binding.ivHeader, 
                        info.organizationIcon, 
                        R.mipmap.icon_default_user_header
                    )
                    binding.tvName.text = info.organizationName ?: info.accountPhone
                    binding.tvLabel.visibility = View.GONE
                }
                // Only organization accounts request member detail; personal accounts never
                // refresh UserSession here and keep the recruiting row.
                loadMemberDetail()
            }
            // Counters are fetched for both account types, but only when logged in; logged-out
            // counters are zeroed by updateLoginState instead.
            loadUserStats()
        } else {
            showRecruitingState()
        }
        
        // Runs after the requests are started. For a logged-in user it shows tvLabel, which an
        // organization callback arriving afterwards hides again.
        updateLoginState(AgreementConfig.isLoggedIn())
    }
    
    /**
     * Shows or hides header views for the given login state; only the logged-out branch also
     * resets content, zeroing the counters, setting the "点击登录" prompt and restoring the default
     * avatar.
     */
    private fun updateLoginState(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            binding.ivHeader.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvHomePage.visibility = View.VISIBLE
            // tvLogin is hidden in both branches, matching its click branch, which does nothing.
            binding.tvLogin.visibility = View.GONE
            binding.tvRegisterOranizationAccount.visibility = View.GONE
        } else {
            binding.tvAttention.text = "0"
            binding.tvFans.text = "0"
            binding.tvCollection.text = "0"
            binding.tvHistory.text = "0"
            binding.ivHeader.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.text = "点击登录"
            binding.tvLabel.visibility = View.GONE
            binding.tvHomePage.visibility = View.GONE
            binding.tvLogin.visibility = View.GONE
            binding.tvRegisterOranizationAccount.visibility = View.VISIBLE
            binding.ivHeader.setImageResource(R.mipmap.icon_default_user_header)
        }
    }
    
    /**
     * A null bean leaves the header unchanged. Missing account info falls back to the default
     * avatar, and a missing nickname falls back to the phone number.
     */
    private fun applyUserInfo(bean: LongMarchUserBean?) {
        bean?.let {
            ImageLoader.load(
                binding.ivHeader, 
                it.getAccountInfo()?.accountIcon, 
                R.mipmap.icon_default_user_header
            )
            binding.tvName.text = it.getAccountInfo()?.accountNick ?: it.getAccountInfo()?.accountPhone
            binding.tvLabel.visibility = View.VISIBLE
            // A missing registerDays shows as one day, e.g. a null value renders "注册天数1天".
            val days = it.getAccountInfo()?.registerDays ?: 1
            binding.tvLabel.text = "注册天数${days}天"
            // The member mark depends only on whether StatusChecker.isOne accepts
            // getWhetherMember(); any other result hides it.
            binding.ivMemberMark.visibility = if (StatusChecker.isOne(it.getWhetherMember())) View.VISIBLE else View.GONE
        }
    }
    
    private fun loadUserStats() {
        // A null user ID is replaced with an empty string. If getUserInfo returns null, the safe
        // calls skip subscribing and the counters keep their previous text.
        ApiServiceHolder.getService().getUserInfo(AgreementConfig.getUserId().orEmpty())
            ?.compose(RxTransformers.scopeOf(this))
            ?.subscribe(object : ApiCallback<UserInfoDataBean>() {
                override fun onSuccess(bean: UserInfoDataBean?) {
                    bean?.let {
                        // Each counter is shown as the plain string form of its number from
                        // contactInfo.
                        binding.tvAttention.text = "${it.contactInfo.follow}"
                        binding.tvFans.text = "${it.contactInfo.fans}"
                        binding.tvCollection.text = "${it.contactInfo.collect}"
                        binding.tvHistory.text = "${it.contactInfo.history}"
                        // A positive unread count shows the dot. INVISIBLE keeps the dot's layout
                        // space, so the message icon does not shift when it toggles.
                        if (it.contactInfo.unreadMessage > 0) {
                            binding.ivMessagePoint.visibility = View.VISIBLE
                        } else {
                            binding.ivMessagePoint.visibility = View.INVISIBLE
                        }
                    }
                }
                
                // Failures only show the error message as a toast; counters keep their previous
                // values.
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }
    
    private fun loadMemberDetail() {
        ApiServiceHolder.getService().getMemberDetail()
            .compose(RxTransformers.scopeOf(this))
            .subscribe(object : ApiCallback<MemberDetailBean>() {
                override fun onSuccess(bean: MemberDetailBean?) {
                    // The session copy is saved before the UI is updated, so click handlers see
                    // the new status even if the view update below is skipped.
                    bean?.let { UserSession.save(it) }
                    // 会员状态 0 表示已入会
                    when (bean?.getMemberStatus()) {
                        0 -> {
                            binding.tvOrganizationName.text = bean?.getOrganizationName() ?: ""
                            binding.tvApplyMemberShip.visibility = View.GONE
                        }
                        // These three statuses share one layout that shows a label and a "查看详情"
                        // button; showMemberDetailState picks the text by status.
                        3, 4, 5 -> {
                            showMemberDetailState(bean)
                        }
                        else -> {
                            showRecruitingState()
                        }
                    }
                    // Recomputed after the when, so the mark is visible only for status 0 and
                    // overrides whatever the branch set.
                    binding.ivMemberMark.visibility = if (bean?.getMemberStatus() == 0) View.VISIBLE else View.GONE
                }
                
                // On error the membership row and UserSession are left as they were, and only a
                // toast is shown.
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }
            })
    }
    
    private fun showMemberDetailState(bean: MemberDetailBean?) {
        binding.ivMemberMark.visibility = View.GONE
        binding.tvApplyMemberShip.apply {
            visibility = View.VISIBLE
            text = "查看详情"
        }
        // Maps 3 to under review, 4 to rejected and 5 to awaiting payment; any other value clears
        // the label.
        binding.tvOrganizationName.text = when (bean?.getMemberStatus()) {
            3 -> "审核中"
            4 -> "审核拒绝"
            5 -> "待缴费"
            else -> ""
        }
    }
    
    /**
     * Shared default for logged-out users, personal accounts and organization statuses outside 0
     * and 3 to 5. It hides the member mark and offers "申请入会".
     */
    private fun showRecruitingState() {
        binding.ivMemberMark.visibility = View.GONE
        binding.tvOrganizationName.text = "招募中…"
        binding.tvApplyMemberShip.apply {
            visibility = View.VISIBLE
            text = "申请入会"
        }
    }
    
    /**
     * Three buttons get their own handlers; all other tappable views go through the shared
     * clickListener and are dispatched by view id.
     */
    private fun initClickListeners() {
        setClickListeners()
        binding.tvEnterName.setOnClickListener {
            onSignClick(it)
        }
        
        binding.tvShare.setOnClickListener {
            onShareClick(it)
        }
        
        binding.tvSetting.setOnClickListener {
            onSettingClick(it)
        }
    }
    
    private fun setClickListeners() {
        with(binding) {
            ivMessage.setOnClickListener(clickListener)
            ivHeader.setOnClickListener(clickListener)
            tvName.setOnClickListener(clickListener)
            tvLabel.setOnClickListener(clickListener)
            tvHomePage.setOnClickListener(clickListener)
            linearLayoutAttention.setOnClickListener(clickListener)
            linearLayoutFans.setOnClickListener(clickListener)
            linearLayoutCollection.setOnClickListener(clickListener)
            linearLayoutHistory.setOnClickListener(clickListener)
            tvLogin.setOnClickListener(clickListener)
            tvMemberShipCertificate.setOnClickListener(clickListener)
            tvMineSignUp.setOnClickListener(clickListener)
            tvMineOrder.setOnClickListener(clickListener)
            tvApplyMemberShip.setOnClickListener(clickListener)
            constraintMemberShipStatus.setOnClickListener(clickListener)
            tvCalendar.setOnClickListener(clickListener)
            tvSearchCertificate.setOnClickListener(clickListener)
            tvRegisterOranizationAccount.setOnClickListener(clickListener)
        }
    }
    
    /**
     * Initialized when the fragment is constructed, so it is already set when initViews calls
     * setClickListeners, even though it is declared later.
     */
    private val clickListener = View.OnClickListener { v ->
        onMainClick(v)
    }
    
    /**
     * Logs the tap with Tracker before anything else. A detached fragment then returns early, so
     * no branch runs without a context.
     */
    private fun onMainClick(view: View) {
        Tracker.onClick(view)
        val context = context ?: return
        
        when (view.id) {
            binding.ivMessage.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    Analytics.trackEvent(requireContext(), "click_wd_xx", Analytics.buildParams())
                    ActivityNavigator.startActivity(context, MessageActivity::class.java)
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            // Avatar, name and label share one target: personal accounts open their own page and
            // organization accounts open "/auth/CompanyBasicInfo".
            binding.ivHeader.id, binding.tvName.id, binding.tvLabel.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    if (AgreementConfig.isPersonalAccount()) {
                        AccountMainActivity.start(getHostActivity())
                    } else {
                        Router.navigate(getHostActivity(), "/auth/CompanyBasicInfo")
                    }
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.tvHomePage.id -> {
                // Unlike the other entries, this event is tracked before the login check, so
                // logged-out taps are counted too.
                Analytics.trackEvent(requireContext(), "click_wd_grzy", Analytics.buildParams())
                if (AgreementConfig.isLoggedIn()) {
                    if (AgreementConfig.isPersonalAccount()) {
                        AccountMainActivity.start(getHostActivity())
                    } else {
                        Router.navigate(getHostActivity(), "/auth/CompanyBasicInfo")
                    }
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.linearLayoutAttention.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    Analytics.trackEvent(requireContext(), "click_wd_follow", Analytics.buildParams())
                    // Attention and fans open the same activity; only the title and the
                    // attentionType value ("follow" or "fans") in the bundle differ.
                    val attentionBundle = Bundle().apply {
                        putString("title", "关注")
                        putString("attentionType", "follow")
                    }
                    ActivityNavigator.startActivityWithArgs(attentionBundle, context, AttentionAndFansActivity::class.java)
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.linearLayoutFans.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    Analytics.trackEvent(requireContext(), "click_wd_fans", Analytics.buildParams())
                    val fansBundle = Bundle().apply {
                        putString("title", "粉丝")
                        putString("attentionType", "fans")
                    }
                    ActivityNavigator.startActivityWithArgs(fansBundle, context, AttentionAndFansActivity::class.java)
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.linearLayoutCollection.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    Analytics.trackEvent(requireContext(), "click_wd_collect", Analytics.buildParams())
                    ActivityNavigator.startActivity(context, CollectionActivity::class.java)
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.linearLayoutHistory.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    Analytics.trackEvent(requireContext(), "click_wd_history", Analytics.buildParams())
                    ActivityNavigator.startActivity(context, HistoryActivity::class.java)
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.tvLogin.id -> {
                // 无操作
            }
            
            binding.tvMemberShipCertificate.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    // Reads the status saved by loadMemberDetail, not a fresh request; any status
                    // other than 0 shows the not-a-member toast.
                    if (UserSession.getMemberDetail().getMemberStatus() != 0) {
                        ToastUtils.showToast("您还不是示例体育联合会单位会员")
                    } else {
                        // Organization name, member ID and expiry time all come from the same
                        // stored detail.
                        MembershipCertificateActivity.start(
                            getHostActivity(),
                            UserSession.getMemberDetail().getOrganizationName(),
                            UserSession.getMemberDetail().getMemberId(),
                            UserSession.getMemberDetail().getExpirationTime()
                        )
                    }
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.tvMineSignUp.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    TrainingActivity.start(requireContext())
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            binding.tvMineOrder.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    OrderListActivity.start(getHostActivity())
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            // The apply button and the whole status container lead to the same membership entry.
            binding.tvApplyMemberShip.id, binding.constraintMemberShipStatus.id -> {
                if (AgreementConfig.isLoggedIn()) {
                    showMembershipEntry()
                } else {
                    Router.startWithContext(activity, "/account/SelectAccountActivity")
                }
            }
            
            // Calendar, certificate search and organization registration open without a login
            // check.
            binding.tvCalendar.id -> {
                CalendarActivity.start(context)
            }
            
            binding.tvSearchCertificate.id -> {
                CertificateSearchActivity.start(context)
            }
            
            binding.tvRegisterOranizationAccount.id -> {
                Router.startWithContext(context, "/account/organizationRegister")
            }
        }
    }
    
    /**
     * Personal accounts get a dialog whatever their status; organization accounts are routed by
     * the stored member status.
     */
    private fun showMembershipEntry() {
        if (AgreementConfig.isLoggedIn()) {
            if (AgreementConfig.isPersonalAccount()) {
                MemberDialogFragment.newInstance()
                    .show(childFragmentManager, "PersonalMembershipDialogFragment")
                // Sets the confirm action through MemberDialogFragment itself, not through the new
                // instance. Confirming switches to tab 0 only when the host is a MainActivity, and
                // does nothing otherwise.
                MemberDialogFragment.setConfirmCallback {
                    (getHostActivity() as? MainActivity)?.selectTab(0)
                }
            } else {
                when (UserSession.getMemberDetail().getMemberStatus()) {
                    // Joined or in-progress statuses open the membership details screen. -1, 1 and
                    // 2 lead to registration, and any other status, including null, does nothing.
                    0, 3, 4, 5 -> MembershipDetailsActivity.start(context)
                    -1, 1, 2 -> {
                        // Only enterprise accounts may register. Others are told they need an
                        // entity with a unified credit code.
                        if (AuthHelper.isEnterpriseAccount()) {
                            MemberRegisterActivity.launch(requireContext())
                        } else {
                            ToastUtils.showToast("暂无申请资质，需使用具备统一信用代码的主体企业申请")
                        }
                    }
                }
            }
        } else {
            Router.startWithContext(context, "/account/SelectAccountActivity")
        }
    }
    
    private fun onSignClick(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent(requireContext(), "click_wd_sign", Analytics.buildParams())
        // Launches the "com.lanvonor.szxd" package when it is installed, otherwise opens the app
        // market on it. If no launch intent is returned, the tap does nothing.
        if (AppUtils.isAppInstalled("com.lanvonor.szxd")) {
            context?.packageManager?.getLaunchIntentForPackage("com.lanvonor.szxd")?.let {
                startActivity(it)
            }
        } else {
            CommonHelper.openAppMarket("com.lanvonor.szxd")
        }
    }
    
    private fun onShareClick(view: View) {
        Tracker.onClick(view)
        Analytics.trackEvent(requireContext(), "click_wd_share", Analytics.buildParams())
        // The share card takes a fixed title and description, a bitmap decoded from R.mipmap.icon
        // and the download page URL. The 4 and the null are passed through to ShareBottomDialog
        // and ShareBean unchanged.
        context?.let { ctx ->
            ShareBottomDialog(
                ShareBean(
                    "示例体育官方平台",
                    "下载示例体育APP，一站获取权威资讯。",
                    BitmapFactory.decodeResource(ApplicationHolder.getResources(), R.mipmap.icon),
                    null,
                    WebPageUrls.getDownloadPageUrl()
                ),
                4,
                ctx
            ).show()
        }
    }
    
    /**
     * Settings opens without a login check, unlike most other entries.
     */
    private fun onSettingClick(view: View) {
        Tracker.onClick(view)
        ActivityNavigator.startActivity(context, SettingActivity::class.java)
    }
}
