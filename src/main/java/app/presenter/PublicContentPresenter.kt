/*
 * Publishes user content for a PublicContentView and tells the view when the server accepts it.
 */
package app.presenter

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.util.ToastUtils
import app.view.PublicContentView
import com.lanvonor.app.caa.ui.article.bean.PublicContentSubmitBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import app.rx.RxTransformers

class PublicContentPresenter(val view: PublicContentView) :
    BasePresenter<BaseView, Any>(view) {

    fun submitPublicContent(publicContentSubmitBean: PublicContentSubmitBean) {
        // The request passes through RxTransformers.bind(view) before the subscription.
        ApiServiceHolder.service.publishContent(publicContentSubmitBean)
            .`as`(RxTransformers.bind(view))
            .subscribe(object : ApiCallback<Unit>() {
                // A failed submit only shows a toast. onSubmitSuccess is called on success alone,
                // and the view hears nothing on error.
                override fun onError(e: ApiException?) {
                    ToastUtils.showToast(e?.errorMessage)
                }

                override fun onSuccess(result: Unit?) {
                    view.onSubmitSuccess()
                }
            })
    }

}
