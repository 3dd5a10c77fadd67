/*
 * Shows the picked images in a grid, then one add cell for as long as fewer than MAX images are
 * held. setData replaces the whole list and redraws it. Tapping an image reports the tap through
 * the click lambda, with the cell's current position. Tapping the add cell calls the listener
 * given at construction.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.lanvonor.app.caa.R
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.network.module.BaseUrls

/** The picked images (up to 9), local or uploaded, then an "add" cell while there is room. */
class UploadAdapter(private val context: Context, private val onAddListener: OnAddListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAddListener {
        fun onAdd()
    }

    private var list: List<LocalMedia> = emptyList()
    private var itemClick: ((View, Int) -> Unit)? = null

    fun setData(data: List<LocalMedia>) {
        list = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: (View, Int) -> Unit) {
        itemClick = l
    }

    /**
     * With 3 images the count is 4, and position 3 is the add cell; with 9 images no add cell is
     * shown.
     */
    override fun getItemCount() = if (list.size < MAX) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.auth_item_upload, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        if (position >= list.size) {
            image.setImageResource(R.mipmap.placeholder)
            image.setOnClickListener { onAddListener.onAdd() }
            return
        }
        val media = list[position]
        // An item with no local path but with an original path counts as already uploaded, so it
        // loads from the server's full url; any other item shows its local file.
        if (media.path.isNullOrEmpty() && !media.originalPath.isNullOrEmpty()) ImageLoader.load(image, BaseUrls.fullUrl(media.originalPath))
        else ImageLoader.loadLocal(image, media.availablePath)
        // The position is read when the tap happens, not when the cell was bound.
        image.setOnClickListener { itemClick?.invoke(it, holder.bindingAdapterPosition) }
    }

    companion object {
        const val MAX = 9
    }
}
