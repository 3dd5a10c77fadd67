/*
 * Shows a fixed list of certificates handed in through the fragment arguments, using the shared
 * list fragment without any network request. newInstance stores the list under the "bean" key. The
 * presenter's fetchPage reads it back and wraps it in an already-completed Observable of a
 * BaseResponse, so every page request yields that same list. The view adds a header banner and a
 * grey background, and tapping an item's image child opens a preview of that certificate.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.adapter.CertificateSearchResultAdapter
import com.lanvonor.app.caa.ui.my.bean.CertificateBean
import com.synonor.base.model.ConditionBean
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.BaseResponse
import com.synonor.richtext.RichTextHelper
import com.lanvonor.app.caa.R.id as ViewId
import io.reactivex.Observable
import listui.BaseListFragment
import listui.ListPresenter

class CertificateSearchFragment :
    BaseListFragment<CertificateBean, ListPresenter<CertificateBean>, BaseQuickAdapter<CertificateBean, BaseViewHolder>>() {

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        refreshLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.bg_F8F8F8
            )
        )
        // The banner is added as an adapter header, so it sits above the certificate rows and
        // scrolls with them.
        adapter.addHeaderView(ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.icon_certificate_search_result_bg)
        })
    }

    /**
     * Load-more is off because fetchPage hands back the whole argument list at once.
     */
    override fun isLoadMoreEnabled(): Boolean = false

    override fun createAdapter(): CertificateSearchResultAdapter {
        return CertificateSearchResultAdapter().apply {
            setOnItemChildClickListener { baseAdapter, view, position ->
                if (view.id == ViewId.image) {
                    // Only clicks on the child with id image react. certUrl is passed through
                    // BaseUrls.resolveUrl and shown as a one-image preview starting at index 0.
                    RichTextHelper.getLazyInstance().showImagePreview(
                        this@CertificateSearchFragment.context,
                        listOf(BaseUrls.resolveUrl(data[position].certUrl)),
                        num = 0
                    )
                }
            }
        }
    }

    override fun createPresenter(): ListPresenter<CertificateBean> {
        return object : ListPresenter<CertificateBean>(this@CertificateSearchFragment) {
            override fun fetchPage(
                pageIndex: Int,
                pageSize: Int
            ): Observable<BaseResponse<ConditionBean<CertificateBean>>> {
                // pageSize and pageIndex are echoed into ConditionBean, but the list never changes
                // between pages; when no arguments were set, the list is null.
                return Observable.just(
                    BaseResponse(
                        "",
                        ConditionBean(
                            1,
                            pageSize,
                            pageIndex,
                            1,
                            arguments?.getParcelableArrayList("bean")
                        ), 0, true
                    )
                )
            }

        }
    }

    companion object{
        fun newInstance(list: ArrayList<CertificateBean>?): CertificateSearchFragment {
            return CertificateSearchFragment().apply {
                arguments=Bundle().apply {
                    putParcelableArrayList("bean",list)
                }
            }
        }
    }
}
