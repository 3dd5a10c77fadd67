/*
 * Lists members as selectable athlete rows, each with a name, an ID card string and an own-expense
 * tag. The editable flag is read on every bind and decides whether the checkbox, modify icon and
 * placeholder show, so after changing it the host must rebind rows, for example with
 * notifyDataSetChanged, before they reflect it. Taps on the modify icon and checkbox reach the
 * adapter's child-click listener.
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
import com.lanvonor.app.caa.databinding.ItemCourseAthleteBinding

class CourseAthleteAdapter(var editable: Boolean = true) :
    BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_course_athlete) {
    /**
     * Registering these ids sends taps on them to the listener set with
     * setOnItemChildClickListener.
     */
    init {
        addChildClickViewIds(
            R.id.iv_course_athlete_modify,
            R.id.cb_course_athlete,
        )
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateDefViewHolder(parent, viewType)
        return helper.withBinding { ItemCourseAthleteBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: Member) {
        holder.getBinding<ItemCourseAthleteBinding>().let { binding ->
            if (editable) {
                binding.cbCourseAthlete.visibility = View.VISIBLE
                binding.ivCourseAthleteModify.visibility = View.VISIBLE
                binding.viewPlaceholder.visibility = View.VISIBLE
            } else {
                binding.cbCourseAthlete.visibility = View.GONE
                binding.ivCourseAthleteModify.visibility = View.GONE
                binding.viewPlaceholder.visibility = View.GONE
            }
            binding.tvCourseAthleteName.text = item.name
            binding.tvCourseAthleteIdCard.text = IdCardUtils .maskIdCard(item.idCard, 4, 15)
            // A null isSelect is shown as unselected. The checkbox state comes only from the item,
            // so a toggle must update isSelect or the next rebind undoes it.
            binding.cbCourseAthlete.isSelected = item.isSelect ?: false
            if (item.costType != 0){
                binding.tvCourseOwnExpense.visibility = View.VISIBLE
            }else{
                binding.tvCourseOwnExpense.visibility = View.GONE
            }
        }
    }
}
