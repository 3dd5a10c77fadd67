/*
 * Draws group headers over a vertical RecyclerView, grouping adjacent rows by the label that a
 * callback gives for each adapter position. getItemOffsets leaves header height above each group's
 * first row, and onDrawOver paints headers into that space. It also pins the topmost visible row's
 * header to the top and slides it up as the next group arrives. All settings come from the
 * Builder.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers over a vertical list: a row whose label differs from the previous row's starts a
 * group and gets a header above it; the current group's header sticks to the top.
 */
class StickyDecoration private constructor(private val b: Builder) : RecyclerView.ItemDecoration() {
    private val background = Paint().apply { color = b.backgroundColor }
    private val divider = Paint().apply { color = b.dividerColor }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = b.textColor; textSize = b.textSize }

    /**
     * Labels are compared by equality with the row before, so equal labels only join when they are
     * adjacent; labels A,A,B,A start groups at 0, 2 and 3.
     */
    private fun isGroupStart(position: Int): Boolean =
        position == 0 || b.labeler(position) != b.labeler(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, or with a null label, get no header space.
        if (position != RecyclerView.NO_POSITION && b.labeler(position) != null && isGroupStart(position)) outRect.top = b.height
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val label = b.labeler(position) ?: continue
            var bottom = child.top
            if (i == 0) {
                // The first visible group's header sticks to the top until the next group pushes it up.
                bottom = maxOf(parent.paddingTop + b.height, child.top)
                val next = parent.getChildAt(1)
                val nextPosition = next?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
                if (nextPosition != RecyclerView.NO_POSITION && isGroupStart(nextPosition)) {
                    // With height 120 and no top padding, if the next group's first row has top
                    // 150, bottom becomes min(120, 30) = 30, so the header is drawn from -90 to 30
                    // and looks pushed up.
                    bottom = minOf(bottom, next.top - b.height)
                }
            } else if (!isGroupStart(position)) continue
            // Any other visible row that starts a group draws its header in the gap that
            // getItemOffsets left just above it.
            val top = bottom - b.height
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), background)
            c.drawRect(left.toFloat(), bottom - 1f, right.toFloat(), bottom.toFloat(), divider)
            // Centres the text in the band: ascent is negative, so with height 120, ascent -30 and
            // descent 8 the baseline sits (120 - 8 + 30) / 2 = 71 below top.
            val baseline = top + (b.height - text.descent() - text.ascent()) / 2
            c.save()
            c.clipRect(left + b.marginLeft, top, right - b.marginRight, bottom)
            c.drawText(label, (left + b.marginLeft).toFloat(), baseline, text)
            c.restore()
        }
    }

    /**
     * Holds the appearance settings in pixels; the labeler maps an adapter position to its group
     * label, or null for no header.
     */
    class Builder private constructor(internal val labeler: (Int) -> String?) {
        internal var backgroundColor = Color.WHITE
        internal var textColor = Color.BLACK
        internal var dividerColor = Color.LTGRAY
        internal var textSize = 40f
        internal var height = 120
        internal var marginLeft = 0
        internal var marginRight = 0

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }

        fun setDividerColor(color: Int) = apply { dividerColor = color }

        fun setTextSize(size: Number) = apply { textSize = size.toFloat() }

        fun setHeight(height: Number) = apply { this.height = height.toInt() }

        fun setTextMarginLeft(margin: Number) = apply { marginLeft = margin.toInt() }

        fun setTextMarginRight(margin: Number) = apply { marginRight = margin.toInt() }

        fun build() = StickyDecoration(this)

        companion object {
            fun init(labeler: (Int) -> String?) = Builder(labeler)
        }
    }
}
