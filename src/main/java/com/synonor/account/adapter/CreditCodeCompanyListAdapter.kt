/*
 * Lists company search results, one item_credit_code_company row per QccFuzzySearchInfo, showing
 * only its name. The constructor passes its list to the base adapter as the data.
 */
package com.synonor.account.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.synonor.account.databinding.ItemCreditCodeCompanyBinding
import com.synonor.router.model.auth.QccFuzzySearchInfo
import res.LayoutIds

/** Company names found while typing the organization name; a tap picks one. */
class CreditCodeCompanyListAdapter(list: ArrayList<QccFuzzySearchInfo>) :
    BaseQuickAdapter<QccFuzzySearchInfo, BaseViewHolder>(LayoutIds.item_credit_code_company, list) {

    override fun convert(holder: BaseViewHolder, item: QccFuzzySearchInfo) {
        // Binds a fresh view binding on each convert call to reach tvCompanyName. A null name
        // shows as empty text.
        ItemCreditCodeCompanyBinding.bind(holder.itemView).tvCompanyName.text = item.name
    }
}
