package com.lanvonor.app.caa.content

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ReleaseListFragment
import com.lanvonor.app.caa.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The releases tab of an author's home page (AccountMainActivity itself is not in the build yet). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorTabsTest : ContentTestBase() {

    @Test
    fun releasesOfAnotherAuthor() {
        login()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ReleaseListFragment().apply { arguments = Bundle().apply { putString("targetAccountId", "20001") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun titles() = texts(list.layOut()).filter { it.contains("田径资讯") }.map { it.trim() }
        waitFor("releases") { titles().size >= 5 }
        assertEquals(listOf("田径资讯第1期", "田径资讯第3期", "田径资讯第5期", "田径资讯第7期", "田径资讯第9期"), titles().take(5))
    }
}
