/*
 * Exercises the home channel "协会" and the "我的" tab of the main screen against a stub server that
 * is started once for the class. Each test logs in by putting a fresh server token into
 * AgreementConfig, then opens the main screen through associationTab() or mineTab(). It waits with
 * waitFor for views that the network fills in, and checks through started() that each entry opens
 * exactly one expected screen. Login lives in static app state, so every test starts logged out
 * and logs out again before switching to another account. Personal accounts use account type 0 and
 * organisations use type 1.
 */
package com.lanvonor.app.caa.ui.my

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.api.ApiServiceHolder
import app.base.fragment.BaseFragment
import app.home.news.HomeFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.param.CourseListParam
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.home.HomeTabVipFragment
import com.lanvonor.app.caa.ui.membership.AllCoursesActivity
import com.lanvonor.app.caa.ui.membership.activity.FeedbackActivity
import com.lanvonor.app.caa.ui.membership.activity.MemberQuarryActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.lanvonor.app.caa.ui.membership.activity.MorePrivilegeActivity
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.ui.my.activity.AttentionAndFansActivity
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.ui.my.activity.SettingActivity
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.lanvonor.app.caa.ui.training.TrainingActivity
import com.lanvonor.app.caa.ui.training.adapter.AllCourseAdapter
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.account.activity.SelectAccountActivity
import com.synonor.common.widget.HeaderImgDialog
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Store
import stubserver.StubServer
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MineAndAssociationTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            // The app reads its server address from this property, so it must be set before any
            // screen or API client is built.
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    @Before
    fun out() = AgreementConfig.logout(null)

    private fun login(id: String, type: Int) {
        // Issues a new token for an account that must already exist in the store. The store's lock
        // is held because the server thread uses the same store.
        val token = synchronized(server.store) { server.store.newToken(server.store.byField("account", "accountId", id)) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountType = type
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = id }
        })
    }

    /**
     * Polls up to 400 times, idling the main looper each time and sleeping 25 ms between tries,
     * which gives about ten seconds of sleep plus idle time. A condition that throws, for example
     * because a view or row is not there yet, counts as false and is retried.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text,
     * or null when there is none. Partial matches don't count.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** Screens started since the last call (the record is app-wide). */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className ?: it.toString() }.toList()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    /**
     * Taps a tab by its index in the bottom bar's tab list; index 2 is the third tab.
     */
    private fun tapTab(a: MainActivity, i: Int) = a.findViewById<BottomNavigation>(R.id.bottomNavigationBar).getmTabViewList()[i].performClick()

    /** Opens the main screen, taps the home channel "协会" and returns its page once shown. */
    private fun associationTab(): Pair<MainActivity, HomeTabVipFragment> {
        val a = main()
        // The home page is taken to be the main screen's first fragment.
        val home = a.fragments[0] as HomeFragment
        waitFor("channels") { home.requireView().find("协会") != null }
        home.requireView().find("协会")!!.performClick()
        var vip: HomeTabVipFragment? = null
        // The vip page appears in the home page's child fragments after the channel tap. The loop
        // waits until it exists and also has a view.
        waitFor("vip tab") { vip = home.childFragmentManager.fragments.firstOrNull { it is HomeTabVipFragment } as HomeTabVipFragment?; vip?.view != null }
        return a to vip!!
    }

    /** Opens the main screen and taps its third tab, "我的". */
    private fun mineTab(): Pair<MainActivity, MineFragment> {
        val a = main()
        tapTab(a, 2)
        val mine = a.fragments[2] as MineFragment
        waitFor("mine tab") { mine.view != null && mine.isResumed }
        return a to mine
    }

    @Test
    fun associationTabShowsTheMemberCardAndRoutesByStatus() {
        // An expiration one year from today keeps the membership current on whatever day the test
        // runs. Only the date part is expected on the card.
        val year = LocalDate.now().plusYears(1).toString()
        synchronized(server.store) { server.store.byField("member", "accountId", "20001").addProperty("expirationTime", "$year 00:00:00") }
        login("20001", 1)
        val (a, vip) = associationTab()
        val v = vip.requireView()
        fun text(id: Int) = v.findViewById<TextView>(id).text.toString()
        waitFor("member card") { text(R.id.tv_number) == "会员编号：M20001" }
        // Expects the organisation name, the "valid until" date and the view-details label.
        assertEquals(listOf("测试机构", "有限期至：$year", "查看详情"), listOf(text(R.id.tv_name), text(R.id.tv_time), text(R.id.tv_apply)))
        val courses = v.findViewById<RecyclerView>(R.id.recycler_view_activity).adapter as AllCourseAdapter
        // Asks the API directly for page 1 with 3 courses, so the course list on the page can be
        // compared with the server's order.
        val served = ApiServiceHolder.service.pageCourseForApp(CourseListParam(1, 3, null)).blockingFirst().data!!.results!!
        waitFor("courses") { courses.data.size == 3 }
        assertEquals(served.map { it.courseName }, courses.data.map { it.courseName })
        // Clears whatever the page load started, so each click below is checked alone.
        started(a)
        for ((id, screen) in listOf(R.id.image_yellow to MembershipDetailsActivity::class, R.id.tv_vip_quarry to MemberQuarryActivity::class,
                R.id.tv_feedback to FeedbackActivity::class, R.id.tv_contact_us to WebViewActivity::class, R.id.tv_activity_more to AllCoursesActivity::class,
                R.id.tv_member_privilege_more to MorePrivilegeActivity::class)) {
            v.findViewById<View>(id).performClick()
            // Each entry must start exactly its own screen and nothing else.
            assertEquals(listOf(screen.java.name), started(a))
        }

        // A personal account is told that membership needs an enterprise account and is sent to log in with one.
        AgreementConfig.logout(null)
        login("10001", 0)
        val (b, pv) = associationTab()
        // A personal account's card shows the recruiting label "招募中..." instead of member data.
        waitFor("recruiting card") { pv.requireView().findViewById<TextView>(R.id.tv_name).text.toString() == "招募中..." }
        started(b)
        pv.requireView().findViewById<View>(R.id.image_yellow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The notice is a HeaderImgDialog, added to the page's child fragments under the tag
        // "base_dialog".
        val d = pv.childFragmentManager.findFragmentByTag("base_dialog") as HeaderImgDialog
        assertEquals("申请中国田径协会单位会员，必须为企业身份", d.requireView().findViewById<TextView>(R.id.tvDesc).text.toString())
        d.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(listOf(SelectAccountActivity::class.java.name), started(b))
    }

    @Test
    fun mineTabShowsTheUserAndOpensItsEntries() {
        // Logged out: the tab itself asks to log in, and so do the page's login-gated entries.
        val out = main()
        tapTab(out, 2)
        // Tapping the tab while logged out only starts the account selection screen.
        assertEquals(listOf(SelectAccountActivity::class.java.name), started(out))
        // A guest never gets the page from the tab, so the page is hosted alone in a plain
        // FragmentActivity to check its logged-out state.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val guest = BaseFragment.newInstance(MineFragment::class.java, null)!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, guest).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // A guest sees the "点击登录" (tap to log in) prompt in place of a name.
        assertEquals("点击登录", guest.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        for (id in listOf(R.id.linearLayoutCollection, R.id.tvMineOrder, R.id.iv_message)) {
            guest.requireView().findViewById<View>(id).performClick()
            // Each login-gated entry starts the account selection screen and nothing else.
            assertEquals(listOf(SelectAccountActivity::class.java.name), started(host))
        }

        // A personal account sees its name and the counters the server keeps.
        synchronized(server.store) {
            // Two collect rows and three history rows for user 10001 become the collection counter
            // "2" and the history counter "3" checked below.
            repeat(2) { server.store.insert("collect", Store.rec("userId", "10001", "contentId", it + 1)) }
            repeat(3) { server.store.insert("history", Store.rec("userId", "10001", "contentId", it + 1)) }
        }
        login("10001", 0)
        val (a, mine) = mineTab()
        val v = mine.requireView()
        fun text(id: Int) = v.findViewById<TextView>(id).text.toString()
        // The name and the history count are waited for together, before the other counters are
        // read.
        waitFor("user and counters") { text(R.id.tv_name) == "测试用户" && text(R.id.tv_history) == "3" }
        // Expects the "注册天数30天" (registered 30 days) label, then the attention, fans and
        // collection counts in that order.
        assertEquals(listOf("注册天数30天", "0", "1", "2"), listOf(text(R.id.tv_label), text(R.id.tv_attention), text(R.id.tv_fans), text(R.id.tv_collection)))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.iv_message_point).visibility)
        started(a)
        for ((id, screen) in listOf(R.id.tv_home_page to AccountMainActivity::class, R.id.linearLayoutFans to AttentionAndFansActivity::class,
                R.id.tvMineSignUp to TrainingActivity::class, R.id.tvMineOrder to OrderListActivity::class, R.id.tv_setting to SettingActivity::class)) {
            v.findViewById<View>(id).performClick()
            assertEquals(listOf(screen.java.name), started(a))
        }

        // An organisation sees its member panel and its certificate.
        AgreementConfig.logout(null)
        login("20001", 1)
        val (b, org) = mineTab()
        val o = org.requireView()
        // For an organisation, both the name field and the organisation name field show the
        // institution's name.
        waitFor("member panel") { listOf(R.id.tv_name, R.id.tvOrganizationName).all { o.findViewById<TextView>(it).text.toString() == "测试机构" } }
        // An existing member gets no apply button but does get the member mark.
        assertEquals(View.GONE, o.findViewById<View>(R.id.tvApplyMemberShip).visibility)
        assertEquals(View.VISIBLE, o.findViewById<View>(R.id.ivMemberMark).visibility)
        started(b)
        o.findViewById<View>(R.id.tvMemberShipCertificate).performClick()
        assertEquals(listOf(MembershipCertificateActivity::class.java.name), started(b))
        o.findViewById<View>(R.id.constraintMemberShipStatus).performClick()
        assertEquals(listOf(MembershipDetailsActivity::class.java.name), started(b))
    }
}
