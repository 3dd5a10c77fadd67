/*
 * Checks that UCrop's crop screen starts under Robolectric. A 40×30 PNG is written to the host's
 * cache, and UCrop.of(...).start launches UCropActivity. The test builds that activity from the
 * captured intent and checks that it shows a UCropView with a loaded drawable and has not
 * finished. It runs without AuthTestBase, so no server or login is involved.
 */
package com.synonor.authentication

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UCropScreenTest {
    @Test
    fun cropScreenStartsOnTheJetifiedLibrary() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val src = File(host.cacheDir, "src.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        UCrop.of(Uri.fromFile(src), Uri.fromFile(File(host.cacheDir, "crop.png"))).start(host)
        // The crop screen is not started for real; its intent is taken from the host's
        // started-activity queue.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, intent.component?.className)

        val crop = Robolectric.buildActivity(UCropActivity::class.java, intent).setup().get()
        // Idles the main looper so work the screen posted during setup runs before the checks.
        shadowOf(getMainLooper()).idle()
        // Compares the exact class, so a subclass of UCropView under that id would fail.
        assertEquals(UCropView::class.java, crop.findViewById<android.view.View>(com.yalantis.ucrop.R.id.ucrop).javaClass)
        assertFalse(crop.isFinishing)
        // A drawable on the crop image view shows the source image was actually loaded.
        assertNotNull(crop.findViewById<UCropView>(com.yalantis.ucrop.R.id.ucrop).cropImageView.drawable)
    }
}
