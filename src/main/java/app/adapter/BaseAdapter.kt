package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * List adapter of the app, over BaseQuickAdapter. The two switches say whether the header and the
 * footer stay on screen while the empty view shows.
 */
abstract class BaseAdapter<D, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<D>? = null) :
    BaseQuickAdapter<D, VH>(layoutResId, data) {

    fun setEmptyEnabled(enabled: Boolean) {
        headerWithEmptyEnable = enabled
    }

    fun setFooterEnabled(enabled: Boolean) {
        footerWithEmptyEnable = enabled
    }

    fun setData(list: List<D>?) = setList(list)
}
