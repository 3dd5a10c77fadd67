/*
 * Both profile saves go through save, which sends the bean via updateBaseAccount with the call
 * bound to the fragment, and hides loading whether the call succeeds or fails. The reload flag
 * decides whether success is followed by fetchAccountInfo; the avatar path sets it and the plain
 * save does not.
 */
package presenter

import app.api.ApiServiceHolder
import app.base.presenter.BasePresenter
import app.base.view.BaseView
import app.rx.RxTransformers
import app.util.ToastUtils
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.lanvonor.app.caa.ui.my.fragment.EditInfoFragment
import com.synonor.network.responseHandle.ApiCallback
import com.synonor.network.responseHandle.ApiException

/** Saves the personal profile (account/base/update); a failed save toasts and reloads what the server holds. */
class EditInfoPresenter(private val view: EditInfoFragment) : BasePresenter<BaseView, Any>(view) {

    fun modifyUserInfo(bean: ModifyUserInfoCommitBean) = save(bean, false)

    /** The new avatar shows once it is saved. */
    fun modifyAvatar(bean: ModifyUserInfoCommitBean) {
        // Only the avatar path shows loading here, but both paths hide it when the call ends.
        view.showLoading()
        save(bean, true)
    }

    private fun save(bean: ModifyUserInfoCommitBean, reload: Boolean) {
        ApiServiceHolder.service.updateBaseAccount(bean)
            .`as`(RxTransformers.bind(view))
            .subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    view.hideLoading()
                    ToastUtils.showToast(e?.errorMessage)
                    // Reloading after a failure puts the server's values back on screen in place
                    // of the edits that were not saved.
                    view.fetchAccountInfo()
                }

                override fun onSuccess(o: Any?) {
                    view.hideLoading()
                    if (reload) view.fetchAccountInfo()
                }
            })
    }
}
