/*
 * Binds privilege tabs as an icon with a title. The title is colored text_DC3333 when select is
 * true and text_333333 otherwise, including when select is null. Both branches set the color, so a
 * reused row never keeps the previous selection's color.
 */
package adapter

import androidx.core.content.ContextCompat
import app.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.bean.VipPrivilegeBean

class VipPrivilegeTopAdapter : BaseAdapter<VipPrivilegeBean, BaseViewHolder>(R.layout.item_more_privilege_top) {
    override fun convert(helper: BaseViewHolder, item: VipPrivilegeBean) {
        helper.setImageResource(R.id.image, item.res)
        helper.setText(R.id.tv_name, item.title)

        if (item.select == true) {
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(context, R.color.text_DC3333)
            )
        } else {
            helper.setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(context, R.color.text_333333)
            )
        }
    }
}
