package app.view

import app.base.view.BaseView

/** View of the article detail screen driven by InteractionPresenter. */
interface InteractionView : BaseView
