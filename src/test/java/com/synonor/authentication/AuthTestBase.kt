/*
 * Gives the Robolectric certification tests a shared StubServer, a fresh session and helpers for
 * driving screens. The server starts once per test class and its base URL is published as the
 * caa.server system property. Before each test, the app singletons are initialised again, cached
 * auth detail and FileProvider roots are cleared, and the test then logs in a new account copied
 * from a seed record in the server's store. Subclasses find views by resource name and feed picked
 * or cropped images through a reflective onActivityResult call. They use waitUntil to pump the
 * main looper until asynchronous work lands.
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

/** Stand-in server, session and screen helpers of the certification tests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AuthTestBase {
    /**
     * Holds the one server shared by every test in a class; it is lateinit, so it is only usable
     * after startServer has run.
     */
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            // The base URL is read back from the started server and put in a system property, so
            // code that reads caa.server reaches this instance.
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }

        /**
         * Runs once after the class's last test.
         */
        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    protected val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each test starts from the same module and AppConfig setup
        // even if an earlier test initialised AppConfig differently.
        ApplicationHolder.init(app)
        ModuleInitializer.init(app, AppModuleConfig())
        AppConfig.init(app, "prod", "1003", ApiErrorHandler())
        // Clears the cached account auth detail, so one test's certification state cannot leak
        // into the next test's checks.
        AuthHelper.accountAuthDetailInfo = null
        // FileProvider keeps the roots of the first test's directories; each test has its own
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Logs in a new personal account (a copy of the seed one), so each test starts uncertified. */
    protected fun login(phone: String) {
        // The seed account is deep-copied so the seed record stays untouched and can be copied
        // again by later tests. The phone is also used as accountId, so tests can later find the
        // record with byField("account", "accountId", phone).
        val account = server.store.byField("account", "accountPhone", "13800000000").deepCopy()
        account.addProperty("accountPhone", phone)
        account.addProperty("accountId", phone)
        server.store.insert("account", account)
        // Logs in with a token the store mints for this exact record, so server calls made during
        // the test act on the new account.
        AgreementConfig.login(LongMarchUserBean().apply {
            token = server.store.newToken(account)
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = account.get("accountId").asString; accountPhone = phone }
        })
    }

    /** Logs in a new organization account whose organization has the given auth status. */
    protected fun loginOrg(phone: String, authStatus: Int): String {
        // The organization id is derived from the phone, for example 13600000009 gives
        // ORG13600000009; the rejection test looks the organization up by that id.
        val orgId = "ORG$phone"
        // Gson's JsonParser reads this single-quoted, unquoted-key JSON leniently; authStatus
        // comes straight from the argument.
        server.store.insert("organization", com.google.gson.JsonParser.parseString(
            "{organizationId:'$orgId', organizationName:'新机构$phone', organizationType:1, authStatus:$authStatus, hasCertified:false}").asJsonObject)
        // Organization accounts copy a different seed record than personal ones, then point
        // organizationId at the organization just inserted.
        val account = server.store.byField("account", "accountPhone", "13900000000").deepCopy()
        account.addProperty("accountPhone", phone)
        account.addProperty("accountId", phone)
        account.addProperty("organizationId", orgId)
        server.store.insert("account", account)
        AgreementConfig.login(LongMarchUserBean().apply {
            token = server.store.newToken(account)
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = phone; accountPhone = phone }
        })
        return orgId
    }

    /**
     * Tries up to 750 rounds, each idling the main looper, checking and then sleeping 20 ms, which
     * is roughly 15 s plus check time. The check runs after idle, so callbacks posted to the main
     * thread are seen. A final assertTrue turns a timeout into a test failure. Checks with side
     * effects, such as clicking a button, repeat every round.
     */
    protected fun waitUntil(check: () -> Boolean) {
        repeat(750) {
            shadowOf(getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /**
     * Resolves the id from its name at run time, so tests need no generated R class. The cast is
     * unchecked, so a wrong type fails where the caller uses the view.
     */
    protected fun <T> Activity.view(name: String): T = findViewById<android.view.View>(resources.getIdentifier(name, "id", packageName)) as T

    /**
     * onActivityResult is protected, so it is reached by reflection. Method.invoke dispatches to
     * the activity's own override, just as a real result delivery would.
     */
    protected fun activityResult(activity: Activity, request: Int, result: Int, data: Intent?) {
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, request, result, data)
    }

    /**
     * Writes a 40×30 PNG into the cache dir under the given name; reusing a name overwrites the
     * earlier file.
     */
    protected fun photo(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * blockingFirst blocks the calling thread until the service emits its first response, so the
     * account is certified on the server before the call returns.
     */
    protected fun certifyOnServer() = AuthModule.authService.authenticateBusiness(AuthenticationBusinessParam().apply {
        authType = 1
        realNameAuthenticationInfo = RealNameAuthenticationInfo().apply { userName = "张三"; cardNumber = "11010519491231002X"; cardType = 0 }
    }).blockingFirst()
}
