/*
 * Shows Children items as selectable text tags, with colours that follow each item's select flag.
 * Each view holder is set up once in onCreateDefViewHolder, where the label image is hidden and a
 * view binding is attached. convert then reads that binding each time a row is bound.
 */
package com.lanvonor.app.caa.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.adapter.BaseAdapter
import app.base.view.getBinding
import app.base.view.withBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemNewsLabelBinding
import com.lanvonor.app.caa.ui.home.bean.Children

class FitnessHallLabelAdapter : BaseAdapter<Children, BaseViewHolder>(R.layout.item_news_label) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The icon is hidden when the holder is created and is never shown again by this adapter,
        // so every row is text only.
        baseViewHolder.getView<ImageView>(R.id.iv_item_news_label).visibility=View.GONE
       return baseViewHolder.withBinding { ItemNewsLabelBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: Children) {
        val binding = holder.getBinding<ItemNewsLabelBinding>()
        binding.tvItemNewsLabel.text = item.subjectName
        // Both branches set the text colour and the background colour, so a recycled row does not
        // keep the previous item's selected look.
        if (item.select){
            binding.tvItemNewsLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.rootView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_93A9D9))
        }else{
            binding.tvItemNewsLabel.setTextColor(ContextCompat.getColor(context, R.color.text_999999))
            binding.rootView.delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_F2F2F2))
        }
    }
}
