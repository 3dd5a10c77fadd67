/*
 * Shows a list of company entries in a RecyclerView, with each row using the
 * item_credit_code_company layout and showing only the entry's company name. The base adapter
 * builds each row, and a view binding is then attached to that holder. The convert method reads
 * the binding back each time a row is bound.
 */
package com.lanvonor.app.caa.ui.membership.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.invoice.CreditCodeListCompanyInfo
import com.synonor.account.databinding.ItemCreditCodeCompanyBinding
import app.base.view.getBinding
import app.base.view.withBinding

class CreditCodeCompanyListAdapter :
    BaseQuickAdapter<CreditCodeListCompanyInfo, BaseViewHolder>(R.layout.item_credit_code_company) {

    /**
     * The binding is attached once per holder here, so convert can reuse its views on every rebind
     * instead of looking them up again.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
            .withBinding<ItemCreditCodeCompanyBinding> { ItemCreditCodeCompanyBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: CreditCodeListCompanyInfo) {
        holder.getBinding<ItemCreditCodeCompanyBinding>().run {
            tvCompanyName.text = item.companyName
        }
    }
}
