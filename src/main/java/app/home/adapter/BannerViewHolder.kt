/*
 * Holds the banner image and play-icon views, looked up once when the holder is created so that
 * binding does not search the view tree again.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yalantis.ucrop.R

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.image)
    val playIcon: ImageView = view.findViewById(com.lanvonor.app.caa.R.id.iv_play)
}
