/*
 * Shows a withdrawal application screen that hosts one of two fragments, chosen by the integer
 * "type" extra that Launcher.start writes. initData copies the extra into requestType, and
 * initView reads it, so initData has to run first. Type 1 adds QuitVipFragment, type 2 adds
 * QuitVipDetailFragment, and any other value only shows a toast, leaving the container empty.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import base.activity.BaseActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityQuitGuildApplicationBinding
import com.lanvonor.app.caa.ui.membership.fragment.QuitVipFragment
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.fragment2.QuitVipDetailFragment
import app.util.ActivityNavigator
import app.util.ToastUtils

class QuitGuildApplicationActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context?, type: Int) {
            val bundle = Bundle()
            bundle.putInt("type", type)
            ActivityNavigator.startActivity(bundle, context, QuitGuildApplicationActivity::class.java)
        }
    }

    /**
     * Stays 0 until initData runs, and 0 falls through to the error toast.
     */
    private var requestType = 0

    // Inflates the view binding reflectively and makes its root the content view.
    private val binding: ActivityQuitGuildApplicationBinding by lazy {
        val inflated = ActivityQuitGuildApplicationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityQuitGuildApplicationBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which initView treats as an invalid type.
        requestType = intent.getIntExtra("type", 0)
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle(getString(R.string.application_for_withdrawal)).create()
    }

    override fun initView() {
        // After the activity is recreated, the fragment manager restores the fragment it already
        // held in the container; returning here stops a second copy from being added on top of it.
        if (requestType in 1..2 && supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) != null) return
        when (requestType) {
            1 -> {
                supportFragmentManager.beginTransaction()
                    .add(binding.fragmentContainerView.id, QuitVipFragment.newInstance()).commit()
            }
            2 -> {
                supportFragmentManager.beginTransaction()
                    .add(binding.fragmentContainerView.id, QuitVipDetailFragment.newInstance()).commit()
            }
            else -> {
                // The screen stays open with an empty container; the toast asks the user to open
                // it again.
                ToastUtils.showToast("数据类型异常，请重新进入！")
            }
        }
    }
}
