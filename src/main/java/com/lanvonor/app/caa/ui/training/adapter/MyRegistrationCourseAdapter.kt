/*
 * Renders the user's course registrations as a paged list. Each row shows the group number,
 * creation date, course name, company and an audit status. Holder creation attaches an
 * ItemMyRegistrationCourseBinding that convert reuses, and convert maps auditState to a label, a
 * colour and the actions that appear. Only the delete icon is registered for child clicks, so the
 * host handles deletion through the adapter's child-click listener, while LoadMoreModule supports
 * appending further pages.
 */
package com.lanvonor.app.caa.ui.training.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.view.getBinding
import app.base.view.withBinding
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.MyRegistrationCourseInfo
import com.lanvonor.app.caa.databinding.ItemMyRegistrationCourseBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class MyRegistrationCourseAdapter :
    BaseQuickAdapter<MyRegistrationCourseInfo, BaseViewHolder>(R.layout.item_my_registration_course),
    LoadMoreModule {
    init {
        addChildClickViewIds(R.id.iv_course_delete)
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).withBinding { binding ->
            ItemMyRegistrationCourseBinding.bind(binding)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MyRegistrationCourseInfo) {
        holder.getBinding<ItemMyRegistrationCourseBinding>().let { binding ->
            binding.tvRegistrationNumber.text = "编号：${item.groupId}"
            // A null createTime sets null text, which TextView shows as empty; otherwise the
            // stored time string is reduced to year-month-day.
            binding.tvRegistrationTime.text = item.createTime?.let {
                DateUtils2.millisToString(DateUtils2.stringToMillis(it), "yyyy-MM-dd")
            }
            binding.tvRegistrationName.text = item.courseName
            binding.tvRegistrationCompanyName.text = item.companyName
            // State 1 (under review) shows neither action, state 2 (rejected) shows delete and
            // modify, and states 3 (voided) and 4 (succeeded) show delete only. Every branch sets
            // both visibilities because holders are recycled; a value outside 1 to 4 leaves the
            // previous row's label, colour and buttons in place.
            when (item.auditState) {
                1 -> {
                    binding.tvCourseAudit.text = "审核中"
                    binding.tvCourseAudit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.bg_FFBB30
                        )
                    )
                    binding.ivCourseDelete.visibility = View.GONE
                    binding.tvModifyData.visibility = View.GONE
                }

                2 -> {
                    binding.tvCourseAudit.text = "审核未通过"
                    binding.tvCourseAudit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_DC3333
                        )
                    )
                    // Rejected is the only state in which tvModifyData appears, and the only one
                    // with both actions visible.
                    binding.ivCourseDelete.visibility = View.VISIBLE
                    binding.tvModifyData.visibility = View.VISIBLE
                }

                3 -> {
                    binding.tvCourseAudit.text = "已作废"
                    binding.tvCourseAudit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_999999
                        )
                    )
                    binding.ivCourseDelete.visibility = View.VISIBLE
                    binding.tvModifyData.visibility = View.GONE
                }

                4 -> {
                    binding.tvCourseAudit.text = "报名成功"
                    binding.tvCourseAudit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_25CD7F
                        )
                    )
                    binding.ivCourseDelete.visibility = View.VISIBLE
                    binding.tvModifyData.visibility = View.GONE
                }
            }
        }
    }
}
