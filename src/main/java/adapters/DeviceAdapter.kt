package adapters

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import app.adapter.a_2
import videores.IdRes
import videores.LayoutRes

class DeviceAdapter : a_2<LelinkServiceInfo, BaseViewHolder>(LayoutRes.item_device) {
    override fun k(holder: BaseViewHolder, item: LelinkServiceInfo) {
        // Each row shows only the device name in tv_title.
        holder.setText(IdRes.tv_title, item.name.toString())
    }
}
