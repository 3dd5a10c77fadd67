/*
 * Shows a list of image URLs, loading each one into the single image view of an
 * item_course_registration_from row. The binding attached when a holder is created is fetched
 * again on each bind, so views are not looked up on every bind.
 */
package com.lanvonor.app.caa.ui.training.adapter

import android.view.ViewGroup
import app.base.view.getBinding
import app.base.view.withBinding
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemCourseRegistrationFromBinding

class CourseRegistrationFormAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_registration_from) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).withBinding { binding ->
            ItemCourseRegistrationFromBinding.bind(binding)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding: ItemCourseRegistrationFromBinding =
            holder.getBinding<ItemCourseRegistrationFromBinding>()
        // The string item is passed straight to ImageLoader as its source.
        ImageLoader.load(binding.ivRegistrationFrom, item)
    }
}
