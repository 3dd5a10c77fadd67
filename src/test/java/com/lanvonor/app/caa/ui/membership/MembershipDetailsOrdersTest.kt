/*
 * Tests the membership details page, its renew and audit flows, the order list and the public
 * member search. They run against a stub server whose in-memory store the tests read and edit
 * directly. Every store access is wrapped in synchronized(server.store), because the server
 * handles requests on its own threads while the test thread changes rows. setUp logs out, resets
 * member M20001 to status 0 with an expiry 200 days ahead, and removes every order of account
 * 20001, so each test starts from the same state whatever the order. Tests that need a session
 * call loginMember first. details() builds a fresh details activity and waits until the member
 * number is shown before any assertion reads the page.
 */
package com.lanvonor.app.caa.ui.membership

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.session.UserSession
import com.google.gson.JsonObject
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.synonor.authentication.activity.MemberRegisterActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.activity.MemberQuarryActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentProcessActivity
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.synonor.router.model.login.LongMarchUserBean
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * The h1200dp qualifier runs every test on a screen 1200 dp high.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MembershipDetailsOrdersTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }

        /**
         * Stops the shared server once all tests in the class have run.
         */
        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in one day: 86 400 000. Because it is a Long, n * day in inDays is computed in
     * Long and a large n cannot overflow Int.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun setUp() {
        AgreementConfig.logout(app)
        member { it.addProperty("memberStatus", 0); it.addProperty("expirationTime", inDays(200)) }
        synchronized(server.store) { server.store.table("order").removeIf { stubserver.Store.str(it, "accountId") == "20001" } }
    }

    /**
     * Formats the current time plus n days as yyyy-MM-dd HH:mm:ss in the default locale. For
     * example, n = -1 gives a time one day in the past.
     */
    private fun inDays(n: Int) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() + n * day))

    /**
     * Runs change on the member row byField returns for M20001 while holding the store lock. Later
     * requests from the app read the row after the change.
     */
    private fun member(change: (JsonObject) -> Unit) = synchronized(server.store) { change(server.store.byField("member", "memberId", "M20001")) }

    /** Logs in as the seeded organisation account 20001 (member M20001) with a token the server issued. */
    private fun loginMember() {
        val token = synchronized(server.store) { server.store.newToken(server.store.byField("account", "accountId", "20001")) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            // accountType 1 is what this file uses for the organisation login. The phone number is
            // the one seeded for account 20001.
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "20001"; accountPhone = "13900000000" }
        })
    }

    /**
     * Idles the main looper, then checks, for up to 100 rounds 50 ms apart (about 5 s). It returns
     * at the first success, or throws an AssertionError naming what it was waiting for.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Inserts a type-4 order priced 1000.0 for account 20001 and member M20001. The status digit
     * also forms the day in createTime, so status 1 gives day 01. The status must stay a single
     * digit for that day to be valid.
     */
    private fun order(id: String, status: Int) = synchronized(server.store) {
        server.store.insert("order", StubServer.GSON.fromJson("{\"orderId\":\"$id\",\"accountId\":\"20001\",\"memberId\":\"M20001\",\"orderStatus\":$status," +
            "\"orderType\":4,\"actualPrice\":1000.0,\"createTime\":\"2026-12-0$status 10:00:00\"}", JsonObject::class.java))
    }

    /**
     * The member number text appears only after the detail request has returned, so waiting for it
     * makes the later assertions read loaded data.
     */
    private fun details(): MembershipDetailsActivity {
        val a = Robolectric.buildActivity(MembershipDetailsActivity::class.java).setup().get()
        waitFor("member detail") { a.findViewById<TextView>(R.id.tv_membership_number).text.toString() == "会员编号：M20001" }
        return a
    }

    /**
     * Class name of the next recorded start, or null if nothing was started. Each call consumes
     * that intent.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun detailsShowTheCardAndRenewGoesToTheJoinFlowOrToMyOrders() {
        loginMember()
        // An expiry 10 days ahead lies inside the soon-to-expire window that
        // expiryLabelFollowsTheThirtyDayRule checks.
        member { it.addProperty("expirationTime", inDays(10)) }
        // Gives the organisation a list of main principals images, so the principals link has
        // pictures to open in the picture selector.
        synchronized(server.store) { server.store.byField("organization", "organizationId", "ORG20001").add("mainPrincipalsImg", StubServer.GSON.toJsonTree(listOf("files/p1.png"))) }
        val a = details()
        assertEquals("测试机构", a.findViewById<TextView>(R.id.tv_membership_company_name).text.toString())
        assertEquals("（即将到期）", a.findViewById<TextView>(R.id.tv_membership_due_soon).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_membership_card).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.cl_audit_content).visibility)
        assertEquals("测试机构", a.findViewById<EditText>(R.id.et_unit_name).text.toString())
        // UserSession holds the member loaded by the page, still at the status 0 set in setUp.
        assertEquals(0, UserSession.currentMember().memberStatus)
        assertEquals(a.getString(R.string.registration_certificate), a.findViewById<TextView>(R.id.tv_registration_certificate).text.toString())
        // the picker's double-click guard keeps its last click across tests, while Robolectric restarts the clock for each
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Moves the looper clock on by a second, so the next click lies clear of the reset click
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        a.findViewById<View>(R.id.tv_view_list_of_main_principals).performClick()
        assertEquals(PictureSelectorTransparentActivity::class.java.name, started(a))
        a.findViewById<View>(R.id.tv_view_organization).performClick()
        // No organisation image is seeded, so this link must show the failure toast.
        assertEquals("获取组织机构图片失败", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.tv_quit_guild_application).performClick()
        // The quit link starts an activity with type 1. MembershipJobsTest opens the quit form
        // with that same value.
        assertEquals(1, shadowOf(a).nextStartedActivity.getIntExtra("type", 0))
        val renew = a.findViewById<View>(R.id.tv_membership_pay)
        assertEquals(View.VISIBLE, renew.visibility)
        // With no unpaid order, renew goes straight to the join flow.
        renew.performClick()
        waitFor("join flow") { started(a) == MembershipPaymentProcessActivity::class.java.name }
        // Once order O7001 with status 1 exists, renew shows a dialog instead, and its OK button
        // opens the order list.
        order("O7001", 1)
        renew.performClick()
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // Idling lets the dialog's click handling finish before the recorded start is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OrderListActivity::class.java.name, started(a))
    }

    @Test
    fun expiryLabelFollowsTheThirtyDayRule() {
        loginMember()
        // Each case sets an expiry relative to now. At -1 day and 29 days, a label and the renew
        // button must show. At 31 days, neither shows, so the cut-off lies between 29 and 31 days.
        for ((days, label) in listOf(-1 to "（已到期）", 29 to "（即将到期）", 31 to null)) {
            member { it.addProperty("expirationTime", inDays(days)) }
            val a = details()
            val due = a.findViewById<TextView>(R.id.tv_membership_due_soon)
            // The day count is the assertion message, so a failure names the case.
            assertEquals("$days", label != null, due.visibility == View.VISIBLE)
            assertEquals("$days", label != null, a.findViewById<View>(R.id.tv_membership_pay).visibility == View.VISIBLE)
            if (label != null) assertEquals(label, due.text.toString())
        }
    }

    @Test
    fun auditPanelPaysTheFeeOrEditsAndResubmitsARejectedApplication() {
        loginMember()
        // Status 5 is the case where the fee is still due; its panel button must start the join
        // flow.
        member { it.addProperty("memberStatus", 5) }
        var a = details()
        assertEquals("待缴费", a.findViewById<TextView>(R.id.tv_audit_status).text.toString())
        a.findViewById<TextView>(R.id.tv_button).apply { assertEquals("缴纳会费", text.toString()) }.performClick()
        waitFor("join flow") { started(a) == MembershipPaymentProcessActivity::class.java.name }

        // Status 4 with an auditRemark is the rejected case. The remark must appear word for word
        // as the refusal reason.
        member { it.addProperty("memberStatus", 4); it.addProperty("auditRemark", "材料不清晰") }
        a = details()
        assertEquals("未通过", a.findViewById<TextView>(R.id.tv_audit_status).text.toString())
        assertEquals("材料不清晰", a.findViewById<TextView>(R.id.tv_refusal_resean).text.toString())
        val button = a.findViewById<TextView>(R.id.tv_button)
        assertEquals("修改", button.text.toString())
        // The first click switches the panel to editing, which changes the button text and the
        // organisation link. The second click submits.
        button.performClick()
        assertEquals("提交", button.text.toString())
        assertEquals(a.getString(R.string.change), a.findViewById<TextView>(R.id.tv_view_organization).text.toString())
        button.performClick()
        // Once the resubmission arrives, the stub server must hold the member at status 3. The
        // page then restarts the details activity.
        waitFor("resubmitted") { synchronized(server.store) { server.store.byField("member", "memberId", "M20001").get("memberStatus").asInt } == 3 }
        waitFor("reopened") { started(a) == MembershipDetailsActivity::class.java.name }
        a = details()
        assertEquals("审核中", a.findViewById<TextView>(R.id.tv_audit_status).text.toString())
        // Under review, the button row is hidden altogether.
        assertEquals(View.GONE, a.findViewById<View>(R.id.cl_button).visibility)
    }

    @Test
    fun myOrdersCancelsPaysOrShowsTheInvoice() {
        loginMember()
        // O7002 is paid (status 2), while O7003 and O7004 await payment (status 1). setUp removed
        // earlier orders, so exactly these three load.
        order("O7002", 2); order("O7003", 1); order("O7004", 1)
        val a = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // Both the adapter count and the laid-out child count must be 3, so that row() can find
        // every order among the children.
        waitFor("orders") { list.adapter?.itemCount == 3 && list.childCount == 3 }
        // Finds a row by its order-number text rather than by position, so the list's sort order
        // does not matter. first() throws if no child matches.
        fun row(id: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_order_number).text.toString() == "订单编号：$id" }
        assertEquals("待缴费", row("O7003").findViewById<TextView>(R.id.tv_orderStatus).text.toString())
        row("O7003").findViewById<View>(R.id.bt_cancel_order).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // Cancelling asks for confirmation. Afterwards the row shows the cancelled label and the
        // stored orderStatus becomes 4.
        waitFor("cancelled") { list.childCount == 3 && row("O7003").findViewById<TextView>(R.id.tv_orderStatus).text.toString() == "已取消" }
        assertEquals(4, synchronized(server.store) { server.store.byField("order", "orderId", "O7003").get("orderStatus").asInt })
        // An unpaid row's operation button opens payment and passes the order id as
        // EXTRA_ORDER_ID.
        row("O7004").findViewById<View>(R.id.bt_operation).performClick()
        val pay = shadowOf(a).nextStartedActivity
        assertEquals(MembershipPaymentActivity::class.java.name, pay.component?.className)
        assertEquals("O7004", pay.getStringExtra("EXTRA_ORDER_ID"))
        // On the paid row, the same button opens the invoice detail and passes the id as order_id.
        row("O7002").findViewById<TextView>(R.id.bt_operation).apply { assertEquals("查看发票", text.toString()) }.performClick()
        val invoice = shadowOf(a).nextStartedActivity
        assertEquals(MembershipInvoiceDetailActivity::class.java.name, invoice.component?.className)
        assertEquals("O7002", invoice.getStringExtra("order_id"))
    }

    @Test
    fun memberSearchHighlightsOpensTheCertificateSharesAndRoutesApply() {
        // setUp logged out, so the search runs without a session, and applying first routes to
        // account selection. After loginMember, the apply result follows the member status saved
        // in UserSession.
        val a = Robolectric.buildActivity(MemberQuarryActivity::class.java).setup().get()
        // Typing the query starts the search. Its results land in the RecyclerView inside
        // fragment_container_view.
        a.findViewById<EditText>(R.id.et_quarry).setText("测试")
        val list = a.findViewById<View>(R.id.fragment_container_view).findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("results") { list.childCount > 0 }
        val rowView = list.getChildAt(0)
        val name = rowView.findViewById<TextView>(R.id.tv_name).text as Spanned
        assertEquals("测试机构", name.toString())
        // Exactly one colour span is expected, starting at 0, where the query matches the start of
        // the name.
        assertEquals(0, name.getSpanStart(name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()))
        assertEquals("正常", rowView.findViewById<TextView>(R.id.tv_status).text.toString())
        rowView.performClick()
        val cert = shadowOf(a).nextStartedActivity
        assertEquals(MembershipCertificateActivity::class.java.name, cert.component?.className)
        assertEquals("M20001", cert.getStringExtra("memberId"))
        a.findViewById<View>(R.id.iv_rightBt).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareBottomDialog)
        ShadowDialog.getLatestDialog().dismiss()
        a.findViewById<View>(R.id.tv_apply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The target is checked by its class name string rather than by a class reference.
        assertEquals("com.synonor.account.activity.SelectAccountActivity", started(a))
        loginMember()
        // Status 0 and status 5 each show a dialog with its own message, and the dialog's query
        // button opens the details page. Status -1 below goes straight to registration.
        for ((status, text) in listOf(0 to "您已是星海运动联盟单位会员", 5 to "您已提交过入会申请")) {
            UserSession.saveMember(MemberDetailBean().apply { memberStatus = status })
            a.findViewById<View>(R.id.tv_apply).performClick()
            val d = ShadowDialog.getLatestDialog()
            assertEquals(text, d.findViewById<TextView>(R.id.tv_content).text.toString())
            d.findViewById<View>(R.id.tv_quarry).performClick()
            assertEquals(MembershipDetailsActivity::class.java.name, started(a))
        }
        UserSession.saveMember(MemberDetailBean().apply { memberStatus = -1 })
        a.findViewById<View>(R.id.tv_apply).performClick()
        assertEquals(MemberRegisterActivity::class.java.name, started(a))
    }
}
