/*
 * Covers BobPayApi when the bank app is absent. pay rejects empty or target-less HTML, and when a
 * script assigns location.href it opens BOBWebViewActivity, which loads that URL. handleIntent
 * reads a return URI of the configured scheme into a PayResult for the callback and reports false
 * for other schemes.
 */
package bob.pay

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import bobpay.BobPayResultCode
import bobpayresult.PayResult
import com.brarinex.byjk.bankofbeijingpay.activity.BOBWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bank-pay chain nothing in the app reaches: the page it opens without the bank's app, and the return it reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankPayChainTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withoutTheBankAppThePayPageOpensAndTheReturnUrlGivesTheResult() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The scheme "caapay" given here is the one that return intents must carry for
        // handleIntent to accept them.
        val api = BobPayApi(host, "caapay", false)
        // Empty HTML gives PARAM_EMPTY, HTML without a location.href target gives FAILED, and a
        // script that assigns location.href gives SUCCESS and starts the pay page.
        assertEquals(BobPayResultCode.PARAM_EMPTY, api.pay("", "x").code)
        assertEquals(BobPayResultCode.FAILED, api.pay("<html>no page</html>", "x").code)
        assertEquals(BobPayResultCode.SUCCESS, api.pay("<script>location.href='https://bank.example/pay?id=1';</script>", "x").code)
        val page = shadowOf(host).nextStartedActivity
        assertEquals(BOBWebViewActivity::class.java.name, page.component!!.className)
        // The web activity is built from the intent pay started, so the URL its WebView loads
        // shows what pay extracted from the script.
        val web = Robolectric.buildActivity(BOBWebViewActivity::class.java, page).setup().get()
        assertEquals("https://bank.example/pay?id=1", shadowOf(web.findViewById<WebView>(res.Ids.webView)).lastLoadedUrl)

        val results = mutableListOf<PayResult>()
        // A URI with another scheme returns false and adds nothing to results.
        assertFalse(api.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("other://back")), results::add))
        api.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("caapay://back?BOBPayRespCode=00&BOBPayRespMsg=ok")), results::add)
        api.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("caapay://back")), results::add)
        // The coded return yields ("00", "ok"). The bare return with no parameters still yields a
        // result, code "11" with the cancel message.
        assertEquals(listOf("00" to "ok", "11" to "取消支付"), results.map { it.code to it.msg })
    }
}
