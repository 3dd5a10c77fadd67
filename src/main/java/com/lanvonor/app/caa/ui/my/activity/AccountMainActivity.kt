/*
 * Shows a profile page for either the logged-in account or another account id passed through
 * start. In initView the header fades its toolbar and title in as the app bar collapses, and it
 * sets up two tabs whose fragments both receive the same target account id. Each onResume fetches
 * the account info, and bindUserInfo fills the header from it. For your own profile it shows the
 * edit and certification buttons; for another account the edit view is styled for following but
 * hidden. bindUserInfo also sets the gender icon, name, blurred avatar, introduction and member
 * badge. The click and scroll handlers sit in the companion object and take the activity or
 * binding explicitly.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import base.activity.BaseActivity
import navigation.RouteNavigator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityHomePageBinding
import com.lanvonor.app.caa.widget.blur.Blurry
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import com.lanvonor.app.caa.widget.tablayout.MagicIndicator
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.authentication.activity.ApplyCertificationActivity
import com.synonor.network.module.BaseUrls
import com.synonor.router.model.login.LongMarchUserBean
import app.common.Analytics
import app.util.ConversionUtils as StatusChecker
import app.account.AgreementConfig
import app.base.fragment.BaseFragment
import app.fragment.CommentFragment
import app.fragment.ReleaseListFragment
import indicator.TabLayoutBinder
import app.home.pager.TabFragmentAdapter
import app.home.pager.TabNavigatorAdapter
import app.router.core.Router
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToolbarInsetHelper

/**
 * @ClassName : AccountMainActivity
 * @Description : 个人主页
 */

class AccountMainActivity : BaseActivity() {

