/*
 * Shows an example image for one of three qualification document kinds, chosen by the integer
 * passed through the EXTRA_TYPE extra. start bundles the type. initData reads it back with 0 as
 * the default, and initHead and initView both switch on it to pick the title and the image
 * resource. Any value other than 1, 2 or 3 gives an empty title and resource id 0.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.picker.ColorIds
import app.util.ActivityNavigator
import com.synonor.authentication.databinding.ActivityQualificationExampleBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import base.activity.BaseActivity

class QualificationExampleActivity : BaseActivity() {
    private val binding: ActivityQualificationExampleBinding by lazy {
        ActivityQualificationExampleBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Nullable because initData reads it through intent?; null also falls through to the else
     * branches.
     */
    private var type: Int? = 0

    companion object {
        fun start(context: Context?, type: Int) {
            ActivityNavigator.startWithBundle(bundleOf("EXTRA_TYPE" to type), context, QualificationExampleActivity::class.java)
        }
    }

    override fun initData(bundle: Bundle?) {
        type = intent?.getIntExtra("EXTRA_TYPE", 0)
    }

    override fun initHead() {
        val title: String = when (type) {
            1 -> "组织机构"
            2 -> "主要负责人名单"
            3 -> "单位管理制度"
            else -> ""
        }
        DefaultNavigationBar.Builder(this).setTitle(title).create()
    }

    override fun initView() {
        val drawableResId: Int = when (type) {
            1 -> ColorIds.img_example_organization
            2 -> ColorIds.img_example_principal_list
            3 -> ColorIds.img_example_management_system
            else -> 0
        }
        binding.image.setImageResource(drawableResId)
    }
}
