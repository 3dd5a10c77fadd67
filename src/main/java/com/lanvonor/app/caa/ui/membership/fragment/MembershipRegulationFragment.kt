/*
 * Shows the membership rules page in an embedded web view and holds back the read-and-agree button
 * until a three-second countdown ends. Tapping the button afterwards navigates to the invoice
 * form. The agreed flag survives view recreation within the same fragment instance, so returning
 * to this screen skips the countdown and enables the button at once. The timer writes to the view
 * binding, so it is cancelled when the view is destroyed.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import app.base.fragment.BaseFragment
import app.common.H5Urls
import app.util.FragmentUtils
import app.webview2.WebViewFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentMembershipRegulationBinding
import com.synonor.base.view.FragmentBindingDelegate

/**
 * 会员管理规程
 */

class MembershipRegulationFragment : BaseFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentMembershipRegulationBinding::class.java)
    private val binding by bindingDelegate

    private var webFragment: WebViewFragment? = null

    /**
     * Set only when the timer finishes and never reset.
     */
    private var agreed = false

    override fun getContentViewId(bundle: Bundle?): Int =
        R.layout.fragment_membership_regulation

    override fun initViews(view: View?) {
        super.initViews(view)
        webFragment = WebViewFragment.newInstance(Bundle().apply { putString("web_url", H5Urls.membersArticlesUrl) })
        FragmentUtils.loadFragment(getChildFragmentManager(), webFragment!!, binding.containerWebview.id)
        // The listener is attached right away. During the countdown, each tick marks the button
        // not clickable, which blocks the tap.
        binding.tvReadAndAgree.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_regulationFragment_to_invoiceInformationFragment)
        }

        if (!agreed) countdownTimer.start()
        else {
            binding.tvReadAndAgree.setText(getString(R.string.read_and_agree))
            binding.tvReadAndAgree.isClickable = true
            context?.let {
                binding.tvReadAndAgree.delegate.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.bg_DC3333)
                )
            }
        }
    }

    /**
     * Created with the fragment rather than the view, so the same timer restarts on each view
     * creation until agreed becomes true. Ticks arrive about once a second over three seconds.
     */
    private val countdownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(p0: Long) {
            // Rounds the remaining time up to whole seconds: about 2990 ms shows 3, about 1990
            // shows 2 and about 990 shows 1.
            binding.tvReadAndAgree.text = String.format(
                getString(R.string.read_and_agree) + "（%ss）", (p0 / 1000 + 1)
            )
            binding.tvReadAndAgree.isClickable = false
            context?.let {
                binding.tvReadAndAgree.delegate.setBackgroundColor(
                    ContextCompat.getColor(
                        it, R.color.bg_30DC3333
                    )
                )
            }
        }

        override fun onFinish() {
            agreed = true
            binding.tvReadAndAgree.text = getString(R.string.read_and_agree)
            binding.tvReadAndAgree.isClickable = true
            context?.let {
                binding.tvReadAndAgree.delegate.setBackgroundColor(
                    ContextCompat.getColor(
                        it, R.color.bg_DC3333
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps ticks from touching a binding whose view is gone. If the view is destroyed before
        // the countdown finishes, agreed stays false and the next view restarts the countdown.
        countdownTimer.cancel()
    }
}
