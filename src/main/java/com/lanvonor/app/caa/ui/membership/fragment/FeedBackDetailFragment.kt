/*
 * Shows one feedback entry without editing. newInstance stores the entry as a Serializable
 * argument, initArgs reads it back, initViews attaches the picture adapter to the list, and
 * initViewsAfter fills in the content, reply and attachments. Each reply line is hidden when its
 * value is null or empty, and the attachment section is hidden when there are no attachments.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import adapter.FeedbackPicAdapter
import app.base.fragment.BaseFragment
import loading.LoadingUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentFeedBackDetailBinding
import com.lanvonor.app.caa.ui.membership.bean.FeedbackBean
import com.synonor.base.view.FragmentBindingDelegate

class FeedBackDetailFragment : BaseFragment() {

    private var feedbackBean: FeedbackBean? = null

    /**
     * Built with mode 1, where the submission form builds the same adapter with 2. It is first
     * created when initViews attaches it.
     */
    val adapter by lazy { FeedbackPicAdapter(1) }

    private val binding: FragmentFeedBackDetailBinding by FragmentBindingDelegate(FragmentFeedBackDetailBinding::class.java)

    override fun initViews(view: View?) {
        binding.recyclerView.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    override fun initViewsAfter() {
        binding.tvContent.text = feedbackBean?.adviceDetail
        // The label is set even when replyName is null, because the next statement hides the view
        // in that case.
        binding.tvReplayPerson.text = "回复人：" + feedbackBean?.replyName
        binding.tvReplayPerson.visibility =
            if (feedbackBean?.replyName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvReplay.text = feedbackBean?.replyContent
        binding.tvReplay.visibility =
            if (feedbackBean?.replyContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The title and the list are switched together, so the attachment heading never shows
        // without pictures.
        if (feedbackBean?.attachmentAdd.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.tvAnnexTitle.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvAnnexTitle.visibility = View.VISIBLE
            adapter.setData(feedbackBean?.attachmentAdd)
        }
    }

    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_feed_back_detail
    }

    override fun initArgs(bundle: Bundle?) {
        // Reads the object stored under the same "bean" key that newInstance writes.
        feedbackBean = arguments?.getSerializable("bean") as FeedbackBean
    }

    companion object {
        fun newInstance(bean: FeedbackBean): FeedBackDetailFragment {
            val fragment = FeedBackDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
