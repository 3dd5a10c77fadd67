package app.home.presenter

import app.api.ApiServiceHolder
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.ui.home.bean.SearchBean
import com.synonor.network.responseHandle.ApiException
import ui.contract.AttentionView
import ui.contract.SearchResultView
import app.rx.RxTransformers
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.util.ToastUtils

/**
 * Runs keyword searches, with the request's lifecycle bound to searchView.
 */
class SearchPresenter(
    private val searchView: SearchResultView,
    private val commonListView: AttentionView
) : BasePresenter<BaseView, Any>(searchView) {

    private var latestKeyWord: String? = null

    fun search(keyWord: String) {
        latestKeyWord = keyWord
        ApiServiceHolder.service
            .keyWordSearchContent(keyWord)
            .`as`(RxTransformers.autoDisposable(searchView))
            .subscribe(object : ApiCallback<List<SearchBean>>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showMessage(e?.errorMessage)
                }

                // A null list is ignored, while an empty list is still shown as a result. A reply
                // to an earlier keyword is dropped once a later search has started.
                override fun onSuccess(bean: List<SearchBean>?) {
                    if (keyWord != latestKeyWord) return
                    bean?.let {
                        searchView.showSearchResults(it)
                    }
                }
            })

    }
}
