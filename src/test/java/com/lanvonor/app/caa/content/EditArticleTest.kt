/*
 * Checks the article editor as logged-in user 10001. Publishing needs body text, and a published
 * article lands in the content table with the user's id. A photo result from the camera is
 * uploaded exactly once. The photo test writes a PNG to ImagePicker.tempFile, then calls the
 * activity's protected onActivityResult by reflection with request code 1 and RESULT_OK.
 */
package com.lanvonor.app.caa.content

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import com.synonor.common.utils.ImagePicker
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.EditArticleActivity
import jp.wasabeef.richeditor.RichEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store.str

@RunWith(RobolectricTestRunner::class)
class EditArticleTest : ContentTestBase() {

    @Test
    fun publishTitleAndRichText() {
        login()
        val act = Robolectric.buildActivity(EditArticleActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.etTitle).setText("我的训练日记")
        // The publish action is the navigation bar's right text view.
        val publish = act.navigationBar!!.rightTextView
        publish.performClick()
        // With a title but an empty editor, the publish click only shows this toast.
        assertEquals("请编辑文章内容", ShadowToast.getTextOfLatestToast())
        act.findViewById<RichEditor>(R.id.richEditor).html = "<p>今天跑了十公里</p>"
        publish.performClick()
        // The activity finishing is what shows that publishing went through.
        waitFor("published") { act.isFinishing }
        assertEquals("文章审核中，通过后发布", ShadowToast.getTextOfLatestToast())
        val saved = server.store.table("content").first { str(it, "title") == "我的训练日记" }
        assertEquals("10001", str(saved, "userId"))
        assertTrue(str(saved, "content").contains("今天跑了十公里"))
    }

    @Test
    fun aPhotoTakenForTheArticleIsUploadedOnce() {
        login()
        val act = Robolectric.buildActivity(EditArticleActivity::class.java).setup().get()
        // A 20×20 bitmap is compressed to PNG into the cache file that the result handler will
        // see.
        ImagePicker.tempFile = File(act.cacheDir, "shot.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val before = server.store.table("upload").size
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(act, 1, Activity.RESULT_OK, null)
        waitFor("uploaded") { server.store.table("upload").size > before }
        // After the first upload, the test keeps idling for another 25 × 20 ms = 500 ms. A second
        // upload would have time to raise the count above before + 1.
        repeat(25) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        assertEquals(before + 1, server.store.table("upload").size)
    }
}
