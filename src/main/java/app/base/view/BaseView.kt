package app.base.view

import com.trello.rxlifecycle2.LifecycleTransformer

/**
 * Base View for common operations, e.g. lifecycle binding and loading.
 */
interface BaseView {

    /**
     * bind the lifecycle to the subscription
     */
    fun <T> bindToLifecycle(): LifecycleTransformer<T>

    /**
     * show the loading view
     */
    fun showLoading()

    /**
     * hide the loading view
     */
    fun hideLoading()

}
