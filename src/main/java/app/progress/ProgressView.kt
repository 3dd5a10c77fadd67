package app.progress

import app.base.view.BaseView

/**
 * Description: 加载进度
 */
interface ProgressView : BaseView {

    /**
     * 显示进度条
     */
    fun showProgress()

    /**
     * 隐藏进度条
     */
    fun hideProgress()
}
