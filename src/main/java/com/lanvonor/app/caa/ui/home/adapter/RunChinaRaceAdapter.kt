/*
 * Renders RaceBean entries as race cards with a logo, a name with an optional tag badge, up to
 * four item labels in a nested list, a registration countdown and a starting price. convert
 * creates a new RunChinaRaceLabelAdapter on every bind and passes it the trimmed item list.
 */
package com.lanvonor.app.caa.ui.home.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ViewGroup
import app.adapter.BaseAdapter
import app.badge.TextBadgeDrawable
import app.base.view.getBinding
import app.base.view.withBinding
import app.image.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemHomeTabRunChinaBinding
import com.lanvonor.app.caa.ui.match.bean.RaceBean

class RunChinaRaceAdapter : BaseAdapter<RaceBean, BaseViewHolder>(R.layout.item_home_tab_run_china) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder.withBinding { ItemHomeTabRunChinaBinding.bind(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RaceBean) {
        val binding = holder.getBinding<ItemHomeTabRunChinaBinding>()
        binding.image.load(item.logoSmallUrl)
        // When raceTag is not empty, the badge drawable is given its minimum size as bounds. It is
        // then drawn through an ImageSpan over range 0..1 of the name, so it takes the place of
        // the first character.
        if (item.raceTag.isNotEmpty()){
            val drawable = TextBadgeDrawable(item.raceTag)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val ss = SpannableString(item.raceName)
            //用标签图片替换第一个字
            ss.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvName.text =ss
        }else{
            binding.tvName.text=item.raceName
        }
        // With four or more items, the list is cut to the first four and the fourth is renamed to
        // the "more" label. For example, six items show three names plus "more". The cut list is
        // written back to item.item, so later binds see the shortened list.
        val label = if (item.item.size >= 4) {
            item.item = item.item.subList(0,4)
            item.item[3].itemName = "更多"
            item.item
        }else{
            item.item
        }
        binding.rvLabel.adapter = RunChinaRaceLabelAdapter(label)
        // A days value of zero or less shows the ended text. Otherwise, for example, 5 gives a
        // line saying registration closes in 5 days.
        if (item.days<=0){
            binding.tvTime.text="已结束"
        } else{
            binding.tvTime.text ="${item.days}天后结束报名"
        }
        // The price is wrapped in two big tags so it appears larger than the yen sign and the
        // trailing "from" suffix.
        binding.tvMoney.text=Html.fromHtml("¥<big><big>${item.price}</big></big>起")
    }
}
