/*
 * Fragment that only gives BaseFragment R.layout.fragment_detail_comment as its content view.
 */
package app.detail

import android.os.Bundle
import app.base.fragment.BaseFragment
import com.lanvonor.app.caa.R

internal class DetailCommentFragment : BaseFragment() {
    override fun getContentViewId(arg: Bundle?): Int {
        return R.layout.fragment_detail_comment
    }
}
