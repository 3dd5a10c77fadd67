/*
 * Runs the multi-step membership payment flow inside a navigation host and keeps a step header in
 * sync with it. initView sets the window background, looks up the NavHostFragment, and registers a
 * destination listener. That listener recolours the header's step 2 and step 3 views for each
 * known fragment. Up navigation is handed to the same NavController, and the toolbar's back arrow
 * goes through onBackPressed.
 */
package com.lanvonor.app.caa.ui.membership.activity

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ActivityMembershipPaymentProcessBinding
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import androidx.core.content.ContextCompat as ColorCompat
import app.util.ActivityNavigator

class MembershipPaymentProcessActivity : BaseActivity() {
    private val binding: ActivityMembershipPaymentProcessBinding by lazy {
        ActivityMembershipPaymentProcessBinding.inflate(layoutInflater).run {
            setContentView(root)
            return@run this
        }
    }
    /**
     * Set only in initView; onSupportNavigateUp relies on that having run first, since reading a
     * lateinit before assignment throws.
     */
    private lateinit var navController: NavController
    private lateinit var mContext: Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set if the base class runs initHead or
        // initView from there.
        mContext = this
        super.onCreate(savedInstanceState)
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setBackClickListener {
                Tracker.onClick(it)
                onBackPressed()
            }
            .setTitle(getString(R.string.payment_process))
            .build()
    }

    override fun initView() {
        super.initView()
        val color = ColorCompat.getColor(mContext, R.color.bg_F7F7F7)
        window.setBackgroundDrawable(ColorDrawable(color))
        // Inflate the layout so the nav host fragment exists before it is looked up
        binding
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_payment_process_container) as NavHostFragment
        navController = navHostFragment.navController
        // NavController calls the listener at once for the current destination and again on every
        // change, so the header follows the visible step, including when going back.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Regulation step: all five step 2 and step 3 views take bg_E6E6E6.
                R.id.regulationFragment -> {
                    val color1 = ColorCompat.getColor(mContext, R.color.bg_E6E6E6)
                    binding.paymentProcessHeader.viewStep2Start.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep2Label.delegate.setBackgroundColor(color1)
                    binding.paymentProcessHeader.viewStep2End.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep3Label.delegate.setBackgroundColor(color1)
                    binding.paymentProcessHeader.viewStep3Start.setBackgroundColor(color1)
                }

                // Payment type step: the same five views take bg_DC3333.
                R.id.paymentTypeFragment -> {
                    val color1 = ColorCompat.getColor(mContext, R.color.bg_DC3333)
                    binding.paymentProcessHeader.viewStep2Start.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep2Label.delegate.setBackgroundColor(color1)
                    binding.paymentProcessHeader.viewStep2End.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep3Label.delegate.setBackgroundColor(color1)
                    binding.paymentProcessHeader.viewStep3Start.setBackgroundColor(color1)
                }

                // Invoice step: step 2's start, label and end take bg_DC3333, while step 3's label
                // and start go back to bg_E6E6E6.
                R.id.invoiceInformationFragment -> {
                    val color1 = ColorCompat.getColor(mContext, R.color.bg_DC3333)
                    val color2 = ColorCompat.getColor(mContext, R.color.bg_E6E6E6)
                    binding.paymentProcessHeader.viewStep2Start.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep2Label.delegate.setBackgroundColor(color1)
                    binding.paymentProcessHeader.viewStep2End.setBackgroundColor(color1)
                    binding.paymentProcessHeader.tvStep3Label.delegate.setBackgroundColor(color2)
                    binding.paymentProcessHeader.viewStep3Start.setBackgroundColor(color2)
                }

                else -> {}
            }
        }
    }

    /**
     * Delegates Up to the nav graph, which pops back to the previous fragment; it returns false
     * when there is nothing to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    companion object {

        /**
         * No extras are passed, so the graph's start destination decides the first step.
         */
        fun start(context: Context?) {
            ActivityNavigator.start(
                context,
                MembershipPaymentProcessActivity::class.java,
            )
        }
    }
}
