/*
 * Rounds a view's corners by enabling outline clipping and installing a provider that rounds the
 * view's full bounds with a fixed radius.
 */
package app.ui.widget

import android.annotation.TargetApi
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

// Clips a view to a rounded rectangle covering its bounds.
object RoundCornerHelper {
    /**
     * Both steps are needed: the provider only defines the shape, and clipToOutline makes drawing
     * follow it.
     */
    fun View.applyRoundClip(radius: Float) {
        clipToOutline = true
        outlineProvider = RoundRectOutlineProvider(radius)
    }

    @TargetApi(21)
    class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rectangle is rebuilt from the current size on every request, so it follows
            // resizes.
            val rect = Rect(0, 0, view.width, view.height)
            outline.setRoundRect(rect, radius)
        }
    }
}
