/*
 * Robolectric test of the login session round trip. It saves a user and a member detail, then
 * checks what AgreementConfig and UserSession report and what is stored. It then logs out and
 * checks that the session is cleared and exactly one LogoutEvent is posted. setUp logs out first,
 * so each test starts with no user.
 */
package app.account

import android.app.Application
import android.content.Context
import app.session.UserSession
import app.util.ApplicationHolder
import com.lanvonor.app.caa.bean.LogoutEvent
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.synonor.router.model.login.LongMarchUserBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Filled by onLogout while the test is registered on the EventBus, so its size counts the
     * logout events posted in that window.
     */
    private val events = mutableListOf<LogoutEvent>()

    @Subscribe
    fun onLogout(event: LogoutEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        ApplicationHolder.init(app)
        AgreementConfig.logout(app)
    }

    @Test
    fun loginKeepsTheUserAndLogoutClearsItAndTellsTheScreens() {
        assertFalse(AgreementConfig.isLoggedIn())
        AgreementConfig.saveUser(LongMarchUserBean().apply {
            token = "t1"
            // The isEnterprise assertion below expects accountType 1 to count as enterprise.
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "10001"; accountPhone = "13800000000" }
        })
        UserSession.saveMemberDetail(MemberDetailBean().apply { memberStatus = 0 })
        assertTrue(AgreementConfig.isLogin() && AgreementConfig.isAccepted())
        assertEquals("10001", AgreementConfig.getUserId())
        assertEquals("t1", UserSession.getToken())
        assertTrue(AgreementConfig.isEnterprise())
        // Reads the raw JSON stored under login_user in the session preferences, so this check
        // depends on that file and key name.
        val saved = app.getSharedPreferences("session", Context.MODE_PRIVATE).getString("login_user", null)!!
        assertTrue(saved.contains("\"token\":\"t1\""))

        EventBus.getDefault().register(this)
        // Registering only around logout keeps other posts out of events, and finally unregisters
        // even if logout throws.
        try {
            AgreementConfig.logout(app)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertFalse(AgreementConfig.isLoggedIn())
        assertNull(AgreementConfig.getUserId())
        assertNull(UserSession.getMemberDetail().memberStatus)
        assertEquals(1, events.size)
    }
}
