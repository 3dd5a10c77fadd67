/*
 * Shows the membership tab of the home screen: a scaled background image, a banner carousel, a
 * grid of member privileges, a list of activities, a member status card, and links to other
 * screens. Each time the fragment becomes visible, loadData asks HomeVipPresenter for banners.
 * Only when AgreementConfig.isAgreed() is true does it also ask for the member detail and the
 * course list. The presenter answers through showBanners, showMemberDetail and showCourseList.
 * showMemberDetail also stores the detail in UserSession, and the feedback and apply-button
 * handlers branch on that stored memberStatus, so they follow whichever detail was shown last.
 */
package com.lanvonor.app.caa.ui.home

import app.account.AgreementConfig
import app.home.adapter.BannerAdapter2
import app.home.adapter.VipPrivilegeAdapter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import fragment.BaseFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.databinding.FragmentHomeVipBinding
import com.lanvonor.app.caa.param.CourseListParam
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.ui.membership.AllCoursesActivity
import com.lanvonor.app.caa.ui.membership.activity.FeedbackActivity
import com.lanvonor.app.caa.ui.membership.activity.MemberQuarryActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentProcessActivity
import com.lanvonor.app.caa.ui.membership.activity.MorePrivilegeActivity
import com.lanvonor.app.caa.ui.training.CourseDetailActivity
import com.lanvonor.app.caa.ui.training.adapter.AllCourseAdapter
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.lanvonor.app.caa.utils.BitmapUtils
import com.synonor.authentication.activity.MemberRegisterActivity
import com.synonor.authentication.fragment.PromptDialogFragment
import com.synonor.base.model.ConditionBean
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.widget.HeaderImgDialog
import app.common.Analytics
import app.common.H5Urls
import app.common.JumpRouter
import app.common.VipPrivilegeProvider
import ui.contract.HomeView
import app.ui.decoration.GridDividerDecoration
import app.dismiss.AbstractDismissible
import app.home.presenter.HomeVipPresenter
import app.router.core.Router
import app.session.UserSession
import app.util.DateUtils2 as DateUtils
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper
import java.util.Date

/**
 * Acts as the HomeView for HomeVipPresenter: the presenter drives the data, and this class only
 * renders results and routes taps.
 */
class HomeTabVipFragment : BaseFragment<HomeVipPresenter>(), HomeView {

    /**
     * The view binding is reached through a delegate, so it is valid only while the fragment's
     * view exists; every show* callback writes through it.
     */
    private val mDataBinding by FragmentBindingDelegate(FragmentHomeVipBinding::class.java)

    /**
     * Read once in parseArguments; it supplies the channel id passed to loadBanners, which gets
     * null when no argument was given.
     */
    private var channelBean: ListChannelAndSubjectBean? = null

    //成员变量
    private val memberPrivilegeAdapter by lazy {
        // The privilege list is fixed, comes from VipPrivilegeProvider and is set when the adapter
        // is first used; no network call fills it.
        VipPrivilegeAdapter().apply {

            setList(VipPrivilegeProvider.getHomePrivileges())
            // A tap opens MorePrivilegeActivity on the tapped privilege by passing that item's
            // title.
            setOnItemClickListener { _, _, position ->
                MorePrivilegeActivity.start(this@HomeTabVipFragment.context, data[position].title)
            }
        }
    }
    /**
     * Starts empty and is filled only by showCourseList, so it stays empty while the user has not
     * agreed.
     */
    private val activityAdapter by lazy {
        AllCourseAdapter().apply {

            // Every tap records the same analytics event before it opens the course detail for
            // that row's courseId.
            setOnItemClickListener { _, _, position ->
                Analytics.trackEvent(this@HomeTabVipFragment.context, "click_train_all_class", Analytics.buildParams())
                CourseDetailActivity.start(this@HomeTabVipFragment.context, data[position].courseId)
            }
        }
    }

    //视图方法
    override fun parseArguments(savedInstanceState: Bundle?) {
        // The safe cast gives null when the "bean" argument is missing or of another type, rather
        // than throwing.
        channelBean = arguments?.getSerializable("bean") as? ListChannelAndSubjectBean
    }

    override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.fragment_home_vip

