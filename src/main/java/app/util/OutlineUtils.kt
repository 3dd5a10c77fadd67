/*
 * Gives a view rounded corners by clipping it to a rounded-rectangle outline. The rectangle covers
 * the view's current width and height.
 */
package app.util

import android.annotation.TargetApi
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

object OutlineUtils {

    fun View.setRoundedCorners(radius:Float){
        // Without clipToOutline, the outline shapes only the shadow and the content is not cut.
        this.clipToOutline = true
        this.outlineProvider = RoundedOutlineProvider(radius)
    }

    @TargetApi(21)
    class RoundedOutlineProvider(
        private val radius: Float
    ) : ViewOutlineProvider() {
        override fun getOutline(
            view: View,
            outline: Outline
        ) {
            // The rectangle is taken from the view's size at the moment the outline is asked for.
            // Before layout that size is zero, which gives an empty rectangle.
            outline.setRoundRect(
                Rect(
                    0,
                    0,
                    view.width,
                    view.height,
                ),
                radius
            )
        }
    }

}
