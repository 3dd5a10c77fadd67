/*
 * View contract that receives search results as a list.
 */
package ui.contract

import app.base.view.BaseView
import com.lanvonor.app.caa.ui.home.bean.SearchBean

interface SearchResultView : BaseView {

    fun showSearchResults(data: List<SearchBean>)
}
