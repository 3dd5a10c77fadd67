/*
 * Draws a short text as white text centred on a rounded red rectangle. Every size is measured once
 * in the constructor from the text, a 10sp font and fixed padding. The constructor sets the bounds
 * to that size, so the badge can be drawn without calling setBounds. A later setBounds moves or
 * stretches the background, and draw recentres the text in the new bounds.
 */
package app.badge

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.util.DensityUtil

class TextBadgeDrawable(private val text: String) : Drawable() {
    private val textSize = DensityUtil.sp2px(10f)
    private val textPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()

    private val horizontalPadding = DensityUtil.dp2px(5f)
    private val verticalPadding = 0

    private val cornerRadius = DensityUtil.dp2px(1.5f).toFloat()

    private val textWidth: Float
    private val fontMetrics: Paint.FontMetrics
    private val fontHeight: Float

    private val intrinsicWidth: Int
    private val intrinsicHeight: Int

    init {
        textPaint.color = Color.WHITE
        textPaint.textSize = textSize
        backgroundPaint.color = Color.parseColor("#ff514e")

        textWidth = textPaint.measureText(text)
        fontMetrics = textPaint.fontMetrics
        fontHeight = fontMetrics.descent - fontMetrics.ascent
        // The width is the text width plus 5dp on each side. The height spans the font's top to
        // bottom, which is taller than ascent to descent, so the glyphs keep some room above and
        // below.
        intrinsicWidth = (textWidth + horizontalPadding * 2).toInt()
        intrinsicHeight =
            (fontMetrics.bottom - fontMetrics.top + verticalPadding * 2).toInt()
        // Left and top stay 0, so the bounds start at the origin with the intrinsic size.
        bounds.right = intrinsicWidth
        bounds.bottom = intrinsicHeight
    }

    /**
     * Alpha and colour filters are ignored; drawing always uses the fixed paints.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    fun drawBackground(canvas: Canvas) {
        val rect = RectF(bounds)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)
    }

    override fun draw(canvas: Canvas) {
        // The height is halved in integer maths before it becomes a float, so y can lie up to half
        // a pixel above the true centre.
        val y = bounds.top + ((bounds.bottom - bounds.top) / 2).toFloat()
        // This baseline centres the ascent-to-descent box on y. With ascent -9 and descent 3,
        // fontHeight is 12 and baseY = y + 6 - 3 = y + 3, so the glyphs span y - 6 to y + 6.
        val baseY = y + fontHeight / 2f - fontMetrics.descent
        drawBackground(canvas)
        canvas.drawText(
            text,
            bounds.left + (bounds.right - bounds.left) / 2f - textWidth / 2,
            baseY,
            textPaint
        )
    }
}
