/*
 * Lists system messages page by page. An inline ListPresenter calls getSysMessage with the page
 * size and page number, and SystemMessageAdapter shows the results. No item click handling is set,
 * and the empty state uses the NO_MESSAGE default page type.
 */
package app.fragment

import app.api.ApiServiceHolder
import app.my.adapter.SystemMessageAdapter
import com.lanvonor.app.caa.ui.my.bean.SystemMessageDataBean
import com.synonor.common.utils.DefaultPageUtils
import listui.BaseListFragment
import listui.ListPresenter

class SystemMessageListFragment :
    BaseListFragment<SystemMessageDataBean, ListPresenter<SystemMessageDataBean>, SystemMessageAdapter>() {

    override fun getDefaultPageType(): DefaultPageUtils.TYPE {
        return DefaultPageUtils.TYPE.NO_MESSAGE
    }

    override fun createAdapter() = SystemMessageAdapter()

    override fun createPresenter(): ListPresenter<SystemMessageDataBean> {
        return object : ListPresenter<SystemMessageDataBean>(this@SystemMessageListFragment){
            override fun fetchPage(page: Int, pageSize: Int) =
                ApiServiceHolder.getService().getSysMessage(
                    pageSize,
                    page
                )
        }
    }

}
