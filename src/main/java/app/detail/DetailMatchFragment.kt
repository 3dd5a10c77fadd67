/*
 * Fragment whose renderContent passes a content string to RichTextHelper, which lays it out in the
 * binding's tvContent view.
 */
package app.detail

import android.os.Bundle
import app.base.fragment.BaseFragment
import app.util.DensityUtil
import app.util.ScreenUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentDetailMatchBinding
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.richtext.RichTextHelper

internal class DetailMatchFragment : BaseFragment() {
    private val bindingDelegate = FragmentBindingDelegate(FragmentDetailMatchBinding::class.java)
    private val mDataBinding by bindingDelegate

    /**
     * The width given for layout is the screen width less dpToPx(30f); if these return 1080 and
     * 90, the text gets 990 pixels.
     */
    fun renderContent(content: String) {
        RichTextHelper.getInstance().loadRichText(
            requireContext(),
            content,
            mDataBinding.tvContent,
            ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(30f)
        )
    }

    override fun getContentViewId(arg: Bundle?): Int {
        return R.layout.fragment_detail_match
    }
}
