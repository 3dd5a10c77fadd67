/*
 * Collects a reason and an agreement tick for withdrawing from membership, then submits them. The
 * agreement sentence contains a link that opens the withdrawal document in a web view. The tick
 * state is kept in the image's tag as "1" or "0". Submitting posts the reason, then re-fetches the
 * member detail and saves it to UserSession. If the saved detail now carries a withdraw record,
 * every activity is cleared and the application status screen opens.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.view.View
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.databinding.FragmentQuitVipBinding
import com.lanvonor.app.caa.ui.membership.activity.QuitGuildApplicationActivity
import com.lanvonor.app.caa.ui.membership.bean.MemberWithdrawCommitBean
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import app.common.H5Urls
import app.common.RichTextBuilder
import loading.LoadingUtils
import app.rx.RxTransformers
import app.session.UserSession
import app.util.ActivityStack
import app.util.ToastUtils

class QuitVipFragment : BaseFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentQuitVipBinding::class.java)
    private val mDataBinding: FragmentQuitVipBinding by bindingDelegate


    override fun initViews(view: View?) {
        mDataBinding.apply {
            // The sentence is built from three pieces, and only the middle one is a coloured,
            // clickable link.
            tvAgree.text = RichTextBuilder.create(requireContext())
                .append("同意并了解")
                .append("《退会申请书》")
                .addLink(tvAgree, R.color.text_DC3333, listener = {
                    WebViewActivity.start(
                        context,
                        "退会申请书",
                        H5Urls.getUnsubscribeUrl()
                    )
                })
                .append("内容，自愿放弃星河联盟单位会员资格")
                .build()
            // Any tag other than "1", a null tag included (it becomes "null"), counts as unticked
            // here, so the tap switches it to "1".
            imageAgree.setOnClickListener {
                if (it.tag.toString() == "1") {
                    it.tag = "0"
                    imageAgree.setImageResource(R.drawable.icon_tax_unselect)
                } else {
                    it.tag = "1"
                    imageAgree.setImageResource(R.drawable.icon_tax_select)
                }
            }
            tvSubmit.setOnClickListener {
                // Submission is blocked only when the tag is exactly "0".
                if (imageAgree.tag.toString() == "0") {
                    ToastUtils.show("请同意并勾选退会申请书")
                    return@setOnClickListener
                }
                // Only an empty reason is rejected here.
                if (etContent.text.isNullOrEmpty()){
                    ToastUtils.show("请填写原因说明")
                    return@setOnClickListener
                }
                submitWithdraw()
            }
        }
    }


    private fun submitWithdraw() {
        val service = ApiServiceHolder.getService()
        // The typed reason is the only value sent with the withdraw request.
        val beanRequest = MemberWithdrawCommitBean(mDataBinding.etContent.text.toString())
        service.withdrawMember(beanRequest)
            .compose(RxTransformers.bindWithLoading(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    // The refresh uses bind without loading, so no loading dialog shows for this
                    // second request.
                    ApiServiceHolder.getService().getMemberDetail()
                        .compose(RxTransformers.bind(this@QuitVipFragment))
                        .subscribe(object : ApiCallback<MemberDetailBean>() {
                            override fun onSuccess(data: MemberDetailBean?) {
                                data?.let {
                                    UserSession.saveMemberDetail(data)
                                    // The check reads back from the session after saving. A
                                    // non-null memberWithdraw means the withdrawal was recorded,
                                    // and only then are all activities in ActivityStack finished
                                    // and the status screen opened with 2.
                                    if (UserSession.getMemberDetail().memberWithdraw != null){
                                        ActivityStack.getInstance().finishAllActivity()
                                        QuitGuildApplicationActivity.start(context, 2)
                                    }
                                }

                            }

                            // A failed refresh after a successful withdraw only shows the message,
                            // and the user stays on this screen.
                            override fun onFail(e: ApiException?) {
                                ToastUtils.show(e?.errorMessage)
                            }

                        })
                }

                // If the withdraw itself fails, the message is shown and no refresh happens.
                override fun onFail(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_quit_vip
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    companion object Factory {
        /**
         * Takes no arguments, because everything this screen needs comes from user input and
         * UserSession.
         */
        fun newInstance(): QuitVipFragment {
            return QuitVipFragment()
        }
    }
}
