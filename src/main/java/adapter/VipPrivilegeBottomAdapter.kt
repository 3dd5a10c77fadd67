/*
 * Binds each privilege's title and description into a plain text row. It serves as the nested list
 * that VipPrivilegeListAdapter builds for each category card.
 */
package adapter

import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.VipPrivilegeBean

class VipPrivilegeBottomAdapter : BaseAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_more_privilege_bottom) {
    override fun convert(helper: BaseViewHolder, item: VipPrivilegeBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_description, item.describe)
    }
}
