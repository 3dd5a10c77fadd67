package contract

import app.base.view.BaseView

/** A screen that saves one profile field and is told when the save went through. */
interface EditUserInfoView : BaseView {
    fun onSuccess()
}