    override fun initView(contentView: View) {

        // Ties the carousel's auto-play to this fragment's lifecycle.
        mDataBinding.banner.addBannerLifecycleObserver(this)

        // The toolbar inset and the scaled bitmap below both use screen height plus 86dp, so
        // change the two together or the image and its layout will not match.
        ToolbarInsetHelper.apply(mDataBinding.imageStatic, ScreenUtils.width(), 0f, ScreenUtils.height() + DensityUtil.dp2px(86f))
        mDataBinding.imageStatic.setImageBitmap(
            BitmapUtils.scaleBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.icon_home_vip_bg),
                ScreenUtils.width(),
                ScreenUtils.height() + DensityUtil.dp2px(86f)
            )
        )
        mDataBinding.recyclerViewMemberPrivilege.adapter = memberPrivilegeAdapter
        //设置分割线
        mDataBinding.recyclerViewMemberPrivilege.addItemDecoration(GridDividerDecoration(DensityUtil.dp2px(10f)))
        mDataBinding.recyclerViewActivity.adapter = activityAdapter

        // Handlers are bound as method references; each private on*Click method below takes the
        // clicked View and ignores it.
        mDataBinding.imageYellow.setOnClickListener(::onImageYellowClick)
        //  点击 更多
        mDataBinding.tvMemberPrivilegeMore.setOnClickListener(::onMemberPrivilegeMoreClick)
        //  点击 活动 更多
        mDataBinding.tvActivityMore.setOnClickListener(::onActivityMoreClick)
        //  点击 协会章程
        mDataBinding.tvAssociationCharter.setOnClickListener(::onAssociationCharterClick)
        //  点击 会员章程
        mDataBinding.tvVipCharter.setOnClickListener(::onVipCharterClick)
        //  点击 执委会
        mDataBinding.tvExecutiveCommittee.setOnClickListener(::onExecutiveCommitteeClick)

        //  点击 联系我们
        mDataBinding.tvContactUs.setOnClickListener(::onContactUsClick)
        //  点击 会员查询
        mDataBinding.tvVipQuarry.setOnClickListener(::onVipQuarryClick)
        //  点击 意见反馈
        mDataBinding.tvFeedback.setOnClickListener(::onFeedbackClick)
    }

    /**
     * Calls loadData on every change to visible, not just the first, so returning to the tab
     * refreshes banners and, when agreed, member and course data.
     */
    override fun onFragmentVisibleChanged(visibleToUser: Boolean, isInit: Boolean, isCreated: Boolean) {
        super.onFragmentVisibleChanged(visibleToUser, isInit, isCreated)

        /** 页面可见后加载数据 */
        if (visibleToUser) {
            loadData()
        }
    }

    //数据方法
    override fun loadData() {

        // Without agreement no member or course request is made; the card falls back to the
        // not-joined state and the activity section is hidden.
        if (AgreementConfig.isAgreed()) {

            //  获取最新会员信息
            presenter?.loadMemberDetail()

            //  获取协会活动列表
            presenter?.loadCourseList(CourseListParam(1, 3, null))
        } else {

            // Passing null caches an empty MemberDetailBean and takes the not-joined branch of
            // showMemberDetail.
            showMemberDetail(null)

            mDataBinding.tvActivityTitle.visibility = View.GONE
            mDataBinding.tvActivityMore.visibility = View.GONE
            mDataBinding.recyclerViewActivity.visibility = View.GONE
        }

        //  获取最新广告栏
        presenter?.loadBanners(channelBean?.channelId)
    }

    override fun showBanners(bean: List<BannerBean>) {

        // Each call installs a new adapter; the click listener indexes the same list it was built
        // from, so position always matches the list that was shown.
        mDataBinding.banner.setAdapter(BannerAdapter2(requireActivity(), bean).apply {
            //banner 点击的时候
            setOnBannerListener { data, position ->
                val item = bean[position]

                Analytics.trackEvent(
                    requireContext(),
                    "click_sy_banner",
                    Analytics.buildParams()
                        .also {
                            // The banner id is sent as a string in the event parameters.
                            it["bannerId"] = item.carouselId.toString()
                        })

                // Where the banner leads is left wholly to JumpRouter, based on the item's type,
                // URL and page name.
                JumpRouter.jump(requireContext(), item.type, item.jumpUrl, item.carouselPageName)
            }
        })
    }

    override fun showMemberDetail(memberDetail: MemberDetailBean?) {

        //缓存会员详情
        if (memberDetail == null) {
            // A null detail still replaces the cache with an empty bean, so the click handlers
            // read the status of that bean and never a stale value from an earlier load.
            UserSession.memberDetail = MemberDetailBean()
        } else {
            UserSession.memberDetail = memberDetail
        }

        mDataBinding.apply {
            // A numbered branch is reached only when memberDetail is non-null, which is why the
            // branches use it without null checks; a null detail or null status falls to else.
            when (memberDetail?.memberStatus) {
                //    已入会
                0 -> {
                    tvName.text = memberDetail.organizationName

                    tvNumber.visibility = View.VISIBLE
                    tvTime.visibility = View.VISIBLE

                    // Member number and expiry date are shown only in the joined state; the other
                    // states reuse tvTime as a label and hide tvNumber.
                    tvNumber.text = "会员编号：${memberDetail.memberId}"
                    tvTime.text =
                        "有限期至：${
                            DateUtils.format(
                                DateUtils.toMillis(memberDetail.expirationTime),
                                "yyyy-MM-dd"
                            )
                        }"

                    //正常颜色值
                    context?.let {
                        tvStatus.setTextColor(ContextCompat.getColor(it, R.color.text_1A1306))
                        tvTime.setTextColor(ContextCompat.getColor(it, R.color.text_1A1306))
                    }

                    // 到期前三十天内提示
                    val curDate = Date()
                    // With no expiration time the lambda returns early, so tvStatus visibility and
                    // tvApply text keep whatever an earlier call set.
                    val expirationDate = memberDetail.expirationTime?.let {
                        DateUtils.toMillis(memberDetail.expirationTime)
                    } ?: return@apply

                    // The limit is 30 days in milliseconds (30 × 86,400,000 = 2,592,000,000).
                    // Expiry 10 days away gives about 864,000,000, which is inside the limit, so
                    // the tag reads as expiring soon. A past expiry gives a negative difference,
                    // which also passes and is then marked as expired. Expiry 40 days away takes
                    // the else branch.
                    if (expirationDate - curDate.time <= 2592000000) {

                        tvStatus.visibility = View.VISIBLE

                        if (curDate.time > expirationDate) {
                            tvStatus.text = "（已到期）"
                        } else {
                            tvStatus.text = "（即将到期）"
                        }

                        context?.let {
                            tvStatus.setTextColor(ContextCompat.getColor(it, R.color.text_EE751B))
                        }

                        tvApply.text = "会员续费"

                    } else {
                        tvApply.text = "查看详情"
                        tvStatus.visibility = View.GONE
                    }
                }

                //    审核中
                3 -> {
                    tvName.text = memberDetail.organizationName

                    // INVISIBLE keeps the number's space in the layout so the card does not shift,
                    // unlike GONE in the not-joined branch.
                    tvNumber.visibility = View.INVISIBLE
                    tvTime.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE

                    tvTime.text = "入会申请："
                    tvStatus.text = "审核中"
                    tvApply.text = "查看详情"

                    //正在审核
                    context?.let {
                        tvStatus.setTextColor(ContextCompat.getColor(it, R.color.text_28DA9E))
                        tvTime.setTextColor(ContextCompat.getColor(it, R.color.text_28DA9E))
                    }
                }

                //    会费缴纳
                5 -> {

                    tvName.text = memberDetail.organizationName

                    tvNumber.visibility = View.INVISIBLE
                    tvTime.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE

                    tvTime.text = "入会申请："
                    tvStatus.text = "待缴费"
                    tvApply.text = "去缴费"

                    //待缴费
                    context?.let {
                        tvStatus.setTextColor(ContextCompat.getColor(it, R.color.text_EE751B))
                        tvTime.setTextColor(ContextCompat.getColor(it, R.color.text_EE751B))
                    }
                }
                //    未通过
                4 -> {
                    tvName.text = memberDetail.organizationName

                    tvNumber.visibility = View.INVISIBLE
                    tvTime.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE

                    tvTime.text = "入会申请："
                    tvStatus.text = "未通过"
                    tvApply.text = "查看详情"

                    //未通过
                    context?.let {
                        tvStatus.setTextColor(ContextCompat.getColor(it, R.color.text_EE751B))
                        tvTime.setTextColor(ContextCompat.getColor(it, R.color.text_EE751B))
                    }

                }
                //    未入会
                else -> {
                    // Used for both a missing detail and any status code not handled above.
                    tvName.text = "招募中..."
                    tvNumber.visibility = View.GONE
                    tvTime.visibility = View.INVISIBLE
                    tvStatus.visibility = View.GONE
                    tvApply.text = "申请入会"
                }
            }
        }
    }

    override fun showCourseList(bean: ConditionBean<CourseListBean>) {

        // When results is empty the section is hidden. When results is null the size check is
        // false, so the section is shown with whatever setList was given.
        activityAdapter.setList(bean.results)
        if (bean.results?.size == 0) {
            //  活动列表为空时 所有项目都隐藏
            mDataBinding.tvActivityTitle.visibility = View.GONE
            mDataBinding.tvActivityMore.visibility = View.GONE
            mDataBinding.recyclerViewActivity.visibility = View.GONE

            mDataBinding.tvActivityTitle.visibility = View.GONE
            mDataBinding.tvActivityMore.visibility = View.GONE

        } else {
            //  活动列表为非空时 全部显示
            mDataBinding.tvActivityTitle.visibility = View.VISIBLE
            mDataBinding.tvActivityMore.visibility = View.VISIBLE

            mDataBinding.tvActivityTitle.visibility = View.VISIBLE
            mDataBinding.tvActivityMore.visibility = View.VISIBLE
            mDataBinding.recyclerViewActivity.visibility = View.VISIBLE
        }
    }

    //点击事件
    private fun onVipQuarryClick(view: View) {
        MemberQuarryActivity.start(context)
    }

    private fun onFeedbackClick(view: View) {

        // Reads the status cached by showMemberDetail, so an unloaded or empty detail counts as
        // not a member here.
        when (UserSession.memberDetail.memberStatus) {

            0 -> {
                FeedbackActivity.start(context, 2)
            }

            else -> {
                // Non-members get a one-button prompt that only closes itself.
                val dialog = PromptDialogFragment.newInstance("您还不是中国田径协会单位会员", "确定")
                dialog.show(childFragmentManager, "not_member")
                dialog.setOnPositiveListener {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun onContactUsClick(view: View) {
        WebViewActivity.start(context, "联系我们", H5Urls.getContactUsUrl())
    }

    private fun onExecutiveCommitteeClick(view: View) {
        WebViewActivity.start(context, "执委会", H5Urls.getExecutiveCommitteeUrl())
    }

    private fun onVipCharterClick(view: View) {
        WebViewActivity.start(context, "会员章程", H5Urls.getMembersArticlesUrl())
    }

    private fun onAssociationCharterClick(view: View) {
        WebViewActivity.start(context, "协会章程", H5Urls.getConstitutionUrl())
    }

    private fun onActivityMoreClick(view: View) {
        AllCoursesActivity.launch(requireContext())
    }

    private fun onMemberPrivilegeMoreClick(view: View) {

        // Opens the privilege page on the first entry of the fixed privilege list.
        MorePrivilegeActivity.start(context, memberPrivilegeAdapter.data[0].title)

    }

    private fun onImageYellowClick(view: View) {

        // Users who have not agreed are sent to account selection instead of any membership flow.
        if (AgreementConfig.isAgreed()) {

            // When the fragment is detached, the tap does nothing.
            if (context != null) {

                //  非企业
                if (!AgreementConfig.isEnterprise()) {

                    HeaderImgDialog.Builder(childFragmentManager)
                        .setDesc("申请中国田径协会单位会员，必须为企业身份")
                        .setConfirmText("登录企业账号")
                        .setDescFontSize(15)
                        .setConfirmListener(object : AbstractDismissible() {

                            override fun onCancel() {

                                AgreementConfig.login(activity)
                            }
                        })
                        .show()
                    return
                }


                // The branch uses the cached status, so it reflects the last showMemberDetail call
                // rather than fresh server data.
                when (UserSession.memberDetail.memberStatus) {

                    //    审核中 / 未通过
                    3, 4 -> {

                        MembershipDetailsActivity.start(context)
                    }
                    //    已获得会员
                    0 -> {

                        //  到期前六十天内可续费
                        val curDate = Date()
                        // With no expiration time the tap opens nothing.
                        val expirationDate = UserSession.memberDetail.expirationTime?.let {
                            DateUtils.toMillis(UserSession.memberDetail.expirationTime)
                        } ?: return

                        // The renewal window is 60 days (5,184,000,000 ms). Expiry 45 days away,
                        // or already past, gives a difference at or below the limit and opens
                        // payment. Expiry 90 days away opens the details page.
                        if (expirationDate - curDate.time <= 5184000000) {

                            MembershipPaymentProcessActivity.start(context)

                        } else {
                            MembershipDetailsActivity.start(context)
                        }
                    }
                    //    入会申请 费用缴纳
                    5 -> {
                        MembershipDetailsActivity.start(context)
                    }
                    //    未入会
                    else -> {
                        //跳转会员申请流程
                        MemberRegisterActivity.launch(requireContext())
                    }
                }
            }
        } else {
            //未授权
            //去登录
            Router.navigateInContext(activity, "/account/SelectAccountActivity")
        }
    }

    /**
     * Passing this as the view lets the presenter call back into showBanners, showMemberDetail and
     * showCourseList.
     */
    override fun createPresenter() = HomeVipPresenter(this)
}
