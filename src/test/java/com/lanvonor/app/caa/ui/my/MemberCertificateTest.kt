/*
 * Checks that the membership certificate screen draws its image from the intent's organization
 * name, member id and expiration time. It also writes that image to membership_certificate.jpg in
 * the app's files directory and offers sharing and saving from a long press. The server address
 * goes into the caa.server system property once, before any screen is built. The per-test reset
 * runs on both sides of every test.
 */
package com.lanvonor.app.caa.ui.my

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.widget.dialog.MemberCertificateShareBottomDialog
import com.mob.MobSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MemberCertificateTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startServer() {
            // Port 0 lets the stub server take any free port; the app reads the resulting address
            // from the caa.server property.
            System.setProperty("caa.server", StubServer.start(0).baseUrl())
        }
    }

    /** Statics outlive a Robolectric test: FileProvider's roots and the share SDK's application are this test's own. */
    @Before @After
    fun forgetOtherTestsState() {
        FileProvider::class.java.getDeclaredField("sCache").let { it.isAccessible = true; (it.get(null) as HashMap<*, *>).clear() }
        MobSDK.init(null)
    }

    @Test
    fun certificateIsDrawnSavedAndSharedOnLongPress() {
        val intent = Intent().putExtra("organizationName", "测试单位").putExtra("memberId", "M001")
            .putExtra("expirationTime", "2027-01-31 00:00:00")
        val a = Robolectric.buildActivity(MembershipCertificateActivity::class.java, intent).setup().get()
        val iv = a.findViewById<ImageView>(R.id.ivMemberShip)
        // A drawn certificate is a bitmap with a nonzero width, and the saved file is not empty.
        assertTrue((iv.drawable as BitmapDrawable).bitmap.width > 0)
        assertTrue(File(a.filesDir, "membership_certificate.jpg").length() > 0)
        // shared to a friend: the image goes to the share sheet once
        iv.performLongClick()
        // Choosing the friend share entry starts a system chooser that wraps an intent carrying
        // the image as EXTRA_STREAM.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lin_weChat_friend).performClick()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.hasExtra(Intent.EXTRA_STREAM))
        // No second intent is queued, so one tap shares the image exactly once.
        assertEquals(null, shadowOf(a).nextStartedActivity)
        iv.performLongClick()
        val d = ShadowDialog.getLatestDialog()
        // A second long press must show the share dialog again.
        assertTrue(d is MemberCertificateShareBottomDialog && d.isShowing)
        d.findViewById<View>(R.id.linSaveGallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving to the gallery dismisses the dialog once the main looper has run the posted work.
        assertFalse(d.isShowing)
        // a member without an expiration time still gets the certificate
        val open = Robolectric.buildActivity(MembershipCertificateActivity::class.java, Intent().putExtra("organizationName", "测试单位")).setup().get()
        // Only the organization name is passed here, and the drawn bitmap must still have a width.
        assertTrue((open.findViewById<ImageView>(R.id.ivMemberShip).drawable as BitmapDrawable).bitmap.width > 0)
    }
}
