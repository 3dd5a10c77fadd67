/*
 * Binds image paths into a picture grid, loading each into the add-image view with the add icon as
 * placeholder. The delete button is registered for child clicks. picMode decides whether delete
 * buttons can appear: only mode 2 shows them, and then only for non-empty paths.
 */
package adapter

import android.view.View
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvonor.app.caa.R

class FeedbackPicAdapter(private val picMode: Int) : BaseAdapter<String, BaseViewHolder>(R.layout.item_feed_back_pic) {

    companion object {}

    init {
        // Clicks on img_delete go to the adapter's item-child click listener, not its item click
        // listener.
        addChildClickViewIds(R.id.img_delete)
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        // In mode 2 the delete button is shown only for non-empty items
        if (picMode == 2) {
            if (item.isEmpty()) {
                helper.getView<ImageView>(R.id.img_delete).visibility = View.GONE
            } else {
                helper.getView<ImageView>(R.id.img_delete).visibility = View.VISIBLE
            }
        } else {
            // In every mode other than 2, all rows hide the delete button.
            helper.getView<ImageView>(R.id.img_delete).visibility = View.GONE
        }
        val imageView = helper.getView<ImageView>(R.id.img_add)
        ImageLoader.load(imageView, item, R.mipmap.icon_feedback_pic_add)
    }
}
