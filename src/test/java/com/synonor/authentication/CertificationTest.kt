/*
 * Tests the personal certification screens against the StubServer: the hub's real-name status
 * line, the real-name form and its masked display, the multi-document form with cropped photo
 * uploads, and the generic upload screen. Each test logs in its own phone number, so records left
 * by other tests do not affect it. Tests drive views by resource name and wait either for the next
 * started activity or for rows to appear in the server's store.
 */
package com.synonor.authentication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper.getMainLooper
import android.widget.TextView
import app.api.ApiErrorHandler
import app.account.AgreementConfig
import app.auth.api.AuthModule
import app.config.AppConfig
import app.util.ApplicationHolder
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.synonor.authentication.activity.ApplyCertificationActivity
import com.synonor.authentication.activity.MultipleCertActivity
import com.synonor.authentication.activity.RealNameCertSuccessActivity
import com.synonor.authentication.activity.RealNameCertificationActivity
import com.synonor.authentication.activity.RealNameDisplayActivity
import com.synonor.authentication.bean.AuthenticationBusinessParam
import com.synonor.authentication.bean.RealNameAuthenticationInfo
import com.synonor.authentication.upload.UploadActivity
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.router.model.login.LongMarchUserBean
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import java.net.URL

class CertificationTest : AuthTestBase() {
    @Test
    fun hubShowsTheRealNameStateAndRefreshesOnTheNotice() {
        login("13700000000")
        val hub = Robolectric.buildActivity(ApplyCertificationActivity::class.java).setup().get()
        val state = hub.view<TextView>("tvCertificationState")
        // The first wait proves the hub loaded the uncertified state before anything changes on
        // the server.
        waitUntil { state.text == "实名认证未完成" }
        // The certify response carries a new token; it is installed on the stored user info before
        // the notice is posted, so the hub's refresh runs under that token.
        val token = certifyOnServer().data!!.newToken
        AgreementConfig.login(AgreementConfig.getUserInfo().apply { this.token = token })
        // The plain string "real_name_notify" posted on the default EventBus is the notice the hub
        // reacts to by reloading its state.
        EventBus.getDefault().post("real_name_notify")
        waitUntil { state.text == "实名认证已完成" }
    }

    @Test
    fun realNameFormSubmitsAndTheDisplayMasksIt() {
        login("13700000001")
        val form = Robolectric.buildActivity(RealNameCertificationActivity::class.java).setup().get()
        form.view<TextView>("etName").text = "李四"
        form.view<TextView>("etIdNumber").text = "110105194912310021"
        form.view<android.widget.CheckBox>("cbAgreement").isChecked = true
        form.view<RoundTextView>("tvStartValidation").performClick()
        // nextStartedActivity removes the intent it returns from the queue, so an unrelated
        // activity started first would be consumed and the wait would go on until timeout.
        waitUntil { shadowOf(form).nextStartedActivity?.component?.className == RealNameCertSuccessActivity::class.java.name }
        var done = false
        // Fetches the saved detail into AuthHelper.accountAuthDetailInfo; the callback flips done
        // so the wait can end.
        AuthHelper.fetchAccountAuthDetail { done = true }
        waitUntil { done }
        assertEquals("李四", AuthHelper.accountAuthDetailInfo?.realNameAuthentication?.userName)
        // The display screen is built after the fetch, so it shows the record that was just saved.
        val display = Robolectric.buildActivity(RealNameDisplayActivity::class.java).setup().get()
        // The name keeps its first character and masks the rest: a two-character name becomes one
        // character plus one asterisk.
        assertEquals("李*", display.view<TextView>("tvOrganizationType").text.toString())
        // The 18-character ID number keeps its first and last character, with 16 asterisks between
        // them.
        assertEquals("1****************1", display.view<TextView>("tvOrganizationDescribe").text.toString())
    }

    @Test
    fun multipleCertUploadsTheCroppedPhotosAndSubmits() {
        login("13700000002")
        val screen = Robolectric.buildActivity(MultipleCertActivity::class.java).setup().get()
        screen.view<CzItemEditView>("ievName").content = "王五"
        screen.view<CzItemEditView>("ievCertNumber").content = "E12345678"
        // Baseline count of stored uploads, so each round of the loop can wait for exactly one
        // more.
        val uploads = server.store.table("upload").size
        // Each round clicks an image slot so the screen knows which slot the crop result is for.
        // It then delivers the crop and waits until the upload table has grown by i + 1 over the
        // baseline. Ten extra idle rounds, about 200 ms, let the screen take in the upload
        // response before the next slot is picked.
        for ((i, pair) in listOf("ivFront" to "front.png", "ivHandHeldCert" to "hand.png").withIndex()) {
            screen.view<android.view.View>(pair.first).performClick()
            activityResult(screen, UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo(pair.second))))
            waitUntil { server.store.table("upload").size > uploads + i }
            repeat(10) { shadowOf(getMainLooper()).idle(); Thread.sleep(20) }
        }
        screen.view<android.widget.CheckBox>("cbAgreement").isChecked = true
        // The click sits inside the wait, so it is retried every round until the server holds a
        // realName record with this name.
        waitUntil { screen.view<RoundTextView>("tvStepNext").performClick(); server.store.byField("realName", "userName", "王五") != null }
        val saved = server.store.byField("realName", "userName", "王五")
        // Both stored image fields must hold paths containing files/, the form the uploaded file
        // URLs take here.
        assertTrue(saved.get("handCardOriginalImg").asString.contains("files/"))
        assertTrue(saved.getAsJsonObject("certificates").get("human").asString.contains("files/"))
    }

    @Test
    fun uploadScreenSendsThePickedImagesAndHandsBackTheirUrls() {
        login("13700000003")
        // The value 274 under EXTRA_TYPE is passed as it stands.
        val intent = Intent(app, UploadActivity::class.java).putExtra("EXTRA_TYPE", 274)
        val screen = Robolectric.buildActivity(UploadActivity::class.java, intent).setup().get()
        val file = photo("proof.png")
        // path and realPath both point at the same local file.
        val picked = arrayListOf(LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath })
        activityResult(screen, PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        // Accepts an originalPath set either on the picked object or on the screen's own first
        // item, whichever the screen updates.
        waitUntil { picked[0].originalPath != null || screenMedia(screen)?.originalPath != null }
        screen.view<TextView>("tvSave").performClick()
        // The result intent carries the uploaded items under EXTRA_URLS; the !! fails the test if
        // the screen set no such list.
        val back = shadowOf(screen).resultIntent.getParcelableArrayListExtra<LocalMedia>("EXTRA_URLS")!!
        val url = back[0].originalPath
        assertTrue(url.startsWith(server.baseUrl()))
        // Downloading the returned URL and comparing bytes proves the file made the full round
        // trip through the server.
        assertTrue(URL(url).readBytes().contentEquals(file.readBytes()))
    }

    /**
     * Reads the screen's private mediaList by reflection and returns null when the list is empty.
     */
    private fun screenMedia(screen: UploadActivity): LocalMedia? =
        (UploadActivity::class.java.getDeclaredField("mediaList").apply { isAccessible = true }.get(screen) as List<LocalMedia>).firstOrNull()
}
