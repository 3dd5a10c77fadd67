/*
 * Shows an organization's details as swipeable tabs, and the tabs are only built once the
 * organization detail has been fetched. In initView, tapping a tab moves the ViewPager2 and
 * swiping a page moves the tab layout, so the two controls stay in sync. When
 * AuthHelper.fetchOrganizationDetail calls back, enterprise accounts get basic and business tabs,
 * plus a supplement tab for auth type "1003". Other accounts get basic and license tabs. Each
 * fragment is given the fetched info before the adapter is attached. Tab items and fragments are
 * appended in the same order, so a tab index is also a fragment index, and onActivityResult
 * depends on that.
 */
package com.synonor.authentication.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.activity.BaseActivity
import app.auth.ui.CompanyBasicInfoFragment
import app.auth.ui.SupplementFragment
import app.config.AppConfig
import app.tab.ITabEntity
import tablistener.OnTabSelectListener
import app.tab.model.TabItem
import loading.LoadingUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.databinding.ActivityCompanyBasicInfoBinding
import com.synonor.authentication.fragment.BusinessInfoFragment
import com.synonor.authentication.fragment.LicenseInfoFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

@Route(path = "/auth/CompanyBasicInfo")
class CompanyBasicInfoActivity : BaseActivity() {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityCompanyBasicInfoBinding by lazy {
        ActivityCompanyBasicInfoBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val basicFragment by lazy { CompanyBasicInfoFragment() }
    private val otherBasicFragment by lazy { CompanyBasicInfoFragment() }
    private val businessInfoFragment by lazy { BusinessInfoFragment() }
    private val supplementFragment by lazy { SupplementFragment() }
    private val licenseInfoFragment by lazy { LicenseInfoFragment() }
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabItems = arrayListOf<ITabEntity>()

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle("企业信息")
            .build()
    }

    override fun initView() {
        super.initView()
        // Empties the fragment list before the fetch callback below rebuilds it.
        fragments.clear()
        // Tapping a tab scrolls the pager with animation, and reselecting the current tab does
        // nothing.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpCompanyInfo.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {}
        })
        // Page changes, including swipes, move the tab indicator, so each control keeps the other
        // in step.
        binding.vpCompanyInfo.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.currentTab = position
            }
        })
        // The pager stays empty until this callback runs. For example, an enterprise account with
        // auth type "1003" ends up with three tabs (基础信息, 工商信息, 补充说明), while a non-enterprise
        // account ends up with two.
        AuthHelper.fetchOrganizationDetail(this) {
            val info = AuthHelper.organizationDetailInfo
            if (AuthHelper.isEnterpriseAccount()) {
                tabItems.add(TabItem("基础信息"))
                fragments.add(basicFragment)
                basicFragment.postOrganizationInfo(info)
                tabItems.add(TabItem("工商信息"))
                fragments.add(businessInfoFragment)
                businessInfoFragment.updateDetail(info)
                // The supplement tab is only shown for auth type "1003"
                if (AppConfig.getAuthType() == "1003") {
                    tabItems.add(TabItem("补充说明"))
                    fragments.add(supplementFragment)
                    supplementFragment.publishInfo(info)
                }
            } else {
                tabItems.add(TabItem("基础信息"))
                fragments.add(otherBasicFragment)
                otherBasicFragment.postOrganizationInfo(info)
                tabItems.add(TabItem("证照信息"))
                fragments.add(licenseInfoFragment)
            }
            binding.tabLayout.setTabData(tabItems)
            binding.tabLayout.currentTab = 0
            // The adapter returns the already-built instances from fragments, so the pages shown
            // are the same objects that received the info, and the item count follows
            // fragments.size.
            binding.vpCompanyInfo.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }
        }
    }

    /**
     * Forwards the result to the fragment at the selected tab index. Any exception, such as an
     * out-of-range index while no tabs exist yet, is printed and swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val fragment: Fragment =
                fragments.get(binding.tabLayout.currentTab)
            fragment.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
