/*
 * View contract a presenter calls to display attention data.
 */
package ui.contract

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBean

interface AttentionView : BaseView {
    fun showAttention(data: AttentionDataBean)
}
