package app.view

import app.base.view.BaseView

/** View of the write-article screen driven by PublicContentPresenter. */
interface PublicContentView : BaseView {
    fun onSubmitSuccess()
}
