/*
 * Shows certificate query results. start packs the list under the "bean" key. getContentViewId
 * reads the list back, places a CertificateSearchFragment built from it into android.R.id.content,
 * and returns 0 instead of a layout id.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.content.Context
import android.os.Bundle
import base.activity.BaseActivity
import com.lanvonor.app.caa.ui.my.bean.CertificateBean
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.fragment.CertificateSearchFragment
import app.util.ActivityNavigator
import app.util.FragmentUtils

/**
 * Description：证书查询结果页面
 */
class CertificateSearchResultActivity : BaseActivity() {
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        FragmentUtils.loadFragment(
            supportFragmentManager,
            CertificateSearchFragment.newInstance(
                intent.getParcelableArrayListExtra("bean")
            ), android.R.id.content, false
        )
        return 0
    }

    companion object {
        /**
         * The "bean" key here must match the one that getContentViewId reads.
         */
        fun start(context: Context, list: ArrayList<CertificateBean>) {
            val bundle = Bundle()
            bundle.putParcelableArrayList("bean", list)
            ActivityNavigator.startActivityWithExtras(bundle, context, CertificateSearchResultActivity::class.java)
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("证书查询结果")
            .build()
    }
}
