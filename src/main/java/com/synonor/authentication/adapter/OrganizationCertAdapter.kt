/*
 * Fills each item_organization_cert row from an OrganizationCertInfo: the title and description as
 * given, and a state text chosen by the item's cert flag.
 */
package com.synonor.authentication.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.synonor.authentication.bean.info.OrganizationCertInfo

/** The organization certifications of the apply screen, each with its state. */
class OrganizationCertAdapter : BaseQuickAdapter<OrganizationCertInfo, BaseViewHolder>(R.layout.item_organization_cert) {
    override fun convert(holder: BaseViewHolder, item: OrganizationCertInfo) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.desc)
            .setText(R.id.tvState, if (item.cert) "已认证" else "去认证")
    }
}
