/*
 * Binds each VIP privilege into a row that shows its image resource, title and description.
 */
package app.home.adapter

import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.VipPrivilegeBean

class VipPrivilegeAdapter :
    BaseAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_vip_privilege) {
    /**
     * All three views are set on every bind, so a reused row keeps no stale content.
     */
    override fun convert(holder: BaseViewHolder, item: VipPrivilegeBean) {
        holder.setImageResource(com.yalantis.ucrop.R.id.image, item.res)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_description, item.describe)
    }
}
