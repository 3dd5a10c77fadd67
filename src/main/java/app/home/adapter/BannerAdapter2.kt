/*
 * Binds banner entries to the item_banner layout. Each cover URL is expanded with BaseUrls.fullUrl
 * and loaded by Glide, center-cropped with rounded corners, and a play icon marks entries of type
 * 4. Holders come from onCreateHolder and are reused by the banner library for other entries.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.DensityUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.bean.BannerBean
import com.synonor.network.module.BaseUrls
import com.youth.banner.adapter.BannerAdapter

class BannerAdapter2(val context: Context, list : List<BannerBean>) : BannerAdapter<BannerBean, BannerViewHolder>(list) {
    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        holder?.let {
            val imageView = it.image
            // Only a non-null cover URL ending in ".gif" takes the animated path, so "a.gif" loads
            // as a GIF, while "a.GIF" or a null URL loads as a normal image.
            val isGif = data != null && data.coverUrl != null && data.coverUrl!!.endsWith(".gif")
            if (isGif) {
                Glide.with(context)
                    .asGif()
                    .load(BaseUrls.fullUrl(data?.coverUrl))
                    .transform(CenterCrop(), RoundedCorners(DensityUtil.dp(5f)))
                    .into(imageView)
            } else {
                Glide.with(context)
                    .load(BaseUrls.fullUrl(data?.coverUrl))
                    .transform(CenterCrop(), RoundedCorners(DensityUtil.dp(5f)))
                    .into(imageView)
            }
        }

        // Both branches set the visibility because holders are reused; without the else branch, a
        // recycled holder would keep the icon from an earlier type-4 entry.
        if (data != null && data.type == 4) { // 视频
            holder?.playIcon?.visibility = View.VISIBLE
        } else {
            holder?.playIcon?.visibility = View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }
}
