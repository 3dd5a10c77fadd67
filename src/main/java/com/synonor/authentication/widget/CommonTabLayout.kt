/*
 * Builds one equal-width, centred TextView per tab entity and keeps the tab at currentTab
 * highlighted. Clicks go through currentTab and then out to the OnTabSelectListener. setTabData
 * replaces all children and then reassigns currentTab, and the setter recolours every child, so
 * the highlight follows the new data.
 */
package com.synonor.authentication.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.tab.ITabEntity
import com.lanvonor.app.caa.R
import tablistener.OnTabSelectListener

/** A row of text tabs; the current one is shown bold in the accent colour. */
class CommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: OnTabSelectListener? = null

    var currentTab = 0
        set(value) {
            field = value
            // The cast expects every child to be a TextView, as setTabData makes them.
            for (i in 0 until childCount) (getChildAt(i) as TextView).apply {
                setTextColor(ContextCompat.getColor(context, if (i == value) R.color.item_selected else R.color.item_normal))
                typeface = if (i == value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }

    fun setOnTabSelectListener(l: OnTabSelectListener?) {
        listener = l
    }

    fun setTabData(tabs: ArrayList<ITabEntity>) {
        removeAllViews()
        tabs.forEachIndexed { i, tab ->
            addView(TextView(context).apply {
                text = tab.getTabTitle()
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    // A tap on the highlighted tab only reports a reselect. Otherwise the setter
                    // recolours the tabs first, so the listener sees the new tab already styled.
                    if (i == currentTab) listener?.onTabReselect(i) else { currentTab = i; listener?.onTabSelect(i) }
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Clamps into 0..size-1 and restyles the new children through the setter: with 3 tabs and
        // currentTab 5 it becomes 2, and an empty list gives -1 and then 0.
        currentTab = currentTab.coerceAtMost(tabs.size - 1).coerceAtLeast(0)
    }
}
