/*
 * A bottom bar of three rounded text buttons (left, center and right), inflated from a binding and
 * set up from XML attributes or at runtime. Each color property stores its value and pushes it
 * straight to its button's delegate. The mode properties read those stored colors back to switch a
 * button between a filled look (mode 0) and an outlined one (any other mode). Text setters decide
 * visibility: a null or empty text hides the button using btnShowVisibility, and the left and
 * right text setters also adjust margins. The init block applies attributes in a fixed order
 * (texts, colors, visibility, then modes) because later setters read values set by earlier ones.
 */
package com.synonor.common.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.synonor.common.databinding.CzButtonBottomLcrBinding
import com.synonor.common.widget.view.widget.RoundTextView
import com.lanvonor.app.caa.R
import kotlin.math.roundToInt

class CzBottomLCRButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Wraps the two hidden states around their View constants, so value can be assigned
         * directly to a button's visibility.
         */
        enum class VISIBILITY(val value: Int) {
            INVISIBLE(View.INVISIBLE),
            GONE(View.GONE);
        }
    }

    /**
     * The value is kept in the field as well as forwarded, so leftBtnMode can reapply it when it
     * switches to the outlined look.
     */
    var leftStrokeColor: Int = 0
        set(value) {
            field = value
            leftButton.delegate.strokeColor = value
        }

    var leftTextColor: Int = 0
        set(value) {
            field = value
            leftButton.setTextColor(value)
        }

    var centerTextColor: Int = 0
        set(value) {
            field = value
            centerButton.setTextColor(value)
        }

    var rightTextColor: Int = 0
        set(value) {
            field = value
            rightButton.setTextColor(value)
        }

    /**
     * Kept so that centerBtnMode can copy it onto the delegate when it switches to the outlined
     * look.
     */
    var centerStrokeColor: Int = 0
        set(value) {
            field = value
            centerButton.delegate.strokeColor = value
        }

    var rightStrokeColor: Int = 0
        set(value) {
            field = value
            rightButton.delegate.strokeColor = value
        }

    /** Visibility given to the buttons whose text is empty. */
    var btnShowVisibility: VISIBILITY = VISIBILITY.INVISIBLE
        set(value) {
            field = value
            // Reassigning each text to itself reruns its setter, so buttons that are already empty
            // take the new hidden state. Right goes last because its margin depends on the left
            // and center visibility computed just before.
            leftText = leftText
            centerText = centerText
            rightText = rightText
        }

    /**
     * This is the filled-mode color, and leftBtnMode 0 copies it back onto the delegate.
     */
    var leftBackgroundColor: Int = 0
        set(value) {
            field = value
            leftButton.delegate.backgroundColor = value
        }

    var centerBackgroundColor: Int = 0
        set(value) {
            field = value
            centerButton.delegate.backgroundColor = value
        }

    var rightBackgroundColor: Int = 0
        set(value) {
            field = value
            rightButton.delegate.backgroundColor = value
        }

    /**
     * Any nonzero value selects the outlined look. The setter reads centerBackgroundColor or
     * centerStrokeColor when it is called, so those colors must already be set to show here.
     */
    var centerBtnMode: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                centerButton.delegate.run {
                    backgroundColor = centerBackgroundColor
                    strokeWidth = 0F
                }
                centerButton.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextNormal)
                )
            } else {
                centerButton.delegate.run {
                    strokeColor = centerStrokeColor
                    backgroundColor = Color.TRANSPARENT
                    strokeWidth = 1F
                }
                centerButton.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextSelected)
                )
            }
        }

    var rightBtnMode: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                rightButton.delegate.run {
                    backgroundColor = rightBackgroundColor
                    strokeWidth = 0F
                }
                rightButton.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextNormal)
                )
            } else {
                rightButton.delegate.run {
                    strokeColor = rightStrokeColor
                    backgroundColor = Color.TRANSPARENT
                    strokeWidth = 1F
                }
                rightButton.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextSelected)
                )
            }
        }


    var leftBtnMode: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                leftButton.delegate.run {
                    backgroundColor = leftBackgroundColor
                    strokeWidth = 0F
                }
                leftButton.setTextColor(ContextCompat.getColor(context, R.color.colorTextNormal))
            } else {
                // Unlike center and right, the outlined left button gets its background from the
                // colorTextNormal resource instead of a transparent one.
                leftButton.delegate.run {
                    backgroundColor =
                        ContextCompat.getColor(context, R.color.colorTextNormal)
                    strokeColor = leftStrokeColor
                    strokeWidth = 1F
                }
                leftButton.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextSelected)
                )
            }
        }

    /**
     * Uses the system density and adds 0.5 ahead of rounding. For example, at density 2, 10dp
     * gives 20.5, which toInt truncates to 20 and roundToInt takes to 21.
     */
    fun dpToPx(dp: Float) =
        dp * (Resources.getSystem().displayMetrics.density) + 0.5f

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }
    /**
     * Assigned in init. The lazy button fields below read it, so no setter that touches a button
     * may run before the inflate call.
     */
    private val binding: CzButtonBottomLcrBinding

    private val leftButton: RoundTextView by lazy {
        binding.tvLeft
    }

    private val centerButton: RoundTextView by lazy {
        binding.tvCenter
    }

    private val rightButton: RoundTextView by lazy {
        binding.tvRight
    }

    /**
     * Each of these setters replaces the listener on a single button and leaves the other two
     * unchanged.
     */
    fun setCOnClickListener(listener: OnClickListener) {
        centerButton.setOnClickListener(listener)
    }

    fun setLOnClickListener(listener: OnClickListener) {
        leftButton.setOnClickListener(listener)
    }

    fun setROnClickListener(listener: OnClickListener) {
        rightButton.setOnClickListener(listener)
    }


    var leftText: String? = null
        set(value) {
            field = value
            // Null and empty text are treated alike: the button takes btnShowVisibility instead of
            // VISIBLE, and its previous text stays on it.
            if (value.isNullOrEmpty()) {

                // An empty left button also changes the center button's left margin in place. It
                // becomes 0 when the left button is gone, otherwise 10dp rounded, for example 21px
                // at density 2.
                val lp = centerButton.layoutParams as LayoutParams
                if (btnShowVisibility.value == View.GONE) {
                    lp.leftMargin = 0
                } else {
                    lp.leftMargin = dpToPx(10F).roundToInt()
                }

                leftButton.visibility = btnShowVisibility.value
            } else {
                leftButton.text = value
                leftButton.visibility = View.VISIBLE
            }
        }


    var centerText: String? = null
        set(value) {
            field = value
            if (value.isNullOrEmpty()) {
                centerButton.visibility = btnShowVisibility.value
            } else {
                centerButton.text = value
                centerButton.visibility = View.VISIBLE
            }
        }

    var rightText: String? = null
        set(value) {
            field = value
            // An empty right text leaves the right button's margin as it was.
            if (value.isNullOrEmpty()) {
                rightButton.visibility = btnShowVisibility.value
            } else {
                rightButton.text = value
                rightButton.visibility = View.VISIBLE
                // The margin reads the current visibility of the left and center buttons, so it
                // reflects them only if those texts were set first. With both gone the right
                // button starts flush; otherwise it gets 10dp truncated, for example 20px at
                // density 2.
                val lp = rightButton.layoutParams as LayoutParams
                if (leftButton.visibility == View.GONE && centerButton.visibility == View.GONE) {
                    lp.leftMargin = 0
                } else {
                    lp.leftMargin = dpToPx(10F).toInt()
                }
            }
        }

    init {
        // Inflates the layout with this view as parent. This must come before every setter call
        // below.
        binding = CzButtonBottomLcrBinding.inflate(LayoutInflater.from(context), this)

        // Any attribute may be absent. Each color is applied only when present, so a missing one
        // leaves its field at 0 and its delegate untouched.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CzBottomLCRButton)

        // Texts go first so that visibility and margins are set before the modes. A missing text
        // comes back as null, which hides that button.
        leftText = typedArray.getString(R.styleable.CzBottomLCRButton_leftText)
        centerText = typedArray.getString(R.styleable.CzBottomLCRButton_centerText)
        rightText = typedArray.getString(R.styleable.CzBottomLCRButton_rightText)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_leftBackgroundColor))
            leftBackgroundColor = typedArray.getColor(R.styleable.CzBottomLCRButton_leftBackgroundColor, -0x1)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_centerBackgroundColor))
            centerBackgroundColor = typedArray.getColor(R.styleable.CzBottomLCRButton_centerBackgroundColor, -0x1)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_rightBackgroundColor))
            rightBackgroundColor = typedArray.getColor(R.styleable.CzBottomLCRButton_rightBackgroundColor, -0x1)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_leftStrokeColor))
            leftStrokeColor = typedArray.getColor(R.styleable.CzBottomLCRButton_leftStrokeColor, -0x1)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_centerStrokeColor))
            centerStrokeColor = typedArray.getColor(R.styleable.CzBottomLCRButton_centerStrokeColor, -0x1)

        if (typedArray.hasValue(R.styleable.CzBottomLCRButton_rightStrokeColor))
            rightStrokeColor = typedArray.getColor(R.styleable.CzBottomLCRButton_rightStrokeColor, -0x1)

        // -1 marks a missing attribute. 8, the value of View.GONE, selects GONE, and any other
        // nonnegative value selects INVISIBLE.
        typedArray.getInt(R.styleable.CzBottomLCRButton_btnShowVisibility, -1).apply {
            if (this >= 0) btnShowVisibility = if (this == 8) VISIBILITY.GONE else VISIBILITY.INVISIBLE
        }

        // Modes come after the colors because their setters copy the stored background and stroke
        // colors onto the delegates.
        typedArray.getInt(R.styleable.CzBottomLCRButton_leftBtnMode, -1).apply {
            if (this >= 0) leftBtnMode = this
        }

        typedArray.getInt(R.styleable.CzBottomLCRButton_centerBtnMode, -1).apply {
            if (this >= 0) centerBtnMode = this
        }

        typedArray.getInt(R.styleable.CzBottomLCRButton_rightBtnMode, -1).apply {
            if (this >= 0) rightBtnMode = this
        }
        // Recycling releases the typed array, so no attribute may be read after this line.
        typedArray.recycle()
    }
}
