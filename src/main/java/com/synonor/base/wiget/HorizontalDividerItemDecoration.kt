/*
 * The Builder collects colour, thickness, side insets and the hide rule. By default it gives a
 * 1-pixel light-grey line under every item. The offset reserves size pixels below each visible
 * item, and getDividerBound draws into exactly that band.
 */
package com.synonor.base.wiget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal line below each item of a vertical list, inset by the left and right margins.
 */
class HorizontalDividerItemDecoration private constructor(b: Builder) :
    FlexibleDividerDecoration(b.color, b.size, b.provider) {
    private val left = b.left
    private val right = b.right

    override fun setItemOffsets(outRect: Rect) = outRect.set(0, 0, 0, size)

    override fun getDividerBound(parent: RecyclerView, child: View): Rect {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Starts at the child's outer bottom edge and follows translationY, so the line moves with
        // animated rows. For example, bottom 200, margin 8 and no translation give a bar from 208
        // to 208+size.
        val top = child.bottom + params.bottomMargin + child.translationY.toInt()
        // The horizontal span respects the list's padding and then the builder margins on each
        // side.
        return Rect(parent.paddingLeft + left, top, parent.width - parent.paddingRight - right, top + size)
    }

    class Builder(private val context: Context) {
        internal var color = Color.LTGRAY
        internal var size = 1
        internal var left = 0
        internal var right = 0
        internal var provider = VisibilityProvider { _, _ -> false }

        fun color(color: Int) = apply { this.color = color }

        /**
         * Converts a dimension resource to whole pixels, so size stays in pixels like the default
         * of 1.
         */
        fun sizeResId(sizeId: Int) = apply { size = context.resources.getDimensionPixelSize(sizeId) }

        fun margin(left: Int, right: Int) = apply { this.left = left; this.right = right }

        fun visibilityProvider(provider: VisibilityProvider) = apply { this.provider = provider }

        fun build() = HorizontalDividerItemDecoration(this)
    }
}
