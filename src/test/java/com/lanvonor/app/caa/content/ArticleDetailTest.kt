/*
 * Walks the image-text article detail screen as logged-in user 10001 against the server's store.
 * It loads article 1, follows, collects, opens the share and report dialogs and downloads an
 * attachment. Each server-side effect is checked in a store table, and each UI change is awaited
 * through waitFor because answers arrive on other threads.
 */
package com.lanvonor.app.caa.content

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.common.FileCachePaths
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.widget.dialog.ReportDialog
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store.str
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest : ContentTestBase() {

    @Test
    fun detailFollowCollectShareReportAndAttachment() {
        login()
        val app = RuntimeEnvironment.getApplication()
        // launch only starts an intent on the application. The activity is then built from that
        // same intent, so it gets the same extras.
        ImageTextArticleDetailActivity.launch(app, 1)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val act = Robolectric.buildActivity(ImageTextArticleDetailActivity::class.java, intent).setup().get()
        waitFor("article") { act.findViewById<TextView>(R.id.tvAirticleTitle).text.toString() == "田径资讯第1期" }
        assertTrue(act.findViewById<TextView>(R.id.richEditText).text.contains("第1期正文"))

        act.findViewById<View>(R.id.tv_item_attention).performClick()
        waitFor("followed") { act.findViewById<TextView>(R.id.tv_item_attention).text.toString() == "已关注" }
        // The follow row must link user 10001 to target 20001.
        assertTrue(server.store.table("follow").any { str(it, "userId") == "10001" && str(it, "targetId") == "20001" })

        act.findViewById<View>(R.id.ivCollection).performClick()
        waitFor("collected") { server.store.table("collect").any { str(it, "userId") == "10001" && str(it, "contentId") == "1" } }

        act.findViewById<View>(R.id.ivShare).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareBottomDialog)
        // The share dialog is dismissed so that the next getLatestDialog call returns the report
        // dialog.
        ShadowDialog.getLatestDialog().dismiss()
        act.findViewById<View>(R.id.ivReport).performClick()
        val report = ShadowDialog.getLatestDialog() as ReportDialog
        report.binding.tvReport.performClick()
        assertEquals("已收到您的举报！", ShadowToast.getTextOfLatestToast())

        // Any earlier copy is deleted first, so the wait below passes only after a fresh download.
        val file = File(FileCachePaths.getCacheDir() + "报名须知.txt").apply { delete() }
        val rows = act.findViewById<RecyclerView>(R.id.recycler_view_annex).layOut()
        // The download icon in row 0 saves the attachment under the cache path built above.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_down).performClick()
        waitFor("attachment saved") { file.exists() && file.readText().contains("报名须知") }
    }
}
