/*
 * Both saves follow one path: each picks a service call and hands the resulting observable to
 * save, which binds it to the view's loading state and subscribes. An error shows its message as a
 * toast. Success only calls view.onSuccess, so both saves report back the same way.
 */
package mvp

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.rx.RxTransformers
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException
import contract.EditUserInfoView
import io.reactivex.Observable
import com.synonor.network.responseHandle.BaseResponse

/** Saves profile fields (account/base/update) with the loading view shown; the view hears only of success. */
class EditUserInfoPresenter(private val view: EditUserInfoView) : BasePresenter<BaseView, Any>(view) {

    fun commit(bean: ModifyUserInfoCommitBean) = save(ApiServiceHolder.service.updateBaseAccount(bean))

    /** The account's own texts (nickname, brief). */
    fun commitText(bean: ModifyUserInfoCommitBean) = save(ApiServiceHolder.service.updateAccountInfo(bean))

    private fun save(request: Observable<BaseResponse<Any?>>) {
        request.compose(RxTransformers.bindWithLoading(view))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    // A null exception passes a null message on to ToastUtils.show.
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(data: Any?) {
                    view.onSuccess()
                }
            })
    }
}
