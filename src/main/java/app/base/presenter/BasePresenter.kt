package app.base.presenter

import app.base.view.BaseView

/**
 * Presenter base: holds the view until the screen detaches it. M names the model type.
 */
open class BasePresenter<V : BaseView, M>(view: V?) {
    private var mvpView: V? = view

    fun isViewAttached(): Boolean = mvpView != null

    open fun detachView() {
        mvpView = null
    }
}
