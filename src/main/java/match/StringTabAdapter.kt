/*
 * Tab row of string labels in which the selected tab uses the selected text colour.
 */
package match

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R

class StringTabAdapter(datas: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab_string, datas.toMutableList()) {

    private var selectedValue: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTabName, item)
        // Compared by value, so equal labels all highlight; the else branch resets the colour on
        // recycled rows.
        if (selectedValue == item) {
            holder.setTextColor(R.id.tvTabName, ContextCompat.getColor(context, R.color.text_selected))
        } else {
            holder.setTextColor(R.id.tvTabName, ContextCompat.getColor(context, R.color.text_normal))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedValue(value: String) {
        // Replacing the value rebinds every row through notifyDataSetChanged, not just the old and
        // new selections.
        this.selectedValue = value
        notifyDataSetChanged()
    }
}
