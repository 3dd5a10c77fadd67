/*
 * Shows a load-more list of users, each with a portrait and a name. onCreateDefViewHolder attaches
 * an ItemAttentionPersonBinding to every new holder, and convert reads that binding back with
 * getBinding. The binding therefore has to be attached when the holder is created, before convert
 * runs for any row.
 */
package com.lanvonor.app.caa.ui.home.adapter

import android.view.ViewGroup
import app.base.view.withBinding as bindingHolder
import app.base.view.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemAttentionPersonBinding
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBeanResult
import app.image.loadImage

class RecommendAttentionAdapter : BaseQuickAdapter<AttentionDataBeanResult, BaseViewHolder>(R.layout.item_attention_person),
    LoadMoreModule {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).run {
            // Registers the attention button as a child click view, so taps on it reach the
            // adapter's child-click listener and not the row click; the listener itself is set
            // outside this class.
            addChildClickViewIds(R.id.tv_item_attention)
            bindingHolder { ItemAttentionPersonBinding.bind(it) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AttentionDataBeanResult) {
        with(holder.getBinding<ItemAttentionPersonBinding>()) {
            // Passes the default user header as the placeholder resource for the portrait load.
            ivItemAttentionHeader.loadImage(item.portrait, placeHolderRes = R.mipmap.icon_default_user_header)
            tvItemAttentionName.text = item.userName
        }
    }
}
