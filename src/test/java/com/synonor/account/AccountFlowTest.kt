/*
 * Drives the account screens end to end under Robolectric against a StubServer that is started
 * once per class. The tests both seed and inspect its in-memory store of SMS codes, sessions,
 * accounts and bindings. Each test starts activities, fills views and passes a fixed slider result
 * straight to the slider fragment's callback. It then polls the main looper until the server's
 * reply shows up as a toast, a store change, a login or a started activity. The store persists
 * across tests while AgreementConfig is logged out before each one, so the test that changes a
 * shared account's password sets it back.
 */
package com.synonor.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.AgreementConfig
import app.login4.VerifyDialogHelper
import com.lanvonor.app.caa.R
import com.synonor.account.activity.AccountBindingActivity
import com.synonor.account.activity.FetchVerificationCodeActivity
import com.synonor.account.activity.LoginActivity
import com.synonor.account.activity.RegisterByOrganizationActivity
import com.synonor.account.activity.SelectAccountActivity
import com.synonor.account.activity.SetPasswordActivity
import com.synonor.account.activity.SetPhoneNumActivity
import com.synonor.account.activity.ValidateCodeActivity
import com.synonor.account.bean.VerificationResultBean
import com.synonor.account.fragment.OrganizationLoginFragment
import com.synonor.account.fragment.PasswordLoginFragment
import com.synonor.account.fragment.SlidingVerificationFragment
import com.synonor.account.fragment.SmsLoginFragment
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import util.EncryptUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    companion object {
        /**
         * Shared by every test through the companion object. It is lateinit, so startServer must
         * run before any test reads it.
         */
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            // Port 0 lets the server take a free port. Its base URL is then published as the
            // caa.server system property before any activity is built.
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Slider result handed directly to each SlidingVerificationFragment result callback, so no
     * drag gesture is needed.
     */
    private val slider = VerificationResultBean("nc", "scene", "session", "sig")

    @Before
    fun setUp() {
        // Clears any login left by an earlier test, since several tests assert that isLoggedIn is
        // false before or after acting.
        AgreementConfig.logout(app)
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about ten seconds in total. It idles the main
     * looper before each check so callbacks posted by network replies can run. If cond never
     * holds, it throws an AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. Without an
     * intent, a plain explicit one for cls is used.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    private fun next(from: Activity, cls: Class<*>): Intent {
        // Reading nextStartedActivity consumes the recorded start, so a second call sees the next
        // start or null. Nothing is awaited, so this only fits starts made synchronously by a
        // click.
        val i = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from ${from.javaClass.simpleName}", i)
        assertEquals(cls.name, i.component?.className)
        return i
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun type(view: View, text: String) = (view as TextView).setText(text)
    /**
     * Returns the fragment now attached to the login container, and the !! fails the test if there
     * is none. Callers read it again after each mode switch because the switch replaces the
     * fragment.
     */
    private fun loginFragment(a: FragmentActivity) = a.supportFragmentManager.findFragmentById(R.id.container_login)!!
    private fun sliderOf(fm: androidx.fragment.app.FragmentManager, id: Int) = fm.findFragmentById(id) as SlidingVerificationFragment
    /**
     * Returns the latest code the store holds for the phone. A later sendCode, whether made
     * directly or through the app, replaces it, and the !! fails if no code was sent.
     */
    private fun code(phone: String): String = server.store.smsCodes[phone]!!
    /**
     * Text of the most recent toast, or null. An older toast stays the latest until a new one is
     * shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * Returns the account record whose accountPhone equals the phone, or null if none matches; the
     * binding test's last check relies on the null.
     */
    private fun account(phone: String) = server.store.byField("account", "accountPhone", phone)

    /**
     * Logs in without the UI: sendCode stores a code, and AccountHelper is called with it
     * directly. LoginActivity is started first so its recorded starts can be watched for
     * MainActivity; it is then finished.
     */
    private fun loginAs(phone: String) {
        server.store.sendCode(phone)
        val a = start(LoginActivity::class.java)
        AccountHelper.instance.login(1, com.synonor.account.login.sms.SMSLoginData(phone, code(phone)))
        waitFor("login") { AgreementConfig.isLoggedIn() }
        waitForStart(a, com.lanvonor.app.caa.ui.MainActivity::class.java)
        a.finish()
    }

    @Test
    fun pickAccountTypeOpensLoginWithIt() {
        val a = start(SelectAccountActivity::class.java)
        a.v<View>(R.id.login_enterprise).performClick()
        // Each click is checked straight away: the accountType extra must be 1 for the enterprise
        // entry and 0 for the personal one.
        assertEquals(1, next(a, LoginActivity::class.java).getIntExtra("accountType", -1))
        a.v<View>(R.id.login_personal).performClick()
        assertEquals(0, next(a, LoginActivity::class.java).getIntExtra("accountType", -1))
    }

    @Test
    fun loginHostSwitchesModesAndOpensOrganizationRegister() {
        // accountType 0 opens on password login. The top-right text switches to SMS login and
        // relabels itself, and idle() lets the fragment replacement commit before the check.
        val personal = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 0))
        assertTrue(loginFragment(personal) is PasswordLoginFragment)
        val switch = personal.v<TextView>(R.id.tv_right_text)
        assertEquals("验证码登录", switch.text.toString())
        switch.performClick(); shadowOf(getMainLooper()).idle()
        assertTrue(loginFragment(personal) is SmsLoginFragment)
        assertEquals("账号密码登录", switch.text.toString())

        // With accountType 1, the password fragment shows the credit-code link, which swaps in
        // OrganizationLoginFragment. In that mode the same top-right text opens organization
        // registration.
        val org = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 1))
        val pwd = loginFragment(org)
        assertEquals(View.VISIBLE, pwd.v<View>(R.id.tvCreditCodeLogin).visibility)
        pwd.v<View>(R.id.tvCreditCodeLogin).performClick(); shadowOf(getMainLooper()).idle()
        assertTrue(loginFragment(org) is OrganizationLoginFragment)
        org.v<TextView>(R.id.tv_right_text).performClick()
        next(org, RegisterByOrganizationActivity::class.java)
    }

    @Test
    fun smsLoginSendsCodeChecksItAndResends() {
        val phone = "13600000001"
        val a = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 0).putExtra("fromSources", 0))
        val sms = loginFragment(a) as SmsLoginFragment
        type(sms.v(R.id.etAccount), phone)
        sms.v<android.widget.CheckBox>(R.id.rbSelect).isChecked = true
        // The agreement box is already ticked, so the slider callback alone triggers the code
        // request. The wait on the store confirms the server issued a code before the start of
        // ValidateCodeActivity is awaited.
        sliderOf(sms.childFragmentManager, R.id.fragmentContainerView).resultCallback!!(slider)
        waitFor("code sent") { server.store.smsCodes[phone] != null }
        val codeIntent = waitForStart(a, ValidateCodeActivity::class.java)
        assertEquals("2", codeIntent.getStringExtra("VERIFY_CODE_TYPE"))

        // The code screen is built from the exact intent LoginActivity sent, so all its extras
        // carry over.
        val v = start(ValidateCodeActivity::class.java, codeIntent)
        val first = code(phone)
        type(v.v(R.id.tvInputValidate), "000000")
        v.v<View>(R.id.btnLogin).performClick()
        waitFor("wrong code refused") { toast() == "验证码错误" }
        assertFalse(AgreementConfig.isLoggedIn())

        val resend = v.v<TextView>(R.id.btRetrySend)
        // The resend button starts disabled, and 61 seconds of looper time must re-enable it, so
        // the countdown has to end within that span.
        assertFalse(resend.isEnabled)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        server.store.sendCode(phone) // the first code is replaced by a newer one: it no longer verifies
        resend.performClick()
        sliderOf(v.supportFragmentManager, R.id.fragmentContainerView).resultCallback!!(slider)
        // A code already exists from the direct sendCode, so the real signal is the button turning
        // disabled again as a new countdown starts. code(phone) then holds whichever code was
        // stored last.
        waitFor("resent") { server.store.smsCodes[phone] != null && !resend.isEnabled }
        type(v.v(R.id.tvInputValidate), first)
        v.v<View>(R.id.btnLogin).performClick()
        waitFor("expired code refused") { toast() == "验证码错误" }

        // Only the latest stored code logs in. Afterwards the stored user's phone must match, and
        // the saved token must be a live session on the server.
        type(v.v(R.id.tvInputValidate), code(phone))
        v.v<View>(R.id.btnLogin).performClick()
        waitFor("logged in") { AgreementConfig.isLoggedIn() }
        assertEquals(phone, AgreementConfig.currentUser?.accountInfo?.accountPhone)
        assertTrue(server.store.sessions.containsKey(AgreementConfig.getToken()))
    }

    private fun waitForStart(a: Activity, cls: Class<*>): Intent {
        var i: Intent? = null
        waitFor("${cls.simpleName} started") { i = shadowOf(a).nextStartedActivity; i != null }
        assertEquals(cls.name, i!!.component?.className)
        return i!!
    }

    @Test
    fun passwordLoginNeedsTheAgreementAndTheRightPassword() {
        val a = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 0))
        val f = loginFragment(a)
        type(f.v(R.id.etAccount), "13800000000")
        type(f.v(R.id.etPassword), "654321")
        // The agreement box is unticked, so the click must open LoginAgreementDialog instead of
        // logging in.
        f.v<View>(R.id.btnLogin).performClick(); shadowOf(getMainLooper()).idle()
        val dialog = f.childFragmentManager.findFragmentByTag("LoginAgreementDialog") as VerifyDialogHelper
        assertFalse(AgreementConfig.isLoggedIn())
        // Confirming the dialog ticks the agreement box and continues the same login attempt,
        // which the server refuses for this password.
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("wrong password refused") { toast() == "账号或密码错误" }
        assertTrue(f.v<android.widget.CheckBox>(R.id.rbSelect).isChecked)
        assertFalse(AgreementConfig.isLoggedIn())

        // With password 123456 the same phone logs in as user 10001. verifyPhoneThenResetPassword
        // restores this password afterwards, so the check holds in any test order.
        type(f.v(R.id.etPassword), "123456")
        f.v<View>(R.id.btnLogin).performClick()
        waitFor("logged in") { AgreementConfig.isLoggedIn() }
        assertEquals("10001", AgreementConfig.getUserId())

        f.v<View>(R.id.tvForgotPassword).performClick()
        assertEquals("3", next(a, FetchVerificationCodeActivity::class.java).getStringExtra("VERIFY_CODE_TYPE"))
    }

    @Test
    fun organizationRegistersThenLogsInByCreditCode() {
        val r = start(RegisterByOrganizationActivity::class.java)
        assertNotNull(r.findViewById<View>(R.id.et_organization_name))
        // Typing a name makes the screen fetch suggestions. Tapping the first one must fill the
        // credit code field with the exact value expected from the stub.
        type(r.v(R.id.et_organization_name), "北京长征")
        val names = r.v<androidx.recyclerview.widget.RecyclerView>(R.id.rv_company_name)
        waitFor("name suggestions shown") { names.findViewHolderForAdapterPosition(0) != null }
        names.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("picked name fills the credit code") { r.v<TextView>(R.id.et_unified_social_credit_code).text.toString() == "91110105MA00000001" }
        val phone = "13500000002"
        val creditCode = "91110000000000002B"
        // 91110000000000000X already belongs to an account in the store, as
        // weakOrganizationPasswordLeadsToReset shows, so entering it must raise a HeaderImgDialog.
        // A different code is typed next for the new account.
        type(r.v(R.id.et_organization_name), "测试新机构")
        type(r.v(R.id.et_unified_social_credit_code), "91110000000000000X")
        waitFor("credit code conflict") { r.supportFragmentManager.fragments.any { it is com.synonor.common.widget.HeaderImgDialog } }
        type(r.v(R.id.et_unified_social_credit_code), creditCode)
        type(r.v(R.id.et_login_phone), phone)
        r.v<View>(R.id.tv_send_verity_code).performClick()
        // The send button first reveals the slider container; only the slider callback then
        // requests the SMS.
        assertEquals(View.VISIBLE, r.v<View>(R.id.fragment_container_view).visibility)
        sliderOf(r.supportFragmentManager, R.id.fragment_container_view).resultCallback!!(slider)
        waitFor("code sent") { server.store.smsCodes[phone] != null }
        type(r.v(R.id.et_verity_code), code(phone))
        type(r.v(R.id.et_organization_pwd), "abc12345")
        type(r.v(R.id.et_organization_confirm_pwd), "abc12345")
        // Next step registers the account and returns to organization login. The store must hold
        // the password encrypted with EncryptUtils, not as typed.
        r.v<View>(R.id.tv_next_step).performClick()
        assertEquals(1, waitForStart(r, LoginActivity::class.java).getIntExtra("accountType", -1))
        assertEquals(EncryptUtils.encrypt("abc12345"), Store_str(account(phone), "password"))

        val a = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 1))
        loginFragment(a).v<View>(R.id.tvCreditCodeLogin).performClick(); shadowOf(getMainLooper()).idle()
        val f = loginFragment(a)
        f.v<android.widget.CheckBox>(R.id.rbSelect).isChecked = true
        // In credit-code mode the account field's hint asks for the credit code, and the button
        // must become clickable only once all 18 characters are typed.
        assertEquals("请输入统一社会信用代码", f.v<TextView>(R.id.etAccount).hint.toString())
        type(f.v(R.id.etAccount), creditCode.dropLast(1))
        type(f.v(R.id.etPassword), "abc12345")
        assertFalse(f.v<View>(R.id.btnLogin).isClickable) // a malformed (17-character) code cannot be sent
        type(f.v(R.id.etAccount), creditCode)
        assertTrue(f.v<View>(R.id.btnLogin).isClickable)
        f.v<View>(R.id.btnLogin).performClick()
        waitFor("organization logged in") { AgreementConfig.isLoggedIn() }
        // The credit-code login must resolve to the account registered above, identified by its
        // phone, and mark the session as enterprise.
        assertEquals(phone, AgreementConfig.currentUser?.accountInfo?.accountPhone)
        assertTrue(AgreementConfig.isEnterprise())
    }

    @Test
    fun weakOrganizationPasswordLeadsToReset() {
        val a = start(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtra("accountType", 1))
        loginFragment(a).v<View>(R.id.tvCreditCodeLogin).performClick(); shadowOf(getMainLooper()).idle()
        val f = loginFragment(a)
        f.v<android.widget.CheckBox>(R.id.rbSelect).isChecked = true
        // Logging in with this code and 123456 must show a HeaderImgDialog in the fragment's child
        // manager rather than logging in. Confirming it with a null view must open the code screen
        // with type 3, and the user must stay logged out.
        type(f.v(R.id.etAccount), "91110000000000000X")
        type(f.v(R.id.etPassword), "123456")
        f.v<View>(R.id.btnLogin).performClick(); shadowOf(getMainLooper()).idle()
        val dialog = f.childFragmentManager.fragments.first { it is com.synonor.common.widget.HeaderImgDialog } as com.synonor.common.widget.HeaderImgDialog
        dialog.onConfirmClick(null)
        assertEquals("3", next(a, FetchVerificationCodeActivity::class.java).getStringExtra("VERIFY_CODE_TYPE"))
        assertFalse(AgreementConfig.isLoggedIn())
    }

    @Test
    fun verifyPhoneThenResetPassword() {
        val phone = "13800000000"
        val f = start(FetchVerificationCodeActivity::class.java, Intent(app, FetchVerificationCodeActivity::class.java).putExtra("VERIFY_CODE_TYPE", "3"))
        type(f.v(R.id.et_account), phone)
        // The send button shows the slider, and its callback requests the code; the wait confirms
        // the code reached the store.
        f.v<View>(R.id.bt_send_auth_code).performClick()
        sliderOf(f.supportFragmentManager, R.id.fragment_container_view).resultCallback!!(slider)
        waitFor("code sent") { server.store.smsCodes[phone] != null }
        type(f.v(R.id.et_auth_code), "111111")
        f.v<View>(R.id.btn_next_step).performClick()
        waitFor("wrong code") { toast() == "验证码错误" }
        // A fresh code is issued in the store directly, and the retry reads it through
        // code(phone), so the second attempt uses the latest code.
        server.store.sendCode(phone)
        type(f.v(R.id.et_auth_code), code(phone))
        f.v<View>(R.id.btn_next_step).performClick()
        val setIntent = waitForStart(f, SetPasswordActivity::class.java)
        val s = start(SetPasswordActivity::class.java, setIntent)
        type(s.v(R.id.etNewPassword), "qwe12345")
        s.v<View>(R.id.btnComplete).performClick()
        // The wait polls the stored record until its password equals the encrypted new one; the
        // screen then returns to account selection.
        waitFor("password set") { Store_str(account(phone), "password") == EncryptUtils.encrypt("qwe12345") }
        waitForStart(s, SelectAccountActivity::class.java)
        // Restores the encrypted 123456 password, because the store is shared across tests and
        // passwordLoginNeedsTheAgreementAndTheRightPassword logs in with it.
        server.store.byField("account", "accountPhone", phone).addProperty("password", EncryptUtils.encrypt("123456"))
    }

    @Test
    fun bindingScreenUnbindsWithoutLoggingOutAndChangesPhone() {
        loginAs("13700000000")
        val newPhone = "13700000009"
        // The binding is seeded on both sides, as a thirdBinding row for account 30001 in the
        // store and as the matching local state in AgreementConfig. The screen therefore opens
        // with a third-party account shown as bound.
        server.store.table("thirdBinding").add(Store_rec("accountId", "30001", "thirdType", "1"))
        AgreementConfig.updateThirdBinding(1, 1, "微信昵称")
        val b = start(AccountBindingActivity::class.java)
        // The bound phone is shown masked, keeping its first three and last four digits.
        assertEquals("已绑定 137****0000", b.v<TextView>(R.id.tv_phone_binding).text.toString())
        assertEquals("解绑", b.v<TextView>(R.id.tv_wx_binding_state).text.toString())
        // Unbinding asks for confirmation in a HeaderImgDialog. Confirming must remove the store
        // row and flip the label while the session stays open.
        b.v<View>(R.id.tv_wx_binding_state).performClick(); shadowOf(getMainLooper()).idle()
        (b.supportFragmentManager.fragments.first { it is com.synonor.common.widget.HeaderImgDialog } as com.synonor.common.widget.HeaderImgDialog).onConfirmClick(null)
        waitFor("unbound") { b.v<TextView>(R.id.tv_wx_binding_state).text.toString() == "绑定" }
        assertTrue(AgreementConfig.isLoggedIn())
        assertTrue(server.store.table("thirdBinding").none { Store_str(it, "accountId") == "30001" })

        // Replace phone opens SetPhoneNumActivity with type 4. Once the new number is typed, the
        // slider callback alone sends the code and opens the code screen.
        b.v<View>(R.id.tv_replace).performClick()
        val phoneIntent = next(b, SetPhoneNumActivity::class.java)
        assertEquals("4", phoneIntent.getStringExtra("VERIFY_CODE_TYPE"))
        val p = start(SetPhoneNumActivity::class.java, phoneIntent)
        type(p.v(R.id.etAccount), newPhone)
        sliderOf(p.supportFragmentManager, R.id.fragmentContainerView).resultCallback!!(slider)
        val codeIntent = waitForStart(p, ValidateCodeActivity::class.java)
        val v = start(ValidateCodeActivity::class.java, codeIntent)
        // The token is saved before confirming, so the test can show that the phone change issued
        // a new session token.
        val oldToken = AgreementConfig.getToken()
        type(v.v(R.id.tvInputValidate), code(newPhone))
        v.v<View>(R.id.btnLogin).performClick()
        waitFor("phone changed") { AgreementConfig.currentUser?.accountInfo?.accountPhone == newPhone }
        assertTrue(AgreementConfig.getToken() != oldToken && server.store.sessions.containsKey(AgreementConfig.getToken()))
        // The same account id, 30001, now sits under the new phone, and no record is left under
        // the old one.
        assertEquals("30001", Store_str(account(newPhone), "accountId"))
        assertNull(account("13700000000"))
    }

    /**
     * Thin wrappers over the stub store's helpers: str reads field k from a possibly null record,
     * and rec builds a record from the alternating keys and values its callers pass.
     */
    private fun Store_str(o: com.google.gson.JsonObject?, k: String) = stubserver.Store.str(o, k)
    private fun Store_rec(vararg kv: Any?) = stubserver.Store.rec(*kv)
}
