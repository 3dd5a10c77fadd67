/*
 * Checks that each of the two subject list screens takes its subject from its own intent extra.
 * CommonArticleListActivity reads a ChildrenX under "beanX", and CommonMultiItemListActivity reads
 * a Children under "bean". Each screen is built by Robolectric with that intent and polled until
 * rows arrive from the server. Each must then show only the one fixture title for its subject.
 */
package com.lanvonor.app.caa.content

import android.app.Application
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.activity.CommonArticleListActivity
import com.lanvonor.app.caa.ui.home.activity.CommonMultiItemListActivity
import com.lanvonor.app.caa.ui.home.bean.Children
import com.lanvonor.app.caa.ui.home.bean.ChildrenX
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubjectListTest : ContentTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Keeps only rows whose text contains the title prefix shared by the fixture articles, so
     * other cells in the list do not affect the comparison.
     */
    private fun rows(act: android.app.Activity) = texts(act.findViewById<RecyclerView>(R.id.recyclerView).layOut())
        .filter { it.contains("田径资讯") }

    @Test
    fun subjectListsLoadTheirOwnSubject() {
        // Both beans carry 2 in the first argument but differ in the third (3 here, 2 below), and
        // the expected rows differ with it. The list therefore follows the third argument.
        val x = Intent(app, CommonArticleListActivity::class.java).putExtra("beanX", ChildrenX(2, "", 3, "国际"))
        val list = Robolectric.buildActivity(CommonArticleListActivity::class.java, x).setup().get()
        waitFor("beanX subject") { rows(list).isNotEmpty() }
        // Rows are trimmed because the cell text may carry surrounding whitespace; the comparison
        // is on the title alone.
        assertEquals(listOf("田径资讯第3期"), rows(list).map { it.trim() })

        val b = Intent(app, CommonMultiItemListActivity::class.java).putExtra("bean", Children(2, emptyList(), 2, "国内", "", false))
        val multi = Robolectric.buildActivity(CommonMultiItemListActivity::class.java, b).setup().get()
        waitFor("bean subject") { rows(multi).isNotEmpty() }
        assertEquals(listOf("田径资讯第2期"), rows(multi).map { it.trim() })
    }
}
