package com.lanvonor.app.caa.ui.my.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R
import app.image.ImageLoader
import app.adapter.a_2

/**
 * The list may be null and is passed to the base adapter unchanged.
 */
class CertificateImageAdapter(list: List<String>?) :
    a_2<String, BaseViewHolder>(R.layout.item_certificate_img,list) {

    override fun k(holder: BaseViewHolder, item: String) {
        ImageLoader.load(holder.getView<ImageView>(R.id.image),item)
    }

}
