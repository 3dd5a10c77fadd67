/*
 * Holds the skip rule shared by the list dividers. A child whose adapter position is unknown, or
 * whose position the provider hides, gets neither offset space nor a drawn bar. Subclasses decide
 * where the space goes (setItemOffsets) and where the bar sits (getDividerBound), painted in the
 * constructor's colour.
 */
package com.synonor.base.wiget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider under list items; the visibility provider hides it for chosen positions.
 */
abstract class FlexibleDividerDecoration(color: Int, protected val size: Int, private val visibilityProvider: VisibilityProvider) :
    RecyclerView.ItemDecoration() {

    /** Marks adapters whose rows get a divider. */
    interface DividerAdapter

    fun interface VisibilityProvider {
        fun shouldHideDivider(position: Int, parent: RecyclerView): Boolean
    }

    private val paint = Paint().apply { this.color = color }

    private fun hidden(child: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(child)
        // Checking NO_POSITION first means the provider is only asked about valid positions.
        return position == RecyclerView.NO_POSITION || visibilityProvider.shouldHideDivider(position, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hidden(view, parent)) setItemOffsets(outRect)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Runs in onDraw, so the bar is painted beneath the child views.
            if (!hidden(child, parent)) c.drawRect(getDividerBound(parent, child), paint)
        }
    }

    protected abstract fun setItemOffsets(outRect: Rect)

    protected abstract fun getDividerBound(parent: RecyclerView, child: View): Rect
}
