/*
 * Exercises the membership screens that change data: privileges browsing, the quit application,
 * feedback, resending the invoice mail, the personal-account dialog, the join flow with its
 * invoice step, and the invoice detail with re-invoicing. The tests run against one stub server
 * per class. Results are checked both on screen and in the server's tables, which table() copies
 * under the store lock so the copy can be read while the server keeps writing. setUp logs out
 * before every test. Tests that need the organisation session call loginMember, and one logs in a
 * personal account directly. Asynchronous work is awaited with waitFor, which idles the main
 * looper between short sleeps.
 */
package com.lanvonor.app.caa.ui.membership

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.fragment.MemberDialogFragment
import com.synonor.common.widget.view.widget.RoundConstraintLayout
import app.fragment2.RetrySendMailBoxDialogFragment
import adapter.FeedbackAdapter
import adapter.VipPrivilegeTopAdapter
import com.google.gson.JsonObject
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.activity.FeedbackActivity
import com.lanvonor.app.caa.ui.membership.activity.FeedbackSuccessActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentProcessActivity
import com.lanvonor.app.caa.ui.membership.activity.MorePrivilegeActivity
import com.lanvonor.app.caa.ui.membership.activity.QuitGuildApplicationActivity
import com.lanvonor.app.caa.ui.membership.fragment.FeedBackListFragment
import com.lanvonor.app.caa.widget.ComponentTextView
import com.lanvonor.app.caa.widget.SimpleItemView
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import app.session.UserSession
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.AfterClass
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration
import io.reactivex.plugins.RxJavaPlugins

