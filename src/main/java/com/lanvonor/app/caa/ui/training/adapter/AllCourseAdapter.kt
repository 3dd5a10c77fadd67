/*
 * Renders a paged list of courses. Each row shows the course image, name, start date, city, days
 * left to register and a status label chosen from signState. The library inflates item_all_course,
 * onCreateDefViewHolder attaches an ItemAllCourseBinding to each new holder, and convert reads
 * that binding back on every bind, so both overrides must use the same binding type.
 * LoadMoreModule lets the host append further pages of courses to the same list.
 */
package com.lanvonor.app.caa.ui.training.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.view.getBinding
import app.base.view.withBinding
import app.image.ImageLoader
import app.util.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.databinding.ItemAllCourseBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class AllCourseAdapter() : BaseQuickAdapter<CourseListBean, BaseViewHolder>(R.layout.item_all_course),
    LoadMoreModule {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val helper = super.onCreateDefViewHolder(parent, viewType)
        return helper.withBinding { ItemAllCourseBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: CourseListBean) {
        holder.getBinding<ItemAllCourseBinding>().let { binding ->
            ImageLoader.load(binding.ivCourse, item.imgUrl)
            binding.tvCourseName.text = item.courseName
            // The start time string is parsed to milliseconds and reformatted as year-month-day; a
            // null startTime shows the placeholder 待定 instead.
            binding.tvCourseTime.text = "开课时间：${item.startTime?.let {
                DateUtils2.millisToString(
                    DateUtils2.stringToMillis(
                        it
                    ), "yyyy-MM-dd"
                )
            } ?: "待定"}"
            // With endDays 3 this reads (3天后截止); the text is always set, but only signState 2
            // leaves the view visible.
            binding.tvEndDays.text = "(${item.endDays}天后截止)"
            binding.tvCourseCity.text = item.cityName
            // Each branch sets the visibility, colour and text, because a recycled holder keeps
            // whatever the previous item set; a signState outside 1 to 3 runs no branch and leaves
            // those values as they were.
            when (item.signState) {
                1 -> {
                    binding.tvEndDays.visibility = View.GONE
                    binding.tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_999999
                        )
                    )
                    binding.tvCourseStatus.setText(R.string.not_open)
                }

                2 -> {
                    binding.tvEndDays.visibility = View.VISIBLE
                    binding.tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_DC3333
                        )
                    )
                    binding.tvCourseStatus.setText(R.string.registering)
                }

                3 -> {
                    binding.tvEndDays.visibility = View.GONE
                    binding.tvCourseStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.text_999999
                        )
                    )
                    binding.tvCourseStatus.setText(R.string.closed)
                }
            }
        }
    }
}
