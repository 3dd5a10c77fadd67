/*
 * Drives the cashier PayActivity end to end against a StubServer started once for the class, whose
 * store holds the order, account, token and payment records as JSON. The test seeds an unpaid
 * order and logs its account in, then waits for the channels and expands the list. It pays with
 * one channel to check the failure toast and the stored payment, then picks another channel whose
 * pay page opens in a web container. Marking the newest payment paid in the store and resuming the
 * cashier then leads to the success screen. Every access to server.store is made while holding its
 * monitor.
 */
package com.synonor.pay.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.pay.ui.PayTypeAdapter
import com.google.gson.JsonObject
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.membership.activity.MembershipPayStatusActivity
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms between checks, so it waits
     * about five seconds before failing with the label; return leaves waitFor itself, because
     * repeat is inline.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    private fun payments(orderId: String) = synchronized(server.store) { server.store.where("payment") { it.get("orderId")?.asString == orderId } }

    @Test
    fun cashierListsChannelsAndAnUnpaidBankPaymentFailsAndAPaidOneShowsSuccess() {
        val token = synchronized(server.store) {
            server.store.insert("order", StubServer.GSON.fromJson("{\"orderId\":\"O9201\",\"accountId\":\"20001\",\"orderStatus\":1,\"orderType\":4,\"actualPrice\":\"200.00\"}", JsonObject::class.java))
            server.store.newToken(server.store.byField("account", "accountId", "20001"))
        }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountType = 1
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "20001"; accountPhone = "13900000000" }
        })
        val app = RuntimeEnvironment.getApplication()
        val cashier = Robolectric.buildActivity(PayActivity::class.java,
            Intent(app, PayActivity::class.java).putExtra("order_id", "O9201").putExtra("order_amount", "0.00")).setup()
        val activity = cashier.get()
        val list = activity.findViewById<RecyclerView>(R.id.lvPayList)
        val adapter = list.adapter as PayTypeAdapter
        waitFor("channels loaded") { adapter.data.size == 3 }
        assertEquals("200.00", activity.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("alipay", adapter.data.single { it.defaultFlag == 1 }.payChannelCode)

        // Tapping the arrow grows the list from three channels to five.
        activity.findViewById<TextView>(R.id.tvArrowAbove).performClick()
        assertEquals(5, adapter.data.size)
        // Choosing position 4 moves the default flag to that channel alone.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 4)
        assertEquals(listOf("bobpay"), adapter.data.filter { it.defaultFlag == 1 }.map { it.payChannelCode })
        activity.findViewById<TextView>(R.id.tvRight).performClick()
        waitFor("payment failed") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val p = payments("O9201").single()
        assertEquals(17, p.get("payType").asInt)
        assertEquals(1, p.get("paymentStatus").asInt)
        assertEquals("200.00", p.get("paymentAmount").asString)

        // without the agricultural bank's app, its pay page opens in the web container
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 3)
        activity.findViewById<TextView>(R.id.tvRight).performClick()
        var page: Intent? = null
        // page is a var because the lambda stores the captured intent for the assertion after the
        // wait.
        waitFor("pay page opened") { page = shadowOf(activity).nextStartedActivity; page != null }
        assertEquals(server.baseUrl() + "#/payResult?orderId=O9201", page!!.getStringExtra("url"))

        // the bank reports it paid; back on the cashier, the result screen shows the success
        synchronized(server.store) { payments("O9201").maxByOrNull { it.get("id").asInt }!!.addProperty("paymentStatus", 3) }
        // The resume is expected to start the result screen, which the next wait picks up.
        cashier.pause().resume()
        var result: Intent? = null
        waitFor("result opened") { result = shadowOf(activity).nextStartedActivity; result != null }
        val shown = Robolectric.buildActivity(MembershipPayStatusActivity::class.java, result).setup().get()
        assertEquals("支付成功", shown.findViewById<TextView>(R.id.tv_pay_status).text.toString())
        assertEquals("O9201", result!!.getStringExtra("EXTRA_ORDER_ID"))
    }
}
