/*
 * Builds a SimpleItemView from an attribute set and checks the left label, the right hint, the
 * hidden divider and the read-only state. It then re-enables editing and confirms that the length
 * limit cuts input typed afterwards.
 */
package com.lanvonor.app.caa.widget

import android.app.Application
import android.view.View
import com.lanvonor.app.caa.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleItemViewTest {
    @Test
    fun attributesAreReadAtTheIndexesTheCodeUses() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.sivC_leftText, "单位名称")
            .addAttribute(R.attr.sivD_editable, "false")
            .addAttribute(R.attr.sivE_rightHint, "请输入")
            .addAttribute(R.attr.sivG_maxLength, "3")
            .addAttribute(R.attr.sivK_rightText, "abcdef")
            .addAttribute(R.attr.sivL_showLine, "false")
            .build()
        val view = SimpleItemView(context, attrs)
        assertEquals("单位名称", view.leftText.text.toString())
        assertEquals("请输入", view.rightEditText.hint.toString())
        assertEquals(View.GONE, view.dividerLine.visibility)
        // With editing turned off, the right field must have no key listener and must show a
        // drawable in slot 2 of the left, top, right, bottom array.
        assertNull(view.rightEditText.keyListener)
        assertNotNull(view.rightEditText.compoundDrawables[2])
        // Editing is switched back on first. setText still runs the field's input filters, so with
        // a limit of 3, "abcdef" is stored and read back as "abc".
        view.setRightEditIsEditable(true)
        view.rightEditText.setText("abcdef")
        assertEquals("abc", view.rightResultContent)
    }
}
