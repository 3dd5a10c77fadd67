/*
 * Shows each MemberOrgTypeInfo as one item_member_register row whose tvName shows
 * memberOrgTypeName; the numeric memberOrgType is not shown. The constructor passes only the
 * layout, so the data is supplied later.
 */
package com.synonor.authentication.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.authentication.bean.info.MemberOrgTypeInfo

/** The member organization types to register as. */
class MemberRegisterAdapter : BaseQuickAdapter<MemberOrgTypeInfo, BaseViewHolder>(R.layout.item_member_register) {
    override fun convert(holder: BaseViewHolder, item: MemberOrgTypeInfo) {
        holder.setText(R.id.tvName, item.memberOrgTypeName)
    }
}
