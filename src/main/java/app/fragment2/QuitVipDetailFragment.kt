/*
 * Shows the member's withdrawal request held in UserSession. The numeric audit status picks the
 * status label, and the request remark and refusal remark are copied into their text views. The
 * submit view, made visible for status 3, starts QuitGuildApplicationActivity again.
 */
package app.fragment2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.base.fragment.BaseFragment
import app.session.UserSession
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentQuitVipDetailBinding
import com.lanvonor.app.caa.ui.membership.activity.QuitGuildApplicationActivity
import com.synonor.base.view.FragmentBindingDelegate

class QuitVipDetailFragment : BaseFragment() {
    private val mDataBinding: FragmentQuitVipDetailBinding by FragmentBindingDelegate(
        FragmentQuitVipDetailBinding::class.java
    )

    companion object Factory {
        fun newInstance() = QuitVipDetailFragment()
    }

    override fun getContentViewId(savedInstanceState: Bundle?) = R.layout.fragment_quit_vip_detail

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View?) {
        mDataBinding.run {
            val auditStatus = UserSession.getInstance().memberWithdraw?.auditStatus
            // A null withdrawal, or any status other than 1, 2 or 3, matches no branch, so the
            // label and both views keep what the layout set.
            when (auditStatus) {
                1 -> tvStatus.text = "审核中"
                2 -> tvStatus.text = "已通过"
                3 -> {
                    tvStatus.text = "已拒绝"
                    tvSubmit.visibility = View.VISIBLE
                    tvRefuseReason.visibility = View.VISIBLE
                }
            }

            tvSubmit.setOnClickListener {
                QuitGuildApplicationActivity.start(context, 1)
            }
        }
        mDataBinding.tvContent.text = UserSession.getInstance().memberWithdraw?.withdrawRemark
        // The prefix is joined by string concatenation, so a null memberWithdraw or auditRemark
        // shows as the text null after it.
        mDataBinding.tvRefuseReason.text = "拒绝原因：" + UserSession.getInstance().memberWithdraw?.auditRemark
    }
}
