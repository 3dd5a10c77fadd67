/*
 * Fetches the channel list from the API, picks the nationalTeam channel, and hosts
 * HomeTabNationalTeamFragment with it as the "bean" argument. It then waits until the list shows a
 * seeded article together with the star header entries.
 */
package com.lanvonor.app.caa.content

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServiceHolder
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.home.HomeTabNationalTeamFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NationalTeamTabTest : ContentTestBase() {

    @Test
    fun contentListAndStarHeader() {
        login()
        // blockingFirst waits on this thread for the first answer, so the channel is in hand
        // before the fragment is created.
        val team = ApiServiceHolder.service.listChannelAndSubject().blockingFirst().data!!.first { it.type == "nationalTeam" }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = HomeTabNationalTeamFragment().apply { arguments = Bundle().apply { putSerializable("bean", team) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("content and stars") {
            val shown = texts(list.layOut())
            // The article, the header title and the team name must all appear in the laid-out rows
            // at the same time.
            shown.any { it.contains("田径资讯第6期") } && shown.contains("国家队队员") && shown.contains("滑翔伞国家队")
        }
    }
}
