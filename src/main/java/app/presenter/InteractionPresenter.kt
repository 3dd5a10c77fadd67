/*
 * Sends follow, collect and article-detail requests for an InteractionView and turns the outcome
 * into toasts and caller-supplied callbacks. Each request goes through RxTransformers.bind(view)
 * before subscribing, and every failure shows the ApiException message as a toast.
 */
package app.presenter

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.util.ToastUtils
import app.view.InteractionView
import com.lanvonor.app.caa.ui.article.bean.ArticleDetailResultBean
import com.lanvonor.app.caa.ui.article.bean.CollectionCommitBean
import com.lanvonor.app.caa.ui.my.bean.AttentionCommitBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import app.rx.RxTransformers

class InteractionPresenter(private val view: InteractionView) : BasePresenter<BaseView, Any>(view) {

    fun commitAttention(
        attentionCommitBean: AttentionCommitBean,
        method: () -> Unit
    ) {
        // The result body is ignored, and method runs only on success, so callers update follow
        // state only after the server accepts the change.
        ApiServiceHolder.service.attentionOrCancel(attentionCommitBean)
            .`as`(RxTransformers.bind(view))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(o: Any?) {
                    method.invoke()
                }

            })
    }

    fun commitCollection(
        attentionCommitBean: CollectionCommitBean,
        method: () -> Unit
    ) {
        // This follows the same pattern as commitAttention: a failure only shows a toast, and
        // method is not called.
        ApiServiceHolder.service.collectContent(attentionCommitBean)
            .`as`(RxTransformers.bind(view))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(o: Any?) {
                    method.invoke()
                }

            })
    }

    fun loadArticleDetail(
        contentId: Int,
        extra: String?,
        method: (ArticleDetailResultBean?) -> Unit,
        error: (ApiException?) -> Unit
    ) {
        ApiServiceHolder.service.getContentDetail(contentId)
            .`as`(RxTransformers.bind(view))
            .subscribe(object : ApiCallback<ArticleDetailResultBean>() {
                // On failure the toast shows first, then error receives the same exception, which
                // may be null.
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                    error.invoke(e)
                }

                override fun onSuccess(bean: ArticleDetailResultBean?) {
                    // The bean passed to method can be null, since ApiCallback declares it
                    // nullable.
                    method.invoke(bean)
                }

            })
    }

}
