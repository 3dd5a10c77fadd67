/*
 * Hosts the profile-editing screen. It sets a fixed navigation title, then puts exactly one
 * fragment into the info container: the edit-info fragment when AgreementConfig.isPersonal() is
 * true, otherwise the team fragment. Any activity result it receives is passed on to each fragment
 * it holds, so the hosted fragment can react to screens it started.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.content.Intent
import base.activity.BaseActivity
import app.account.AgreementConfig
import com.lanvonor.app.caa.databinding.ActivityEditInformationBinding
import com.lanvonor.app.caa.ui.my.fragment.EditInfoFragment
import com.lanvonor.app.caa.ui.my.fragment.TeamFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar

class EditInformationActivity : BaseActivity() {

    private val titles: Array<String> = arrayOf<String>("个人信息", "企业/组织/团队")


    /**
     * The first access inflates the layout and makes it the content view, so whichever method
     * touches binding first also sets up the screen.
     */
    private val binding: ActivityEditInformationBinding by lazy {
        ActivityEditInformationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val editFragment: EditInfoFragment by lazy {
        EditInfoFragment.create()
    }

    private val teamFragment: TeamFragment by lazy {
        TeamFragment.create()
    }


    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("编辑资料")
            .create()
    }

    override fun initView() {

        // After a recreation the fragment manager has already restored the earlier fragment, so
        // adding another would stack a second copy in the container.
        if (supportFragmentManager.findFragmentById(binding.containerInfo.id) != null) return
        supportFragmentManager.beginTransaction().apply {
            if (AgreementConfig.isPersonal()) {
                add(binding.containerInfo.id, editFragment)
            } else {
                add(binding.containerInfo.id, teamFragment)
            }
        }.commit()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 父类的 Activity 再将 onActivityResult 方法传递给子 Fragment
        val indexFragmentList = supportFragmentManager.fragments
        // Every fragment in the manager gets the result, not only the visible one.
        for (fragment in indexFragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
