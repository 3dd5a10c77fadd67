/*
 * Opens an article list for one subject and titles the navigation bar with that subject's name.
 * The subject comes from the intent, either as a Children under "bean" or as a ChildrenX under
 * "beanX". Only one of the two is set. CommonArticleListFragment receives both, and the other
 * stays null.
 */
package com.lanvonor.app.caa.ui.home.activity

import android.os.Bundle
import base.activity.BaseActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.ChildrenX
import com.lanvonor.app.caa.ui.home.fragment.CommonArticleListFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.util.FragmentUtils

class CommonArticleListActivity:BaseActivity() {
    private var title= ""
    private var children: Children? = null

    private var childrenX:ChildrenX?=null
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            FragmentUtils.addFragment(
                supportFragmentManager,
                CommonArticleListFragment.newInstance(children,childrenX),
                android.R.id.content
            )
        }
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The presence of "bean" chooses the Children path. Any other intent is read as ChildrenX,
        // and a null subjectName gives an empty title.
        if(intent.hasExtra("bean")) {

            children = intent?.getSerializableExtra("bean") as Children
            title = children?.subjectName?:""
        }else{
            childrenX = intent?.getSerializableExtra("beanX") as ChildrenX
            title = childrenX?.subjectName?:""
        }
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle(title)
            .create()
    }
}