@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {
    companion object {
        /**
         * Shared by all tests. startServer and stopServer bracket the whole class.
         */
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AgreementConfig.logout(app)
    }

    /** Logs in as the seeded organisation account 20001 (member M20001, status 0) with a token the server issued. */
    private fun loginMember() {
        val token = synchronized(server.store) { server.store.newToken(server.store.byField("account", "accountId", "20001")) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "20001"; accountPhone = "13900000000" }
        })
    }

    /**
     * Up to 100 rounds, 50 ms apart (about 5 s). Each round idles the main looper before checking,
     * and a timeout throws with the label.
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
     * Measures with EXACTLY specs at 1080 by height and lays out at that size, so a RecyclerView
     * creates holders for the rows that fit. Without this, findViewHolderForAdapterPosition
     * returns null.
     */
    private fun layOut(v: View, height: Int) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, height)
    }

    /**
     * Copies the rows into a new list while holding the lock, so iterating the copy cannot clash
     * with the server adding or removing rows. The row objects themselves are the stored ones.
     */
    private fun table(name: String): List<JsonObject> = synchronized(server.store) { ArrayList(server.store.table(name)) }

    @Test
    fun morePrivilegesTopTabsSelectTheirPageAndSpacingStays() {
        // The title extra names no privilege, yet the page must still list three top tabs and
        // three pages.
        val activity = Robolectric.buildActivity(MorePrivilegeActivity::class.java,
            Intent(app, MorePrivilegeActivity::class.java).putExtra("title", "no such privilege")).setup().get()
        val top = activity.findViewById<RecyclerView>(R.id.recycler_view_top)
        val bottom = activity.findViewById<RecyclerView>(R.id.recycler_view_bottom)
        val topAdapter = top.adapter as VipPrivilegeTopAdapter
        assertEquals(3, topAdapter.data.size)
        assertEquals(3, bottom.adapter!!.itemCount)
        layOut(top, 300)
        // Clicking tab 1 must leave only that tab selected. select is compared with == true, so a
        // null flag counts as unselected.
        top.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(false, true, false), topAdapter.data.map { it.select == true })
        // The bottom list is laid out, rebound and laid out again. The page at position 0 is
        // therefore bound twice, and must still carry exactly one item decoration.
        layOut(bottom, 1800)
        bottom.adapter!!.notifyDataSetChanged()
        layOut(bottom, 1800)
        val page = bottom.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, page.itemDecorationCount)
        assertEquals(2, page.adapter!!.itemCount)
    }

    @Test
    fun quitMembershipNeedsAgreementAndReasonThenShowsTheReviewStatus() {
        loginMember()
        val form = Robolectric.buildActivity(QuitGuildApplicationActivity::class.java,
            Intent(app, QuitGuildApplicationActivity::class.java).putExtra("type", 1)).setup().get()
        // Idling lets the form finish its start-up work before the first submit.
        shadowOf(Looper.getMainLooper()).idle()
        // Submit checks the agreement tick first and the reason text second. Each missing piece
        // shows its own toast and nothing is sent.
        form.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请同意并勾选退会申请书", ShadowToast.getTextOfLatestToast())
        form.findViewById<ImageView>(R.id.image_agree).performClick()
        form.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请填写原因说明", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_content).setText("机构业务调整")
        form.findViewById<View>(R.id.tv_submit).performClick()
        // On success, the form starts the status page with type 2. The reason is stored on the
        // last row of the withdraw table.
        waitFor("status page opened") { shadowOf(form).nextStartedActivity?.getIntExtra("type", 0) == 2 }
        assertEquals("机构业务调整", table("withdraw").last().get("withdrawRemark").asString)

        // Type 2 opens the same activity as a status view: the review status, the stored reason,
        // and no submit button.
        val status = Robolectric.buildActivity(QuitGuildApplicationActivity::class.java,
            Intent(app, QuitGuildApplicationActivity::class.java).putExtra("type", 2)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("审核中", status.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("机构业务调整", status.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(View.GONE, status.findViewById<View>(R.id.tv_submit).visibility)
    }

    @Test
    fun feedbackIsAddedListedAndDeleted() {
        loginMember()
        // Counted before submitting, so the test does not depend on how many advice rows were
        // seeded.
        val before = table("advice").size
        val form = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("type", 2)).setup().get()
        // The type 2 form fills in the member number from the server and the phone from the login.
        // Waiting for the number shows that the prefill has landed.
        waitFor("init info") { form.findViewById<TextView>(R.id.tv_number).text.toString() == "会员编号：M20001" }
        assertEquals("13900000000", form.findViewById<EditText>(R.id.et_phone).text.toString())
        form.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请选择投诉建议类型", ShadowToast.getTextOfLatestToast())
        // The type is set directly by giving the field tag 1 and a right-hand label, rather than
        // by picking from a chooser.
        form.findViewById<ComponentTextView>(R.id.tv_type).apply { tag = "1"; setRightText("功能建议") }
        form.findViewById<EditText>(R.id.et_person).setText("王五")
        form.findViewById<EditText>(R.id.et_content).setText("希望增加电子发票下载")
        form.findViewById<View>(R.id.tv_submit).performClick()
        // A successful submit starts FeedbackSuccessActivity and adds exactly one advice row
        // holding the entered text.
        waitFor("success page") { shadowOf(form).nextStartedActivity?.component?.className == FeedbackSuccessActivity::class.java.name }
        assertEquals(before + 1, table("advice").size)
        assertEquals("希望增加电子发票下载", table("advice").last().get("adviceDetail").asString)

        // Type 3 opens the same activity with the feedback list fragment, which must load all rows
        // including the new one.
        val list = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("type", 3)).setup().get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<FeedBackListFragment>().first()
        waitFor("list loaded") { fragment.adapter?.data?.size == before + 1 }
        val adapter = fragment.adapter
        val rv = fragment.recyclerView
        val first = adapter.data[0]
        // The long-click listener is called directly with position 0 rather than through a touch
        // gesture. OK in the confirm dialog sends the delete.
        adapter.getOnItemLongClickListener()!!.onItemLongClick(adapter, rv, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitFor("deleted") { adapter.data.size == before }
        // Stored ids are compared as strings with the deleted item's id, so no advice row with
        // that id may remain.
        assertFalse(table("advice").any { it.get("id")?.asString == first.id.toString() })
    }

    @Test
    fun resendInvoiceMailChecksTheAddressAndStoresIt() {
        loginMember()
        // The returned row is kept: the final assertion reads invoiceEmail from this same object,
        // so the server must write the resent address to that row.
        val order = synchronized(server.store) {
            server.store.insert("order", StubServer.GSON.fromJson("{\"orderId\":\"O9001\",\"accountId\":\"20001\",\"orderStatus\":2,\"orderType\":4}", JsonObject::class.java))
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The host gets the app theme before the dialog is shown from its fragment manager.
        host.setTheme(R.style.AppTheme)
        val flags = mutableListOf<Int>()
        // FPO9001 is the value handed to the dialog. Every result code it reports is collected in
        // flags, and a successful resend must report -1 once.
        val dialog = RetrySendMailBoxDialogFragment.show(host.supportFragmentManager, "FPO9001") { flags.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        // A malformed address is refused with a toast. Only the second, well-formed address is
        // expected to reach the server.
        root.findViewById<EditText>(R.id.etEmail).setText("not-an-email")
        root.findViewById<View>(R.id.tvCommit).performClick()
        assertEquals("邮箱填写不正确", ShadowToast.getTextOfLatestToast())
        root.findViewById<EditText>(R.id.etEmail).setText("finance@example.com")
        root.findViewById<View>(R.id.tvCommit).performClick()
        waitFor("resent") { flags == listOf(-1) }
        assertEquals("finance@example.com", order.get("invoiceEmail").asString)
    }

    @Test
    fun personalAccountDialogConfirmsOrRegistersAnOrganization() {
        // A personal login (accountType 0) with a plain token rather than one issued by the
        // server.
        AgreementConfig.login(LongMarchUserBean().apply { token = "personal"; accountType = 0 })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        var confirmed = false
        // The callback is set through a static setter before the instance exists, and records
        // whether confirm ran.
        MemberDialogFragment.setConfirmCallback { confirmed = true }
        val dialog = MemberDialogFragment.newInstance()
        dialog.show(host.supportFragmentManager, "personal")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvOrganizationYet).text.contains("单位账号"))
        // its texts stand on the dialog's own white card, not on the transparent window
        assertEquals(android.graphics.Color.WHITE, (dialog.requireView() as RoundConstraintLayout).delegate.backgroundColor)
        // Choosing to register an organisation must run the callback, log the personal account out
        // and remove the dialog.
        dialog.requireView().findViewById<View>(R.id.tvOrganizationRegister).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertFalse(AgreementConfig.isLoggedIn())
        assertFalse(dialog.isAdded)
    }

    @Test
    fun joinFlowRulesUnlockAfterThreeSeconds() {
        // No login is needed. The agree button starts unclickable, with a countdown in full-width
        // parentheses after its label.
        val activity = Robolectric.buildActivity(MembershipPaymentProcessActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val agree = activity.findViewById<TextView>(R.id.tv_read_and_agree)
        assertNotNull(agree)
        assertFalse(agree.isClickable)
        assertTrue(agree.text.toString().startsWith(activity.getString(R.string.read_and_agree) + "（"))
        // Moving the looper clock 4 s ahead, past the 3-second countdown, runs its scheduled
        // ticks. The button then becomes clickable and shows the bare label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(agree.isClickable)
        assertEquals(activity.getString(R.string.read_and_agree), agree.text.toString())
    }

    /**
     * Inserts a personal invoice title and a paid type-4 order for account 20001 that refers to it
     * through userInvoiceId, and returns the order row. inv.get("id") is placed in the JSON as its
     * own JSON text, so a numeric id stays a number and a string id keeps its quotes.
     */
    private fun paidOrderWithInvoice(orderId: String): JsonObject = synchronized(server.store) {
        val inv = server.store.insert("userInvoice", StubServer.GSON.fromJson("{\"accountId\":\"20001\",\"titleTypeCode\":\"personal\",\"invoiceTitle\":\"张三\",\"invoiceTypeCode\":\"financialInstrument\",\"email\":\"a@b.cn\"}", JsonObject::class.java))
        server.store.insert("order", StubServer.GSON.fromJson("{\"orderId\":\"$orderId\",\"accountId\":\"20001\",\"orderStatus\":2,\"orderType\":4,\"actualPrice\":1000.0,\"userInvoiceId\":${inv.get("id")}}", JsonObject::class.java))
    }

    @Test
    fun joinFlowInvoiceStepLooksUpCompaniesSavesTheTitleAndCreatesTheMemberOrder() {
        loginMember()
        // Saved before the activity opens: the created order must carry this price as actualPrice
        // and role 1 as the goodsId of its first sub-order.
        UserSession.saveMemberDetail(MemberDetailBean().apply { rolePrice = 1000.0; roleId = 1 })
        val activity = Robolectric.buildActivity(MembershipPaymentProcessActivity::class.java).setup().get()
        // Runs out the rules countdown so the agree button can be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        activity.findViewById<View>(R.id.tv_read_and_agree).performClick()
        // let the organisation prefill (AuthHelper) land before typing over it
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        val name = activity.findViewById<SimpleItemView>(R.id.siv_company_name)
        // A short name, after 2 s of looper time, must leave the suggestions hidden.
        name.rightEditText.setText("测试")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val suggestions = activity.findViewById<RecyclerView>(R.id.rv_company_name)
        assertEquals(View.GONE, suggestions.visibility)
        // The full seeded name, after 1.6 s plus polling, must show between 1 and 4 suggestions.
        name.rightEditText.setText("测试机构")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        waitFor("suggestions") { suggestions.visibility == View.VISIBLE }
        assertTrue(suggestions.adapter!!.itemCount in 1..4)
        activity.findViewById<SimpleItemView>(R.id.siv_company_tax_number).rightEditText.setText("91110000000000000X")
        activity.findViewById<SimpleItemView>(R.id.siv_receive_email).rightEditText.setText("finance@example.com")
        // The order count is taken before submitting, so the wait below can recognise the new
        // order by the size of the table.
        val orders = table("order").size
        activity.findViewById<View>(R.id.tv_submit_information).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // The payment step (PaymentTypeFragment) comes in with the main screen; until then navigating there fails.
        val errors = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver go to this handler instead of the default handling,
        // which passes them to the thread's uncaught-exception handler. The finally block clears
        // the handler so later tests are unaffected.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            // Waits for one new order carrying a userInvoiceId, then idles a while longer so any
            // navigation error arrives while the handler is still set.
            waitFor("order created") { table("order").size == orders + 1 && table("order").last().has("userInvoiceId") }
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        val order = table("order").last()
        assertEquals(4, order.get("orderType").asInt)
        assertEquals(1000.0, order.get("actualPrice").asDouble, 0.0)
        assertEquals(1, order.getAsJsonArray("subOrderList")[0].asJsonObject.get("goodsId").asInt)
        val invoice = table("userInvoice").last()
        assertEquals("测试机构", invoice.get("invoiceTitle").asString)
        assertEquals(invoice.get("id").asInt, order.get("userInvoiceId").asInt)
        // Every captured error must mention PaymentTypeFragment, so any other failure during the
        // flow still fails the test. A run with no errors at all also passes.
        errors.forEach { assertTrue(it.toString(), it.toString().contains("PaymentTypeFragment")) }
    }

    @Test
    fun invoiceDetailShowsTheTitleAndReinvoicingSavesARequest() {
        loginMember()
        paidOrderWithInvoice("O9100")
        // The controller is kept so the activity can be recreated later.
        val detailRun = Robolectric.buildActivity(MembershipInvoiceDetailActivity::class.java,
            Intent(app, MembershipInvoiceDetailActivity::class.java).putExtra("order_id", "O9100")).setup()
        val detail = detailRun.get()
        waitFor("detail") { detail.findViewById<TextView>(R.id.tvName).text.toString() == "张三" }
        // A paid order with an invoice shows the bottom bar and the re-invoicing link.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.constraintBottomLayout).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tvRequestForReInvoicing).visibility)
        // The see button only shows a toast here and opens nothing.
        detail.findViewById<View>(R.id.tvSee).performClick()
        assertEquals("票据将在缴费完成后30天内开出，请稍后查看", ShadowToast.getTextOfLatestToast())
        // turned while the resend dialog shows: the rebuilt dialog (no one to tell) closes
        detail.findViewById<View>(R.id.tvResendMailBox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        detailRun.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup uses the recreated activity from detailRun.get(), not the old detail
        // instance.
        assertNull(detailRun.get().supportFragmentManager.findFragmentByTag("RetrySendMailBoxDialogFragment"))
        // an invoice without an amount still opens the re-invoicing form
        paidOrderWithInvoice("O9101").addProperty("actualPrice", "")
        val noAmount = Robolectric.buildActivity(MembershipInvoiceDetailActivity::class.java,
            Intent(app, MembershipInvoiceDetailActivity::class.java).putExtra("order_id", "O9101")).setup().get()
        waitFor("detail without amount") { noAmount.findViewById<TextView>(R.id.tvName).text.toString() == "张三" }
        noAmount.findViewById<View>(R.id.tvRequestForReInvoicing).performClick()
        assertEquals(AgainInvoicingActivity::class.java.name, shadowOf(noAmount).nextStartedActivity.component?.className)

        // The re-invoicing form is opened with its extras given directly: price, order id and
        // email.
        val again = Robolectric.buildActivity(AgainInvoicingActivity::class.java, Intent(app, AgainInvoicingActivity::class.java)
            .putExtra("roleprice_ket", 1000.0).putExtra("order_id", "O9100").putExtra("email", "a@b.cn")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The non-enterprise option needs only a personal name. The saved request must carry title
        // type personal and the email from the extras.
        again.findViewById<View>(R.id.rb_non_enterprise).performClick()
        again.findViewById<SimpleItemView>(R.id.siv_personal_name).rightEditText.setText("李四")
        again.findViewById<View>(R.id.tv_submit_information).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // After saving, the form starts an activity carrying order_id O9100. The request is the
        // last row of the reBilling table.
        waitFor("reissue saved") { shadowOf(again).nextStartedActivity?.getStringExtra("order_id") == "O9100" }
        val request = table("reBilling").last()
        assertEquals("李四", request.get("invoiceTitle").asString)
        assertEquals("personal", request.get("titleTypeCode").asString)
        assertEquals("a@b.cn", request.get("email").asString)

        // Reopened after the request, the detail page hides the re-invoicing link. Waiting for a
        // non-empty name shows that the detail has loaded.
        val reopened = Robolectric.buildActivity(MembershipInvoiceDetailActivity::class.java,
            Intent(app, MembershipInvoiceDetailActivity::class.java).putExtra("order_id", "O9100")).setup().get()
        waitFor("under review") { reopened.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.tvRequestForReInvoicing).visibility)
    }
}
