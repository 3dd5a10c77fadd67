/*
 * Shows a load-more list of recommended users with a portrait, an optional medal, a name, an
 * identity label and a follow button. Holders get their binding at creation; convert restyles the
 * button from item.attention. Every field is written in both branches because holders are
 * recycled.
 */
package com.lanvonor.app.caa.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.view.withBinding as bindingHolder
import app.base.view.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemAttentionRecommendPersonBinding
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBeanResult
import app.image.loadImage

class RecommendNoAttentionAdapter : BaseQuickAdapter<AttentionDataBeanResult, BaseViewHolder>(R.layout.item_attention_recommend_person),
    LoadMoreModule {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).run {
            // Taps on tv_item_attention go to the child-click listener; this adapter only draws
            // the follow state and does not change it.
            addChildClickViewIds(R.id.tv_item_attention)
            bindingHolder { ItemAttentionRecommendPersonBinding.bind(it) }
        }
    }

    override fun convert(holder: BaseViewHolder, item: AttentionDataBeanResult) {
        with(holder.getBinding<ItemAttentionRecommendPersonBinding>()) {
            ivItemAttentionPersonHeader.loadImage(item.portrait, placeHolderRes = R.mipmap.icon_default_user_header)
            // INVISIBLE, unlike GONE, keeps the medal's layout space. The visible branch resets
            // visibility, so a recycled row that hid the medal shows it again.
            if (item.identityIcon.isEmpty()) {
                ivItemAttentionPersonMedal.visibility = View.INVISIBLE
            } else {
                ivItemAttentionPersonMedal.visibility = View.VISIBLE
                ivItemAttentionPersonMedal.loadImage(item.identityIcon)
            }
            tvItemAttentionPersonName.text = item.userName
            tvItemAttentionPersonLabel.text = item.identityTitle
            // For example, attention = true gives "已关注" in grey text on a light background, and
            // false gives "关注" in white on red; both branches set text, color and background so no
            // state carries over.
            if (item.attention) {
                tvItemAttention.apply {
                    text = "已关注"
                    setTextColor(ContextCompat.getColor(context, R.color.text_999999))
                    delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_F3F3F3))
                }
            } else {
                tvItemAttention.apply {
                    text = "关注"
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    delegate.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_DC3333))
                }
            }
        }
    }
}
