/*
 * Binds each LelinkServiceInfo in the list to one item_device row by writing the device's name
 * into tv_title; no other field of the item is shown.
 */
package adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import app.adapter.BaseAdapter
import com.lanvonor.app.caa.R.id as IdRes
import com.lanvonor.app.caa.R.layout as LayoutRes

class DeviceAdapter : BaseAdapter<LelinkServiceInfo, BaseViewHolder>(LayoutRes.item_device) {
    override fun convert(holder: BaseViewHolder, item: LelinkServiceInfo) {
        holder.setText(IdRes.tv_title, item.name.toString())
    }
}
