/*
 * Lists race Item entries as plain text labels. The given list is copied into the adapter's
 * mutable data, and each row's tv_name is set to itemName.
 */
package com.lanvonor.app.caa.ui.home.adapter

import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.match.bean.Item

class RunChinaRaceLabelAdapter(list: List<Item>) : BaseAdapter<Item, BaseViewHolder>(R.layout.item_home_tab_run_china_label,list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Item) {
     holder.setText(R.id.tv_name,item.itemName)
    }
}
