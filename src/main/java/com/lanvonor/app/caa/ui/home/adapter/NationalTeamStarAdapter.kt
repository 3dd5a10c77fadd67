/*
 * Shows AttentionDataBeanResult people as rows with a portrait, an optional identity badge, a name
 * and a profile line. Each holder gets its view binding when it is created, and convert fills that
 * binding for each item. The portrait falls back to a default avatar resource.
 */
package com.lanvonor.app.caa.ui.home.adapter

import android.view.ViewGroup
import androidx.core.view.isInvisible
import app.adapter.BaseAdapter
import app.base.view.getBinding
import app.base.view.withBinding
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemNationalTeamStarBinding
import com.lanvonor.app.caa.ui.home.bean.AttentionDataBeanResult

class NationalTeamStarAdapter : BaseAdapter<AttentionDataBeanResult, BaseViewHolder>(R.layout.item_national_team_star) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
       return baseViewHolder.withBinding { ItemNationalTeamStarBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: AttentionDataBeanResult) {
        val binding = holder.getBinding<ItemNationalTeamStarBinding>()
        binding.ivItemNationalTeamStarHeader.load(item.portrait, R.mipmap.icon_default_user_header)
        // An empty identityIcon hides the badge with isInvisible, which keeps its layout space so
        // rows stay aligned. Both branches set the flag, so a recycled row is reset either way.
        when(item.identityIcon.length==0){
            true->binding.ivItemNationalTeamStarMadel.isInvisible=true
            else ->{
                binding.ivItemNationalTeamStarMadel.isInvisible=false
                binding.ivItemNationalTeamStarMadel.load(item.identityIcon)
            }
        }
        binding.tvItemNationalTeamStarName.text=item.userName
        // An empty profile is replaced in the bean itself with placeholder text meaning no
        // introduction yet, so the item keeps that value after it is bound.
        if (item.profile.isEmpty()){
            item.profile="暂无简介"
        }
        binding.tvItemNationalTeamStarDescription.text=item.profile
    }
}
