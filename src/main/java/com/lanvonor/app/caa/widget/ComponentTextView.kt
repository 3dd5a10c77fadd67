/*
 * Builds a row of two TextViews, inflated from one layout into this ConstraintLayout, and styles
 * both once from XML attributes during construction. Both constructors go through initAttributes,
 * which inflates, finds the two children and then reads the same attribute array for each side in
 * turn. Afterwards callers change only the text, through the setters and getRightText, which act
 * on the two stored views.
 */
package com.lanvonor.app.caa.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanvonor.app.caa.R

class ComponentTextView : ConstraintLayout {
    /**
     * Filled only in initAttributes; if the layout has no view with that id, the setters below do
     * nothing.
     */
    private var leftTextView: TextView? = null
    private var rightTextView: TextView? = null

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.component_order_text_view, this, true)
        leftTextView = findViewById(R.id.tv_left)
        rightTextView = findViewById(R.id.tv_right)

        // With attrs null (the one-argument constructor) there are no XML values, so each read
        // below relies on the theme or on the default passed to it.
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ComponentTextView)

        leftTextView?.let {
            it.text = styledAttributes.getString(1)
            it.hint = styledAttributes.getString(4)
            val leftTextColor =
                styledAttributes.getColor(
                    0,
                    ContextCompat.getColor(context, R.color.text_333333)
                )
            it.setTextColor(leftTextColor)
            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX and
            // not rescaled as sp; the 15dp fallback goes through dpToPx first.
            val leftTextSize = styledAttributes.getDimension(
                5,
                dpToPx(15f).toFloat()
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
            val leftDrawablePadding = styledAttributes.getDimension(
                3,
                0f
            )
            it.compoundDrawablePadding = leftDrawablePadding.toInt()
            // -1 marks a missing drawable attribute and leaves the left drawable slot untouched.
            val leftDrawableResId =
                styledAttributes.getResourceId(2, -1)
            if (leftDrawableResId != -1) {
                val drawable = ContextCompat.getDrawable(context, leftDrawableResId)
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its minimum width and height.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                it.setCompoundDrawables(drawable, null, null, null)
            }
            // A value of 1, which is also the default, selects normal weight; any other value
            // selects bold.
            val leftTextBold = styledAttributes.getInt(6, 1)
            if (leftTextBold == 1) {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        rightTextView?.let {
            it.text = styledAttributes.getString(8)
            it.hint = styledAttributes.getString(12)
            val rightTextColor =
                styledAttributes.getColor(
                    7,
                    ContextCompat.getColor(context, R.color.text_333333)
                )
            it.setTextColor(rightTextColor)
            val rightTextSize = styledAttributes.getDimension(
                13,
                dpToPx(13f).toFloat()
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)
            val rightDrawablePadding = styledAttributes.getDimension(
                10,
                0f
            )
            it.compoundDrawablePadding = rightDrawablePadding.toInt()
            // The default of 3 right-aligns the right text; values outside 1 to 3 keep the gravity
            // from the layout.
            val rightTextAlignment =
                styledAttributes.getInt(11, 3)
            when (rightTextAlignment) {
                1 -> it.gravity = Gravity.START
                2 -> it.gravity = Gravity.CENTER
                3 -> it.gravity = Gravity.END
            }
            val rightDrawableResId =
                styledAttributes.getResourceId(9, -1)
            if (rightDrawableResId != -1) {
                val drawable = ContextCompat.getDrawable(context, rightDrawableResId)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                it.setCompoundDrawables(null, null, drawable, null)
            }
            val rightTextBold = styledAttributes.getInt(14, 1)
            if (rightTextBold == 1) {
                it.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            } else {
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        // Must stay after both blocks, because a recycled array can no longer be read.
        styledAttributes.recycle()
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.625, 15dp gives
     * 39.375 + 0.5 = 39.875, so 39 px.
     */
    private fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun setLeftText(text: String?) {
        leftTextView?.text = text
    }

    fun setRightText(text: String?) {
        rightTextView?.text = text
    }
    fun getRightText() = rightTextView?.text
}
