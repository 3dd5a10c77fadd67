/*
 * Lists members as selectable coach rows, using the item_course_coach layout and its own view ids.
 * Each bind shows or hides the checkbox, modify icon and placeholder from editable, fills the name
 * and the ID card text returned by IdCardUtils.maskIdCard, and toggles the own-expense tag from
 * costType. A change to editable affects only rows bound after the change.
 */
package com.lanvonor.app.caa.ui.training.adapter

import android.view.View
import android.view.ViewGroup
import app.base.view.getBinding
import app.base.view.withBinding
import app.util.IdCardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.Member
import com.lanvonor.app.caa.databinding.ItemCourseCoachBinding

class CourseCoachAdapter(var editable: Boolean = true) :
    BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_course_coach) {
    /**
     * Taps on the modify icon and checkbox go to the adapter's item-child click listener rather
     * than to the row click.
     */
    init {
        addChildClickViewIds(
            R.id.iv_course_coach_modify,
            R.id.cb_course_coach,
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateDefViewHolder(parent, viewType)
        return helper.withBinding { ItemCourseCoachBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.getBinding<ItemCourseCoachBinding>().let { binding ->
            if (editable) {
                binding.cbCourseCoach.visibility = View.VISIBLE
                binding.viewPlaceholder.visibility = View.VISIBLE
                binding.ivCourseCoachModify.visibility = View.VISIBLE
            } else {
                binding.cbCourseCoach.visibility = View.GONE
                binding.viewPlaceholder.visibility = View.GONE
                binding.ivCourseCoachModify.visibility = View.GONE
            }
            binding.tvCourseCoachName.text = item.name
            binding.tvCourseCoachIdCard.text = IdCardUtils.maskIdCard(item.idCard, 4, 15)
            // Selection is redrawn from isSelect on every bind, with null counting as unselected.
            binding.cbCourseCoach.isSelected = item.isSelect ?: false
            if (item.costType != 0){
                binding.tvCourseOwnExpense.visibility = View.VISIBLE
            }else{
                binding.tvCourseOwnExpense.visibility = View.GONE
            }
        }
    }
}
