/*
 * Reserves gaps between RecyclerView items and paints them, for GridLayoutManager and
 * LinearLayoutManager in either orientation. getItemOffsets sets the space around each child.
 * onDraw picks one of four draw helpers by the same layout manager type and orientation, and each
 * helper fills the gaps with paint. Both methods test for the grid first, because
 * GridLayoutManager is a subclass of LinearLayoutManager. edgeTop and edgeBottom are read only for
 * linear layouts with includeEdge, as the leading and trailing gaps. startOffset and endOffset
 * inset only the horizontal bars of vertical layouts.
 */
package app.ui.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridDividerDecoration(
    private var spacing: Int = 0,
    private var color: Int = 0,
    private var startOffset: Int = 0,
    private var endOffset: Int = 0,
    private var includeEdge: Boolean = false,
    private var edgeTop: Int = 0,
    private var edgeBottom: Int = 0,
) :
    RecyclerView.ItemDecoration() {
    /**
     * Scratch rectangle that each draw loop refills for every child.
     */
    private val bounds: Rect = Rect()

    /**
     * Property initializers run before init, so the paint takes the spacing and color passed to
     * the constructor.
     */
    private val paint = Paint().apply {
        if (color == 0){
            setColor(Color.TRANSPARENT)
        }else{
            setColor(color)
        }
        strokeWidth = spacing.toFloat()
    }

    /**
     * With includeEdge, a zero edge gap falls back to spacing. For example, spacing 16 with
     * edgeTop 0 makes edgeTop 16, while an explicit edgeTop 24 is kept.
     */
    init {
        if (includeEdge){
            if(edgeTop == 0){
                edgeTop = spacing
            }
            if (edgeBottom == 0){
                edgeBottom = spacing
            }
        }
    }

    /**
     * For a horizontal grid, draws a horizontal bar below each child inside its own column. It
     * also draws a vertical bar covering the spacing band just left of the child's decorated
     * bounds, spanning the full drawable height.
     */
    private fun drawGridHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount
        //横间距 = 长度 - nW/n = (n - 1)W/n 其中 n 为 spanCount
        val columnMargin = spacing * (spanCount - 1) / spanCount
        val clipToPadding = parent.clipToPadding
        val top: Int
        val bottom: Int
        // With clipToPadding, drawing is clipped to the padded area and vertical bars span only
        // the padded height. Otherwise they run the full view height with no clip.
        if (clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            bottom = parent.height
            top = 0
        }
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // Column is taken from the child's index among attached views (i), not from its
            // adapter position.
            val column = i % spanCount
            // Subtracts the bottom offset that getItemOffsets gave this span, so the bar starts at
            // the child's real bottom edge. With spacing 12 and spanCount 3, the shift is 8, 4 and
            // 0 for spans 0, 1 and 2.
            val lineTop = bounds.bottom + Math.round(child.translationY) -
                ((column + 1) * columnMargin - spacing * column)
            c.drawRect(
                bounds.left.toFloat(),
                lineTop.toFloat(),
                (bounds.right - spacing).toFloat(),
                (lineTop + spacing).toFloat(),
                paint
            )
            // The bar fills the spacing band left of the decorated bounds, which is the previous
            // column's right offset.
            val lineRight = bounds.left + Math.round(child.translationX)
            c.drawRect(
                (lineRight - spacing).toFloat(),
                top.toFloat(),
                lineRight.toFloat(),
                bottom.toFloat(),
                paint
            )

        }
        c.restore()
    }


    /**
     * For a vertical grid, draws a vertical bar at each child's right edge and a horizontal bar
     * across the full width in the spacing band above the child. The horizontal bar is inset by
     * startOffset and endOffset.
     */
    private fun drawGridVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = gridLayoutManager.spanCount
        //竖间距 = 长度 - nH/n = (n - 1)H/n 其中 n 为 spanCount
        val rowMargin = spacing * (spanCount - 1) / spanCount
        val childCount = parent.childCount
        val clipToPadding = parent.clipToPadding
        val left: Int
        val right: Int
        if (clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            right = parent.width
            left = 0
        }
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            //画竖线
            val column = i % spanCount
            // Subtracting the right offset from getItemOffsets puts the bar at the child's real
            // right edge. With spacing 12 and spanCount 3, the shift is 8, 4 and 0 for columns 0,
            // 1 and 2.
            val lineLeft = bounds.right + Math.round(child.translationX) -
                ((column + 1) * rowMargin - spacing * column) // child.getTranslationX():解决动画中会产生位移
            c.drawRect(
                lineLeft.toFloat(),
                (bounds.top + Math.round(child.translationY)).toFloat(),
                (lineLeft + spacing).toFloat(),
                (bounds.bottom + Math.round(child.translationY)).toFloat(),
                paint
            )
            // The band above the child's decorated top is the previous row's bottom offset. For
            // the first row, the bar lands above the decorated bounds.
            c.drawRect(
                (left  + startOffset).toFloat(),
                (bounds.top + Math.round(child.translationY) - spacing
                    ).toFloat(),
                (right - endOffset).toFloat(),
                (bounds.top + Math.round(child.translationY)
                    ).toFloat(),
                paint
            )
        }
        c.restore()
    }


    /**
     * For a horizontal linear list, fills each child's right offset with a vertical bar that spans
     * the drawable height.
     */
    private fun drawLinearHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()


        val clipToPadding = parent.clipToPadding
        val top: Int
        val bottom: Int
        if (clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            bottom = parent.height
            top = 0
        }
        val count = parent.childCount
        for (i in 0 until count) {
            // Skips the last attached child, whatever its adapter position.
            if (i == count - 1) {
                continue
            }
            val child = parent.getChildAt(i)
            val layoutManager = parent.layoutManager
            // onDraw calls this only when the layout manager is a LinearLayoutManager, so the !!
            // cannot be null here.
            layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(
                (bounds.right + Math.round(child.translationX) - spacing).toFloat(),
                top.toFloat(),
                (bounds.right + Math.round(child.translationX)
                ).toFloat(),
                bottom.toFloat(),
                paint
            )
        }
        c.restore()
    }

    /**
     * For a vertical linear list, fills the bottom spacing band of every attached child except the
     * last, inset by startOffset and endOffset.
     */
    private fun drawLinearVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val left: Int
        val right: Int
        val clipToPadding = parent.clipToPadding
        if (clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            right = parent.width
            left = 0
        }
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            if (i == count - 1) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY is included so the bar moves with the item during animations.
            val bottom = bounds.bottom + Math.round(child.translationY)
            c.drawRect(
                (left  + startOffset).toFloat(),
                (bottom - spacing
                    ).toFloat(),
                (right - endOffset).toFloat(),
                bottom .toFloat(),
                paint
            )
        }
        c.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Zero spacing clears all offsets, so items sit flush; the draw helpers then paint
        // zero-size rectangles.
        if (spacing == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        if (parent.layoutManager is GridLayoutManager) {
            val manager = parent.layoutManager as GridLayoutManager
            val spanCount = manager.spanCount
            val orientation = manager.orientation
            //总间距 = (n - 1)W 其中 n 为 spanCount
            val totalSpacing = (spanCount - 1) * spacing
            //横间距 = 总间距 / 列数 = (n - 1)W/n
            val columnSpacing = totalSpacing / spanCount
            // Worked example with spacing 12 and spanCount 3: columnSpacing is 8, and the
            // left/right offsets are 0/8, 4/4 and 8/0 for spans 0, 1 and 2. Each item gives up 8
            // px, and each gap between neighbours adds up to 12.
            when (orientation) {
                RecyclerView.VERTICAL -> if (includeEdge) {
                    // The first row is detected as the first spanCount layout positions, which
                    // assumes every item takes one span. Only that row also gets a top offset.
                    if (parent.getChildLayoutPosition(view) < spanCount) { //第一行时顶部偏移高度一致
                        outRect.top = spacing
                        outRect.bottom = spacing
                        outRect.left = (spacing - columnSpacing) * (itemPosition % spanCount)
                        outRect.right = ((itemPosition % spanCount + 1) * columnSpacing
                            - itemPosition % spanCount * spacing)
                    } else {
                        outRect.left = (spacing - columnSpacing) * (itemPosition % spanCount)
                        outRect.right = ((itemPosition % spanCount + 1) * columnSpacing
                            - itemPosition % spanCount * spacing)
                        outRect.bottom = spacing
                    }
                } else {
                    outRect.left = (spacing - columnSpacing) * (itemPosition % spanCount)
                    outRect.right = ((itemPosition % spanCount + 1) * columnSpacing
                        - itemPosition % spanCount * spacing)
                    outRect.bottom = spacing
                }
                RecyclerView.HORIZONTAL -> if (includeEdge) {
                    // Only the first column gets leading spacing; offsets along the span axis stay 0
                    // here.
                    if (parent.getChildLayoutPosition(view) < spanCount) { //第一行时顶部偏移高度一致
                        outRect.left = spacing
                        outRect.right = spacing
                    } else {
                        outRect.right = spacing
                    }
                } else {
                    // A horizontal grid splits spacing across the span axis the same way, using
                    // top and bottom instead of left and right.
                    outRect.top = (spacing - columnSpacing) * (itemPosition % spanCount)
                    outRect.bottom = ((itemPosition % spanCount + 1) * columnSpacing
                        - itemPosition % spanCount * spacing)
                    outRect.right = spacing
                }
                else -> {
                }
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            // With includeEdge, the first item gets edgeTop as its leading gap and the last gets
            // edgeBottom as its trailing gap. Every other item gets spacing after it.
            val manager = parent.layoutManager as LinearLayoutManager?
            val orientation = manager!!.orientation
            when (orientation) {
                RecyclerView.VERTICAL -> if (includeEdge) {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = edgeTop
                        outRect.bottom = spacing
                    } else {
                        // The last item is judged by the adapter's itemCount. Without an adapter
                        // the target becomes -1, which no layout position matches.
                        if (parent.getChildLayoutPosition(view) ==
                            (parent.adapter?.itemCount ?: 0) - 1
                        ) {
                            outRect.bottom = edgeBottom
                        } else {
                            outRect.bottom = spacing
                        }
                    }
                } else {
                    outRect.bottom = spacing
                }
                RecyclerView.HORIZONTAL -> if (includeEdge) {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.right = spacing
                        // In horizontal lists, edgeTop serves as the left gap of the first item
                        // and edgeBottom as the right gap of the last.
                        outRect.left = edgeTop
                    } else {
                        if (parent.getChildLayoutPosition(view) ==
                            (parent.adapter?.itemCount ?: 0)
                                - 1
                        ) {
                            outRect.right = edgeBottom
                        } else {
                            outRect.right = spacing
                        }
                    }
                } else {
                    outRect.right = spacing
                }
                else -> {
                }
            }
        }
    }

    /**
     * ItemDecoration.onDraw paints before the item views are drawn, so the bars show only where
     * the offsets leave gaps or where the children are transparent.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager is GridLayoutManager) {
            val manager = parent.layoutManager as GridLayoutManager
            val orientation = manager.orientation
            when (orientation) {
                RecyclerView.VERTICAL -> drawGridVertical(c, parent)
                RecyclerView.HORIZONTAL -> drawGridHorizontal(c, parent)
                else -> {
                }
            }
        } else if (parent.layoutManager is LinearLayoutManager) {
            val manager = parent.layoutManager as LinearLayoutManager?
            when (manager!!.orientation) {
                RecyclerView.VERTICAL -> drawLinearVertical(c, parent)
                RecyclerView.HORIZONTAL -> drawLinearHorizontal(c, parent)
                else -> {
                }
            }
        }
    }
}
