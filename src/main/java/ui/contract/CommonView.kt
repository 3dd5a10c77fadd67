/*
 * View contract that adds nothing beyond BaseView.
 */
package ui.contract

import app.base.view.BaseView

interface CommonView : BaseView {
}