    companion object {
        /**
         * The page opens only when AgreementConfig reports a logged-in state; otherwise the user
         * is routed to the account selection screen. A null accountId is still stored, so
         * targetAccountId reads back null and fetchAccountInfo is called with null.
         */
        fun start(context: Context?, accountId: String? = null) {
            if (AgreementConfig.isLoggedIn) {
                // A null context does nothing, even when logged in.
                context?.let {
                    val bundle = Bundle()
                    bundle.putString("targetAccountId", accountId)
                    ActivityNavigator.startWithBundle(bundle, it, AccountMainActivity::class.java)
                }
            } else {
                Router.navigate("/account/SelectAccountActivity")
            }

        }

        //处理用户信息
        private fun handleLongMarchUserInfo(activity: AccountMainActivity, it: LongMarchUserBean?) {
            activity.bindUserInfo(it)
        }

        //点击关注
        private fun onFollowClick(activity: AccountMainActivity, it: View) {
            Tracker.onClick(it)
            activity.apply {
                Analytics.trackEvent(this,"click_grzy_follow", Analytics.buildParams())
            }

        }

        //编辑资料
        private fun onEditClick(activity: AccountMainActivity, it: View) {
            Tracker.onClick(it)
            activity.apply {
                // Personal accounts edit their data in EditInformationActivity. Any other account
                // type goes through the router to the company basic info page instead.
                if (AgreementConfig.isPersonalAccount){
                    ActivityNavigator.start(
                        this,
                        EditInformationActivity::class.java
                    )
                }else{
                    RouteNavigator.getInstance().build("/auth/CompanyBasicInfo").navigation(activity)
                }

            }

        }

        //申请认证
        private fun onCertificationClick(activity: AccountMainActivity, it: View) {
            Tracker.onClick(it)
            activity.apply {
                ApplyCertificationActivity.start(this)
            }
        }

        //返回
        private fun onBackClick(activity: AccountMainActivity, it: View) {
            Tracker.onClick(it)
            activity.apply {
                finish()
            }
        }

        //渐变背景
        private fun onAppBarOffsetChanged(
            totalScrollRange: Float,
            binding: ActivityHomePageBinding,
            appBarLayout: AppBarLayout, verticalOffset: Int
        ) {

            // 根据偏移量计算透明度
            if (verticalOffset > -totalScrollRange) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses, so the ratio rises from 0 to 1. For example, with a 450px range an
                // offset of -225 gives alpha 0.5. Any offset at or past -range pins alpha at 1, so
                // it never goes above opaque.
                binding.toolbar.alpha = (-verticalOffset / totalScrollRange)
                binding.tvTitle.alpha = (-verticalOffset / totalScrollRange)
            } else {
                // 当 AppBarLayout 折叠时，标题栏完全不透明
                binding.toolbar.alpha = 1f
                binding.tvTitle.alpha = 1f
            }
        }
    }

    //设置背景高斯模糊
    private class HeaderImageTarget(
        private val binding: ActivityHomePageBinding,
        private val activity: AccountMainActivity
    ) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Scales the loaded avatar to a fixed 300x300 without filtering, so the aspect ratio
            // is not kept. The same small bitmap is then shown and blurred whatever the source
            // size.
            val bitmap = Bitmap.createScaledBitmap(resource, 300, 300, false)

            // 设置处理后的 Bitmap
            binding.ivHeader.setImageBitmap(bitmap)

            // This blur replaces the one bindUserInfo drew from the default avatar, which was
            // shown while Glide was still loading.
            Blurry.with(activity).from(bitmap).into(binding.bgHeader)
        }
    }

    // 通过反射加载布局并设置为内容视图
    private val binding by lazy {
        // Calls the generated static inflate(LayoutInflater) by reflection with a null receiver.
        // The first read of binding also calls setContentView, so that read is what attaches the
        // layout.
        val viewBinding = ActivityHomePageBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHomePageBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    /**
     * Read once, on first access, from the launch intent. It is null when start passed no id or
     * the extra is absent.
     */
    private val targetAccountId: String? by lazy { intent?.getStringExtra("targetAccountId") }

    // 标签标题列表
    private val tabTitles = ArrayList<String>()

    // Fragment 列表
    private val fragments = ArrayList<Fragment>()

    // ViewPager 适配器
    private var pagerAdapter: TabFragmentAdapter? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.apply {

            //去认证
            tvApplyCertification.setOnClickListener {
                onCertificationClick(this@AccountMainActivity, it)
            }

            // Top padding equal to the status bar height pushes the header content below the
            // status bar.
            bgHeader.setPadding(0, ScreenUtils.statusBarHeight(), 0, 0)

            //设置不同区域的padding
            ToolbarInsetHelper.applyInset(
                binding.toolbar,
                ScreenUtils.screenWidth(),
                0f,
                DensityUtil.dpToPx(44f) + ScreenUtils.statusBarHeight()
            )

            // The toolbar gets the same status bar top padding as bgHeader so that their contents
            // line up.
            toolbar.setPadding(0, ScreenUtils.statusBarHeight(), 0, 0)

            // The back arrow gets 8dp more top padding than the status bar height and 15dp on each
            // side.
            ivBack.setPadding(
                DensityUtil.dpToPx(15f),
                ScreenUtils.statusBarHeight() + DensityUtil.dpToPx(8f),
                DensityUtil.dpToPx(15f),
                0
            )

            //返回
            ivBack.setOnClickListener {
                onBackClick(this@AccountMainActivity, it)
            }

            //设置初始透明度
            toolbar.alpha = 0f
            tvTitle.alpha = 0f

            // The fade uses a fixed 150dp range, not the app bar's own scroll range. The toolbar
            // and title start at alpha 0 and reach full opacity once the bar has moved that far.
            val totalScrollRange = DensityUtil.dpToPx(150f).toFloat()
            //透明度渐变
            appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(totalScrollRange, binding, appBarLayout, verticalOffset)
            })

            // 添加标签名称
            tabTitles.add("发布")
            // The titles must be added in the same order as the fragments below, because tapping
            // tab pos selects ViewPager page pos.
            tabTitles.add("评论")
            // 使用 Fragment 工厂创建 Fragment 实例并添加到列表中
            var fragment: Fragment? = BaseFragment.newInstance(
                ReleaseListFragment::class.java,
                Bundle().apply { this.putString("targetAccountId", targetAccountId) })
            // newInstance returns a nullable Fragment, and a null result is simply not added to
            // the list.
            fragment?.let {
                fragments.add(it)
            }
            //评论列表
            fragment  = BaseFragment.newInstance(
                CommentFragment::class.java,
                Bundle().apply { this.putString("targetAccountId", targetAccountId) })
            fragment?.let {
                fragments.add(it)
            }

            // 创建 ViewPagerAdapter 实例并设置给 ViewPager
            pagerAdapter = TabFragmentAdapter(
                supportFragmentManager,
                ArrayList(),
                fragments
            )
            // TabFragmentAdapter was given an empty title list, so the visible tab labels come
            // only from tabTitles through TabNavigatorAdapter.
            viewPager.adapter = pagerAdapter


            // 设置 MagicIndicator 的适配器
            val tabLayout: MagicIndicator = tabLayout
            val commonNavigator = CommonNavigator(this@AccountMainActivity)
            // The colours are passed as resource ids, not resolved colour values. Tapping a tab
            // sets the ViewPager to that tab's position.
            commonNavigator.adapter = TabNavigatorAdapter(
                tabTitles,
                R.color.text_666666,
                R.color.text_DC3333,
                R.color.bg_DC3333
            ) { pos ->
                viewPager.currentItem = pos
            }
            tabLayout.setNavigator(commonNavigator)
            // 将 MagicIndicator 和 ViewPager 绑定
            TabLayoutBinder.bind(binding.tabLayout, binding.viewPager)
        }
    }

    /**
     * 绑定用户相关信息
     */
    fun bindUserInfo(it: LongMarchUserBean?) {
        // A null bean leaves the header exactly as it was, and nothing is cleared.
        it?.apply {
            binding.apply {
                //设置是否显示认证
                if (AgreementConfig.accountId == accountInfo?.accountId) {
                    tvEdit.visibility = View.VISIBLE
                    binding.tvApplyCertification.visibility = View.VISIBLE
                    tvEdit.text = "编辑资料"
                    tvEdit.setTextColor(
                        ContextCompat.getColor(
                            this@AccountMainActivity,
                            R.color.text_999999
                        )
                    )
                    tvEdit.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AccountMainActivity,
                            R.color.white
                        )
                    )
                    // setOnClickListener replaces any earlier listener. Each onResume refresh
                    // therefore swaps the handler instead of adding another.
                    tvEdit.setOnClickListener {
                        onEditClick(this@AccountMainActivity, it)
                    }
                } else {
                    binding.tvApplyCertification.visibility = View.GONE
                    tvEdit.visibility = View.GONE
                    tvEdit.text = "关注"
                    tvEdit.setTextColor(
                        ContextCompat.getColor(
                            this@AccountMainActivity,
                            R.color.white
                        )
                    )
                    tvEdit.setBackgroundColor(
                        ContextCompat.getColor(
                            this@AccountMainActivity,
                            R.color.bg_DC3333
                        )
                    )
                    tvEdit.setOnClickListener {
                        onFollowClick(this@AccountMainActivity, it)
                    }
                }

                // userGender 1 picks the boy icon and 2 the girl icon. Any other value, or a null
                // userInfo, gives no icon.
                val draw = when (userInfo?.userGender) {
                    1 -> ContextCompat.getDrawable(
                        this@AccountMainActivity,
                        R.mipmap.icon_boy
                    )

                    2 -> ContextCompat.getDrawable(
                        this@AccountMainActivity,
                        R.mipmap.icon_girl
                    )

                    else -> null
                }
                val unInstallDrawable = draw
                // Explicit bounds are needed for setCompoundDrawables. Passing a null drawable
                // clears any right-hand icon left from an earlier bind.
                unInstallDrawable?.setBounds(0, 0, unInstallDrawable.minimumWidth, unInstallDrawable.minimumHeight)
                binding.tvName.setCompoundDrawables(null, null, unInstallDrawable, null)

                // The phone number is used only when the nickname is null; an empty nickname is
                // still shown as empty.
                tvName.text = accountInfo?.accountNick ?: accountInfo?.accountPhone
                //背景高斯模糊
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_default_user_header)
                // The default avatar is blurred first as a placeholder background. The radius is
                // width / 500 + 2 in integer maths, so a 1080px-wide bitmap gives 2 + 2 = 4.
                Blurry.with(this@AccountMainActivity).radius(bitmap.width / 500 + 2)
                    .from(bitmap).into(bgHeader)
                //加载头像
                Glide.with(this@AccountMainActivity).asBitmap().load(
                    BaseUrls.getFullUrl(accountInfo?.accountIcon)
                ).into(HeaderImageTarget(binding, this@AccountMainActivity))
                //简介
                tvIntroduction.text =
                    if (TextUtils.isEmpty(accountInfo?.introduction)) "暂无简介" else accountInfo?.introduction
                // 查看是否是会员
                if (StatusChecker.isOne(whetherMember)) {
                    // The badge shows only when ConversionUtils.isOne returns true for
                    // whetherMember; every other value hides it.
                    tvIdentify.visibility = View.VISIBLE
                    tvIdentify.text = "认证:会员"
                } else {
                    //非会员
                    tvIdentify.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        // Fetching in onResume rather than initView refreshes the header every time the page comes
        // back to the front, for example after returning from EditInformationActivity.
        super.onResume()
        // 请求用户信息
        AccountHelper.instance.fetchAccountInfo(
            targetAccountId,
            this,
            {
                // 处理长征用户信息回调
                handleLongMarchUserInfo(this@AccountMainActivity, it)
            }
        )
    }

}
