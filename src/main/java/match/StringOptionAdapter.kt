/*
 * Shows a list of string options and colours the selected one differently from the rest.
 */
package match

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R

/**
 * toMutableList copies the list, so later changes to the caller's list are not reflected.
 */
class StringOptionAdapter(datas: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option_string, datas.toMutableList()) {

    private var selectedValue: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvOptionName, item)
        // Each entry equal to selectedValue is highlighted, duplicates included; both branches set
        // a colour because rows are recycled.
        if (selectedValue == item) {
            holder.setTextColor(R.id.tvOptionName, ContextCompat.getColor(context, R.color.text_selected))
        } else {
            holder.setTextColor(R.id.tvOptionName, ContextCompat.getColor(context, R.color.text_normal))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedValue(value: String) {
        this.selectedValue = value
        notifyDataSetChanged()
    }
}
