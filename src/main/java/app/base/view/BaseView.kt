package app.base.view

import hh.a_2

/**
 * Base View for common operations, e.g. lifecycle binding and loading.
 */
interface BaseView {

    /**
     * bind the lifecycle to the subscription
     */
    fun <T : Any> bindToLifecycle(): a_2<T>

    /**
     * show the loading view
     */
    fun showLoading()

    /**
     * hide the loading view
     */
    fun hideLoading()

}
