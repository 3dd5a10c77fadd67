/*
 * Drives the follow lists and the certificate search screens end to end under Robolectric, against
 * the stub server that ContentTestBase provides. The follow test opens the fans and follow lists
 * through people() and taps their row buttons. It checks both the button label and the server's
 * follow table through follows(), then follows from an article page and expects the follow list
 * that is already open to update. The search test types or scans a number, picks up the result
 * screen that search() builds from the next started intent, and opens the preview of the
 * certificate it finds.
 */
package com.lanvonor.app.caa.ui.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fragment.CertificateSearchFragment
import com.google.zxing.activity.CaptureActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.content.ContentTestBase
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.activity.AttentionAndFansActivity
import com.lanvonor.app.caa.ui.my.activity.CertificateSearchActivity
import com.lanvonor.app.caa.ui.my.activity.CertificateSearchResultActivity
import com.lanvonor.app.caa.ui.my.fragment.AttentionAndFansFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store.rec
import stubserver.Store.str

@RunWith(RobolectricTestRunner::class)
class FansAndCertificateSearchTest : ContentTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the list screen with the same value, "fans" or "follow", as both its title and its
     * attentionType extra. Returns the activity together with its first fragment, which the tests
     * treat as the list page.
     */
    private fun people(type: String): Pair<AttentionAndFansActivity, AttentionAndFansFragment> {
        val a = Robolectric.buildActivity(AttentionAndFansActivity::class.java,
            Intent(app, AttentionAndFansActivity::class.java).putExtras(bundleOf("title" to type, "attentionType" to type))).setup().visible().get()
        return a to (a.supportFragmentManager.fragments[0] as AttentionAndFansFragment)
    }

    /**
     * Lays the list out first so that row 0 has a view holder; without a layout the lookup gives
     * null and the !! throws.
     */
    private fun button(f: AttentionAndFansFragment) =
        f.recyclerView.layOut().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_item_attention)

    /**
     * Reads the server's follow table while holding the store's lock, because the stub server
     * answers requests on other threads. True when a row from the given user to the given target
     * exists.
     */
    private fun follows(from: String, to: String) = synchronized(server.store) { server.store.table("follow").any { str(it, "userId") == from && str(it, "targetId") == to } }

    @Test
    fun fanFollowedBackAndFollowListRefreshedByArticleFollow() {
        login()
        val fans = people("fans").second
        // Fan 30001 starts with the plain follow label "关注". Tapping it must create a 10001 to
        // 30001 row and switch the label to the mutual-follow text "互相关注".
        waitFor("fan listed") { fans.adapter.data.single().userId == "30001" && button(fans).text == "关注" }
        button(fans).performClick()
        waitFor("followed back") { follows("10001", "30001") && button(fans).text == "互相关注" }

        // Seeds a follow from 10001 to 20001 straight into the store, so that the follow list has
        // a row to unfollow.
        synchronized(server.store) { server.store.insert("follow", rec("userId", "10001", "targetId", "20001", "createTime", "2020-01-01 00:00:00")) }
        val follow = people("follow").second
        waitFor("followed listed") { follow.adapter.data.any { it.userId == "20001" } }
        val row = follow.adapter.data.indexOfFirst { it.userId == "20001" }
        // The row position is looked up once by user id rather than assumed to be 0. The button is
        // found again on each call because the list may rebind the row after it reloads.
        val btn = { follow.recyclerView.layOut().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_item_attention) }
        btn().performClick()
        waitFor("unfollowed") { !follows("10001", "20001") && btn().text == "关注" }

        // launch only records the intent; the detail screen is then built from that next started
        // intent.
        ImageTextArticleDetailActivity.launch(app, 1)
        val detail = Robolectric.buildActivity(ImageTextArticleDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("article") { detail.findViewById<TextView>(R.id.tvAirticleTitle).text.toString() == "田径资讯第1期" && detail.findViewById<TextView>(R.id.tv_item_attention).text == "关注" }
        detail.findViewById<View>(R.id.tv_item_attention).performClick()
        // The follow list opened earlier must show the followed label "已关注" without being
        // reopened, so a follow made on the article page has to reach that list.
        waitFor("list refreshed") { follows("10001", "20001") && btn().text == "已关注" }
    }

    /**
     * Checks the app-wide record of started activities first, then the activity's own. Returning
     * null while neither holds an intent lets waitFor keep polling until the search answer starts
     * the result screen.
     */
    private fun search(a: Activity): CertificateSearchFragment? {
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(a).nextStartedActivity ?: return null
        assertEquals(CertificateSearchResultActivity::class.java.name, next.component!!.className)
        val r = Robolectric.buildActivity(CertificateSearchResultActivity::class.java, next).setup().visible().get()
        return (r as FragmentActivity).supportFragmentManager.fragments[0] as CertificateSearchFragment
    }

    @Test
    fun certificateFoundByTypedOrScannedNumberWithPreview() {
        CertificateSearchActivity.start(app)
        val a = Robolectric.buildActivity(CertificateSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        a.findViewById<EditText>(R.id.etNumber).setText("NO-SUCH-CERT")
        a.findViewById<View>(R.id.tvSearch).performClick()
        // An unknown number stays on the search screen and only raises the not-found toast.
        waitFor("not found") { ShadowToast.getTextOfLatestToast() == "未找到相关信息" }

        a.findViewById<EditText>(R.id.etNumber).setText("110101199001011234")
        a.findViewById<View>(R.id.tvSearch).performClick()
        var f: CertificateSearchFragment? = null
        waitFor("result page") { search(a).also { f = it } != null }
        // The match is on the whole "证书编号：" (certificate number) label followed by the number, as
        // one text of the laid-out list.
        waitFor("certificate row") { texts(f!!.recyclerView.layOut()).contains("证书编号：CAA2024000001") }
        // the preview ignores a tap within 600 ms of the last one, timed on a clock each test restarts
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Advancing the clock a second past the reset lastClickTime keeps the tap below outside
        // the 600 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Row position 1 is expected to hold the certificate image, and tapping its image view
        // opens the picture preview activity.
        f!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        assertEquals("com.luck.picture.lib.basic.PictureSelectorTransparentActivity", shadowOf(f!!.requireActivity()).nextStartedActivity.component!!.className)

        // With the camera permission granted, the scan button starts the capture screen for a
        // result instead of asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.findViewById<View>(R.id.ivRightBt).performClick()
        val scan = shadowOf(a).nextStartedActivityForResult ?: error("scanner not started")
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        val cam = Robolectric.buildActivity(CaptureActivity::class.java, scan.intent).setup().get()
        // The capture screen's content holds a column whose first child takes the code as text and
        // whose second child confirms it, so the test types the certificate number instead of
        // using a camera.
        val column = cam.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        (column.getChildAt(0) as EditText).setText("CAA2024000001")
        (column.getChildAt(1) as Button).performClick()
        waitFor("scanned result page") { search(a) != null }
        // After confirming, the result screen has started and the capture screen is finishing.
        assertTrue(cam.isFinishing)
    }
}
