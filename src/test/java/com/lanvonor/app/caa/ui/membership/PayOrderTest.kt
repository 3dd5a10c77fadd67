/*
 * Drives the membership payment screens under Robolectric against an in-process stub server. Each
 * test seeds an order awaiting payment and a login token in the server's store, clicks through the
 * screens, then checks both the UI and the records the server now holds. The companion object
 * starts one server for the whole class and points the app at it through the "caa.server" system
 * property. It also sends traffic for every non-loopback host through a local proxy. Store reads
 * and writes lock the store object, because the server's threads use it too.
 */
package com.lanvonor.app.caa.ui.membership

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.account.AgreementConfig
import app.session.UserSession
import com.google.gson.JsonObject
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPayStatusActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentActivity
import com.lanvonor.app.caa.ui.membership.activity.MembershipPaymentProcessActivity
import com.lanvonor.app.caa.ui.my.activity.MembershipCertificateActivity
import com.lanvonor.app.caa.ui.order.activity.OrderListActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PayOrderTest {
    /**
     * Shared by every test in the class, so one server and one proxy setup serve all three tests.
     */
    companion object {
        lateinit var server: StubServer
        /**
         * Captured before startServer replaces it, so stopServer can restore the JVM-wide selector
         * for later test classes. It may be null.
         */
        private val direct: ProxySelector? = ProxySelector.getDefault()

        @JvmStatic @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port; baseUrl reports the one actually bound.
            server = StubServer.start(0)
            // Must be set before any screen makes its first request, since the app takes its
            // server base from this property.
            System.setProperty("caa.server", server.baseUrl())
            // The payment SDK's own gateway calls go to a closed port on this machine, never out.
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> = if (uri.host == "127.0.0.1" || uri.host == "localhost") listOf(Proxy.NO_PROXY)
                    else listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
                // Failures are ignored here; the failing connection still reports its own error to
                // the caller.
                override fun connectFailed(uri: URI?, sa: SocketAddress?, e: java.io.IOException?) {}
            })
        }

        @JvmStatic @AfterClass
        fun stopServer() {
            // Restored before the server stops, leaving the global selector as it was whatever
            // happens in stop.
            ProxySelector.setDefault(direct)
            server.stop()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the main looper's shadow at that moment.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Polls up to 100 rounds: run queued main-thread tasks, check, then sleep 50 ms so network
     * threads can post their replies. That is about 5 s of wall time before failing with the given
     * label.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            main.idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /** The seeded organisation 20001 (member M20001) with a server token; its order [orderId] awaits payment. */
    private fun loginWithOrder(orderId: String) {
        // Seeds the order with orderStatus 1 and actualPrice 1000.0. Later assertions expect
        // status 1 to survive a failed payment and become 5 after an offline submission.
        val token = synchronized(server.store) {
            server.store.insert("order", StubServer.GSON.fromJson("{\"orderId\":\"$orderId\",\"accountId\":\"20001\",\"orderStatus\":1,\"orderType\":4,\"actualPrice\":1000.0}", JsonObject::class.java))
            // The token is bound to the seeded account record 20001, so server calls made with it
            // act for that organisation.
            server.store.newToken(server.store.byField("account", "accountId", "20001"))
        }
        // Logs the app in client-side with the server's token, so its requests authenticate as
        // account 20001.
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "20001"; accountPhone = "13900000000" }
        })
        // The locally cached member detail supplies the price and the id M20001 that the screens
        // display.
        UserSession.saveMemberDetail(MemberDetailBean().apply { rolePrice = 1000.0; roleId = 1; memberId = "M20001" })
    }

    /** The picker's double-tap guard keeps its last tap time across tests while each test's clock restarts: clear it around ours. */
    @After
    fun clearPickerGuard() = DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, 0L) }

    private fun order(id: String) = synchronized(server.store) { server.store.byField("order", "orderId", id) }
    /**
     * Every payment record whose orderId matches, in store order; the tests count these and take
     * the last one.
     */
    private fun payments(id: String) = synchronized(server.store) { server.store.where("payment") { it.get("orderId")?.asString == id } }
    /**
     * Each call consumes one started intent. Assertions must therefore read launches in the order
     * they happened; it returns null when none is left.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Sets the component on the caller's intent, then runs create, start and resume through
     * setup().
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun payAnOrderOnlineFailsUnlessPaidAndOfflineOpensTheReceipt() {
        loginWithOrder("O9301")
        // the join flow's last step, reached as the invoice step navigates there
        val join = open(MembershipPaymentProcessActivity::class.java, Intent())
        // The payment-type fragment is reached by navigating directly, with the arguments the
        // invoice step would pass.
        val nav = join.supportFragmentManager.findFragmentById(R.id.nav_payment_process_container) as NavHostFragment
        nav.navController.navigate(R.id.paymentTypeFragment, Bundle().apply { putString("orderId", "O9301"); putString("createTime", "2024-05-01 10:00:00") })
        main.idle()
        // The amount is the seeded actualPrice printed as a Double, hence "1000.0".
        assertEquals("1000.0", join.text(R.id.tv_amount_money))
        // WeChat is the preselected method, so the first confirm pays by WeChat.
        assertTrue(join.findViewById<View>(R.id.ll_wxpay).isSelected)
        join.click(R.id.tv_confirm_payment)
        // No WeChat app exists under Robolectric, so the toast appears only after the server
        // created the payment. Waiting for it proves the request completed.
        waitFor("WeChat payment created") { ShadowToast.getTextOfLatestToast() == "微信未安装" }
        // single() fails if confirm produced more than one record; this WeChat attempt is stored
        // with payType 3.
        assertEquals(3, payments("O9301").single().get("payType").asInt)
        join.click(R.id.ll_offline_pay)
        // Offline payment starts the order detail screen and creates no payment record, so the
        // count stays at 1.
        join.click(R.id.tv_confirm_payment)
        val receipt = next()!!
        assertEquals(MembershipOrderDetailActivity::class.java.name, receipt.component!!.className)
        assertEquals("O9301", receipt.getStringExtra("orderId"))
        assertEquals(1, payments("O9301").size)

        // repaying: Alipay goes through the SDK; with no payment made the failure path opens My orders
        val repay = open(MembershipPaymentActivity::class.java, Intent().putExtra("EXTRA_ORDER_ID", "O9301").putExtra("createTime", "2024-05-01 10:00:00"))
        // idleFor advances Robolectric's paused clock rather than sleeping in real time.
        main.idleFor(Duration.ofSeconds(5)) // the SDK answers "repeated request" within 3 s of the clock's start
        repay.click(R.id.ll_alipay)
        repay.click(R.id.tv_confirm_payment)
        // The screen finishes on the failure path, so isFinishing marks the end of the Alipay
        // attempt.
        waitFor("failure path") { repay.isFinishing }
        assertEquals(OrderListActivity::class.java.name, next()!!.component!!.className)
        // last() is the Alipay record, stored after the WeChat one. Its paymentAmount comes back
        // as the string "1000.0", and the order keeps its seeded status 1.
        val p = payments("O9301").last()
        assertEquals(1, p.get("payType").asInt)
        assertEquals("1000.0", p.get("paymentAmount").asString)
        assertEquals(1, p.get("paymentStatus").asInt)
        assertEquals(1, order("O9301").get("orderStatus").asInt)
    }

    @Test
    fun offlineReceiptIsCopiedUploadedAndSubmitted() {
        loginWithOrder("O9302")
        // start() launches from the application context; next() then yields that intent with its
        // extras for open().
        MembershipOrderDetailActivity.start(app, "O9302", "1000.0", "2024-05-01 10:00:00", "M20001")
        val screen = open(MembershipOrderDetailActivity::class.java, next()!!)
        assertEquals("单位会员 M20001", screen.text(R.id.tvVipId))
        // The fee is the price string passed to start, prefixed with the yuan sign.
        assertEquals("￥1000.0", screen.text(R.id.tvMembershipFee))
        assertEquals("O9302", screen.text(R.id.tvOrderNumber))
        screen.click(R.id.tvCopyAccountName)
        // Compared against the on-screen account name rather than a fixed value, so only the copy
        // itself is tested.
        assertEquals(screen.text(R.id.tvAccountName), (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        // Each tap on this screen follows a one-second clock advance, so successive taps are not
        // closely spaced.
        main.idleFor(Duration.ofSeconds(1))
        screen.click(R.id.rtvSubmitBtn)
        // Submit first asks for confirmation; confirming with no receipt gives a toast and the
        // screen stays open.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("请上传回执单", ShadowToast.getTextOfLatestToast())

        main.idleFor(Duration.ofSeconds(1))
        // Also reset just before the picker tap, because the guard may hold a time recorded
        // earlier in this test.
        clearPickerGuard()
        screen.click(R.id.ivSelectPic)
        // The picker must be started for a result with request code 188.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(188, picker.requestCode)
        // A real 4×4 PNG is written, so the upload code reads an actual image file.
        val file = File(app.cacheDir, "receipt.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picked = arrayListOf(LocalMedia().apply { path = file.absolutePath; realPath = file.absolutePath })
        // The selection comes back as a LocalMedia list under the picker library's result key,
        // with path and realPath both on the file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked))
        waitFor("uploaded") { ShadowToast.getTextOfLatestToast() == "上传图片成功" }
        main.idleFor(Duration.ofSeconds(1))
        screen.click(R.id.rtvSubmitBtn)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        // With a receipt uploaded, confirming submits to the server and the screen finishes.
        waitFor("submitted") { screen.isFinishing }
        val o = order("O9302")
        assertEquals(5, o.get("orderStatus").asInt)
        // The first receipt URL must end with the stored path of an upload record, tying the
        // submission to the uploaded file.
        val url = o.getAsJsonArray("offlinePayImages")[0].asString
        assertTrue(synchronized(server.store) { server.store.table("upload").any { url.endsWith(it.get("path").asString) } })
        val status = next()!!
        assertEquals(MembershipPayStatusActivity::class.java.name, status.component!!.className)
        // The status screen is opened with payType 2 and EXTRA_PAY_SUCCESS true.
        assertEquals(2, status.getIntExtra("payType", 0))
        assertTrue(status.getBooleanExtra("EXTRA_PAY_SUCCESS", false))
    }

    @Test
    fun paymentResultShowsSuccessSubmittedOrFailureWithRepay() {
        loginWithOrder("O9303")
        // Replaces the cached member detail; the result screen reads organisation and expiry from
        // this local session, not the server.
        UserSession.saveMemberDetail(MemberDetailBean().apply {
            rolePrice = 1000.0; memberId = "M20001"; memberStatus = 0; organizationName = "测试机构"; expirationTime = "2026-12-31 23:59:59"
        })
        // Without a payType argument, success shows the online text and a certificate button.
        MembershipPayStatusActivity.start(app, true, "O9303", "2024-05-01 10:00:00")
        val online = open(MembershipPayStatusActivity::class.java, next()!!)
        assertEquals("支付成功", online.text(R.id.tv_pay_status))
        // The date part of expirationTime "2026-12-31 23:59:59" is rewritten as 2026年12月31日.
        assertEquals("会员有效期至2026年12月31日", online.text(R.id.tv_pay_content))
        assertEquals("查看证书", online.text(R.id.tv_button))
        online.click(R.id.tv_button)
        assertEquals(MembershipCertificateActivity::class.java.name, next()!!.component!!.className)

        // payType 2, the value the offline submission passes, switches to the submitted text and
        // hides the button.
        MembershipPayStatusActivity.start(app, true, "O9303", "2024-05-01 10:00:00", 2)
        val offline = open(MembershipPayStatusActivity::class.java, next()!!)
        assertEquals("提交成功", offline.text(R.id.tv_pay_status))
        assertEquals("请等待线下汇款到账确认", offline.text(R.id.tv_pay_content))
        assertEquals(View.GONE, offline.findViewById<View>(R.id.tv_button).visibility)
        // The left bar item goes back to MainActivity.
        offline.click(R.id.llLeft)
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)

        MembershipPayStatusActivity.start(app, false, "O9303", "2024-05-01 10:00:00")
        val failed = open(MembershipPayStatusActivity::class.java, next()!!)
        assertEquals("支付失败", failed.text(R.id.tv_pay_status))
        assertEquals("重新支付", failed.text(R.id.tv_button))
        failed.click(R.id.tv_button)
        // Repaying opens the payment screen for the same order. Choosing offline then launches the
        // receipt with orderId O9303, showing the id was carried through.
        val repay = open(MembershipPaymentActivity::class.java, next()!!)
        repay.click(R.id.ll_offline_pay)
        repay.click(R.id.tv_confirm_payment)
        assertEquals("O9303", next()!!.getStringExtra("orderId"))
    }
}
