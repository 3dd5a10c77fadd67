package drawablecallback

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.synonor.richtext.exhibit.ImageConfig
import com.synonor.richtext.exhibit.ImageHolder

/** Gives the drawable shown for an image of the rich text (placeholder or error picture). */
fun interface DrawableProvider {
    fun getDrawable(holder: ImageHolder?, config: ImageConfig?, textView: TextView?): Drawable?
}
