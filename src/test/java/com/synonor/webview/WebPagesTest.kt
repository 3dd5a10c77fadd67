/*
 * Exercises the app's web screens against a StubServer started once for the class and named in
 * "caa.server". The first test opens the simple page activity and checks its title, loaded URL,
 * "js" interface, progress bar and close button. The second opens the container through the router
 * service and delivers the same pay command twice: once through the page's "webview" JS interface
 * and once through ProcessCommandService's binder, checking the PayListener result and the closing
 * each time. The third taps share options and checks that text reaches the system chooser and that
 * the listener hears back.
 */
package com.synonor.webview

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.common.H5Urls
import app.pay.PayListener
import app.pay.PayListenerRegistry
import app.router.core.Router
import app.webview.callback.IWebviewToModuleInterface
import app.webview.callback.WebViewCallback
import cn.sharesdk.framework.Platform
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.ui.js.JsApi
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.mob.MobSDK
import com.synonor.common.share.ShareHelper
import com.synonor.router.RouterService
import com.synonor.webview.service.ProcessCommandService
import com.synonor.webview.webviewprocess.base.BaseWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.URL
import com.lanvonor.app.caa.ui.webview.WebViewActivity as PageActivity
import com.synonor.webview.activity.WebViewActivity as ContainerActivity

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
	companion object {
		lateinit var server: StubServer

		@JvmStatic
		@BeforeClass
		fun startServer() {
			server = StubServer.start(0)
			System.setProperty("caa.server", server.baseUrl())
		}
	}

	private val app: Application = RuntimeEnvironment.getApplication()

	private fun idle() = shadowOf(Looper.getMainLooper()).idle()

	@Test
	fun simplePageLoadsTheServedPageWithTitleProgressAndJsInterface() {
		val url = H5Urls.privacyPolicyUrl
		// Makes a real HTTP request to the stub server, showing that the URL points at it and that
		// the page it serves mentions privacyPolicy.
		assertTrue(URL(url).readText().contains("privacyPolicy"))
		// Started from the application context, so the intent is read back from the application's
		// shadow and built into the activity.
		PageActivity.start(app, "隐私政策", url)
		val activity = Robolectric.buildActivity(PageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
		assertEquals("隐私政策", activity.findViewById<TextView>(R.id.tv_title).text)
		val web = activity.findViewById<WebView>(R.id.webView)
		assertEquals(url, shadowOf(web).lastLoadedUrl)
		assertTrue(shadowOf(web).getJavascriptInterface("js") is JsApi)
		val progress = activity.findViewById<ProgressBar>(R.id.progress_horizontal)
		// The chrome client is called directly: 40 must show the bar at that value, and 100 must
		// hide it.
		web.webChromeClient!!.onProgressChanged(web, 40)
		assertEquals(View.VISIBLE, progress.visibility)
		assertEquals(40, progress.progress)
		web.webChromeClient!!.onProgressChanged(web, 100)
		assertEquals(View.GONE, progress.visibility)
		activity.findViewById<View>(R.id.iv_close).performClick()
		assertTrue(activity.isFinishing)
	}

	@Test
	fun containerRunsThePagesNativeCommandLocallyAndFromTheService() {
		val results = mutableListOf<String>()
		val listener = object : PayListener {
			override fun onSuccess() { results += "success" }
			override fun onFailure() { results += "failure" }
			override fun onCancel() { results += "cancel" }
		}
		// Reuses the main page URL with its mainPage segment swapped for payResult.
		val url = H5Urls.getMainPageUrl().replace("mainPage", "payResult")
		val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
		(Router.navigate("/webview/openWebView") as RouterService).open(host, url, "请您支付", false, true, false, false)
		// The container was started from host, so host's shadow holds the intent.
		val intent = shadowOf(host).nextStartedActivity
		assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
		val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
		idle()
		val web = activity.findViewById<BaseWebView>(R.id.webView)
		assertEquals(url, shadowOf(web).lastLoadedUrl)
		assertTrue(activity.findViewById<View>(android.R.id.content).rootView.findViewsWithText("请您支付"))
		// The page's "webview" interface is the BaseWebView itself, and the action JSON carries
		// the command name and a param that is itself JSON in a string. The listener is added
		// again before the second command, yet results grow by one entry per command, so each
		// command reaches it once.
		PayListenerRegistry.addListener(listener)
		(shadowOf(web).getJavascriptInterface("webview") as BaseWebView)
			.takeNativeAction("""{"name":"szxdPayForwarding","param":"{\"payStatus\":true}"}""")
		idle()
		assertEquals(listOf("success"), results)
		assertTrue(activity.isFinishing)

		PayListenerRegistry.addListener(listener)
		var finished = false
		// asInterface on a binder from the same process returns the local stub, so
		// handleWebCommand runs directly without IPC, and the finishing is seen through the
		// callback's finishWebview instead of an activity.
		IWebviewToModuleInterface.Stub.asInterface(ProcessCommandService().onBind(Intent()))
			.handleWebCommand("szxdPayForwarding", """{"payStatus":false}""", object : WebViewCallback.Base() {
				override fun finishWebview() { finished = true }
				override fun onResult(callbackname: String?, response: String?) {}
				override fun refreshWebview(url: String?) {}
			})
		idle()
		assertEquals(listOf("success", "failure"), results)
		assertTrue(finished)
	}

	/**
	 * Shares its name with View's three-argument findViewsWithText but has a different signature,
	 * so the call inside goes to the platform method; gives true when any view under this one has
	 * text containing the given text, ignoring case.
	 */
	private fun android.view.View.findViewsWithText(text: String): Boolean {
		val found = ArrayList<View>()
		findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
		return found.isNotEmpty()
	}

	@Test
	fun shareHandsTheLinkOrImageToTheSystemShareAndReportsBack() {
		MobSDK.init(null) // an earlier test's application lingers in the SDK's static
		val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
		activity.setTheme(R.style.AppTheme)
		val dialog = ShareBottomDialog(ShareBean("标题", "内容", null, null, "https://x.example/a"), 4, activity)
		dialog.show()
		dialog.findViewById<View>(R.id.lin_weChat_friend).performClick()
		val chooser = shadowOf(activity).nextStartedActivity
		assertEquals(Intent.ACTION_CHOOSER, chooser.action)
		val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
		assertEquals(Intent.ACTION_SEND, send.action)
		// The shared text joins title, content and link with newlines and leaves out the two null
		// fields.
		assertEquals("标题\n内容\nhttps://x.example/a", send.getStringExtra(Intent.EXTRA_TEXT))
		assertEquals(null, shadowOf(activity).nextStartedActivity) // shared once
		assertFalse(dialog.isShowing)

		// Registers a package under that name; the share that follows still ends in a chooser, and
		// the listener reports completion.
		shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
		val answers = mutableListOf<String?>()
		val sheet = ShareHelper.Companion.ShareDialogBuilder(Platform.SHARE_IMAGE).withTitle("直播").withUrl("https://x.example/live")
			.show(activity, object : ShareHelper.ShareListener {
				override fun onShareComplete(platformName: String?, code: Int) { answers += "ok $platformName" }
				override fun onShareCancel(platformName: String?, code: Int) { answers += "cancel" }
				override fun onShareError(platformName: String?, code: Int, message: String?) { answers += "error $message" }
			})!!
		sheet.findViewById<View>(R.id.share_wechat_moment)!!.performClick()
		assertFalse(sheet.isShowing)
		assertEquals(listOf("ok WechatMoments"), answers)
		val link = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
		assertEquals("直播\nhttps://x.example/live", link.getStringExtra(Intent.EXTRA_TEXT))
	}
}
