/*
 * Binds each string in a list to one row of item_certificate_img by loading it into that row's
 * image view.
 */
package com.lanvonor.app.caa.ui.my.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

class CertificateImageAdapter(list: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_certificate_img,list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item string goes unchanged to ImageLoader.load together with the row's ImageView.
        ImageLoader.load(holder.getView<ImageView>(R.id.image),item)
    }

}
