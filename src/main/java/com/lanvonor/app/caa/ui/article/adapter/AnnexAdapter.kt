/*
 * Renders Annex attachments as item_annex rows showing the name and a download icon that reflects
 * whether a file of that name already exists in the cache directory. Each holder gets its
 * ItemAnnexBinding when it is created, and convert reads it back; taps on the icon go to the
 * child-click listener.
 */
package com.lanvonor.app.caa.ui.article.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.ItemAnnexBinding
import com.lanvonor.app.caa.ui.article.bean.Annex
import app.common.FileCachePaths
import app.util.FileUtils
import app.base.view.getBinding
import app.base.view.withBinding

class AnnexAdapter : BaseQuickAdapter<Annex, BaseViewHolder>(R.layout.item_annex) {

    init {
        // Without this registration, taps on iv_down would not reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.iv_down)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).withBinding { ItemAnnexBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: Annex) {
        val itemBinding = holder.getBinding<ItemAnnexBinding>()
        itemBinding.tvName.text = item.name
        // Show the "downloaded" icon when the attachment is already in the local cache
        if (FileUtils.exists(FileCachePaths.cacheDir + item.name)){
            // Both branches set an image, so a recycled row never keeps the previous item's icon.
            itemBinding.ivDown.setImageResource(R.mipmap.icon_annex_download_over)
        }else{
            itemBinding.ivDown.setImageResource(R.mipmap.icon_annex_download)
        }
    }
}
