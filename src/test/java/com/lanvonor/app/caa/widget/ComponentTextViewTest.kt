/*
 * Builds a ComponentTextView in Robolectric from an attribute set that fills only some of its
 * attributes, then checks that each value lands on the right child TextView. The left side is
 * checked for text, hint and bold style, and the right side for text, hint, start alignment and
 * pixel size. Each assertion ties one attribute to the child property the view must set from it.
 */
package com.lanvonor.app.caa.widget

import android.app.Application
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lanvonor.app.caa.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentTextViewTest {
    @Test
    fun attributesAreReadAtTheIndexesTheCodeUses() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set before the view is built, so theme-resolved attributes in its layout
        // can be found during inflation.
        context.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ctvB_leftText, "姓名")
            .addAttribute(R.attr.ctvE_leftHint, "left hint")
            .addAttribute(R.attr.ctvG_leftTextBold, "2")
            .addAttribute(R.attr.ctvI_rightText, "张三")
            .addAttribute(R.attr.ctvL_rightTextAlignment, "1")
            .addAttribute(R.attr.ctvM_rightHint, "right hint")
            .addAttribute(R.attr.ctvN_rightTextSize, "20px")
            .build()
        val view = ComponentTextView(context, attrs)
        val left = view.findViewById<TextView>(R.id.tv_left)
        val right = view.findViewById<TextView>(R.id.tv_right)
        assertEquals("姓名", left.text.toString())
        assertEquals("left hint", left.hint.toString())
        // The attribute value "2" is expected to give a bold left typeface. The right side gets no
        // such value, so the last assertion requires it to stay normal.
        assertEquals(Typeface.BOLD, left.typeface.style)
        assertEquals("张三", view.getRightText().toString())
        assertEquals("right hint", right.hint.toString())
        // Only the horizontal bits are compared, so vertical gravity on the right TextView does
        // not affect the check.
        assertEquals(Gravity.START, right.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        // 20px is a raw pixel size and textSize reports pixels, so the expected value is 20 with
        // no density scaling.
        assertEquals(20f, right.textSize, 0.01f)
        assertEquals(Typeface.NORMAL, right.typeface.style)
    }
}
