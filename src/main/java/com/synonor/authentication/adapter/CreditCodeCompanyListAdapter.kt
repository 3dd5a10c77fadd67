/*
 * Shows company search results as auth_item_qcc_company rows, setting only the name on
 * tvCompanyName. The constructor gives no list, so the items are supplied later through the base
 * adapter.
 */
package com.synonor.authentication.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.router.model.auth.QccFuzzySearchInfo

/** Company names found for the typed name. */
class CreditCodeCompanyListAdapter : BaseQuickAdapter<QccFuzzySearchInfo, BaseViewHolder>(R.layout.auth_item_qcc_company) {
    override fun convert(holder: BaseViewHolder, item: QccFuzzySearchInfo) {
        holder.setText(R.id.tvCompanyName, item.name)
    }
}
