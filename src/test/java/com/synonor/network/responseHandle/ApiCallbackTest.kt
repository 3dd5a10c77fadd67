/*
 * A JDK HttpServer on a free local port answers every request with the current status and reply,
 * and records the token header and raw query of the last one. setUp points the app at it through
 * the "caa.server" system property before initializing the application holder, the modules and
 * AppConfig, here with an ErrorHandler that collects what it is given into handled. Each test
 * makes the getSysGrayConfig call synchronously and inspects the Result it fed. tearDown stops the
 * server and clears the property.
 */
package com.synonor.network.responseHandle

import android.app.Application
import app.account.AgreementConfig
import app.api.ApiErrorHandler
import app.api.ApiServiceHolder
import app.config.AppConfig
import app.util.ApplicationHolder
import com.lanvonor.app.caa.bean.ConfigureBean
import com.sun.net.httpserver.HttpServer
import com.synonor.router.model.login.LongMarchUserBean
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import network.ErrorHandler
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

/** ApiCallback's mapping of replies and failures, through the app's Retrofit setup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallbackTest {
    private lateinit var server: HttpServer
    private var status = 200
    private var reply = ""
    private val handled = mutableListOf<Exception>()
    private var lastToken: String? = null
    private var lastQuery: String? = null

    /**
     * Keeps whatever onSuccess or onError receives, so a test can tell which path the callback
     * took.
     */
    private class Result : ApiCallback<ConfigureBean>() {
        var data: ConfigureBean? = null
        var error: ApiException? = null
        override fun onSuccess(data: ConfigureBean?) { this.data = data }
        override fun onError(e: ApiException?) { error = e }
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            lastToken = ex.requestHeaders.getFirst("token")
            lastQuery = ex.requestURI.rawQuery
            val out = reply.toByteArray()
            // The length is the exact body size; an empty reply gives 0, which this server treats
            // as a chunked response of unknown length.
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        System.setProperty("caa.server", "http://127.0.0.1:${server.address.port}/")
        val app: Application = RuntimeEnvironment.getApplication()
        ApplicationHolder.init(app)
        ModuleInitializer.init(app, AppModuleConfig())
        AppConfig.init(app, "prod", "1003", object : ErrorHandler {
            // Returns the result of add, which is true for this list, so every exception is
            // reported as handled.
            override fun handleException(apiException: Exception): Boolean = handled.add(apiException)
            override fun createNetworkHandler() = Interceptor { it.proceed(it.request()) }
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("caa.server")
    }

    /**
     * blockingSubscribe runs the call and delivers its events to the Result on this thread before
     * the Result is returned.
     */
    private fun call() = Result().also { ApiServiceHolder.service.getSysGrayConfig().blockingSubscribe(it) }

    @Test
    fun envelopeSuccessGivesDataAndFailureGivesServerCodeAndMessage() {
        reply = """{"code":200,"msg":"success","success":true,"data":{"status":1}}"""
        val ok = call()
        assertEquals(1, ok.data?.status)
        assertNull(ok.error)

        reply = """{"code":6020104,"msg":"登录已失效","success":false,"data":null}"""
        val failed = call()
        assertNull(failed.data)
        assertEquals(6020104, failed.error?.errorCode)
        assertEquals("登录已失效", failed.error?.errorMessage)
        // single fails unless exactly one exception reached the handler, and assertSame checks
        // that it is the same object onError got.
        assertSame(failed.error, handled.single())
    }

    @Test
    fun httpAndConnectionFailuresAreClassified() {
        status = 500
        reply = """{"code":500,"msg":"服务器繁忙","success":false}"""
        val http = call().error!!
        assertEquals(500, http.errorCode)
        assertEquals("服务器繁忙", http.errorUserMsg)

        // With the server stopped the connection is refused, which must be classified as a connect
        // error rather than as an HTTP status.
        server.stop(0)
        assertEquals(ApiException.EXCEPTION_CODE_HTTP_CONNECT_ERROR, call().error?.errorCode)
    }

    @Test
    fun requestsCarryTheSessionTokenAndCommonParams() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppConfig.init(app, "prod", "1003", ApiErrorHandler())
        AgreementConfig.saveUser(LongMarchUserBean().apply { token = "tk" })
        reply = """{"code":200,"msg":"success","success":true,"data":{"status":0}}"""
        call()
        assertEquals("tk", lastToken)
        assertTrue(lastQuery!!.contains("osId=1003"))
        AgreementConfig.logout(app)
        call()
        assertNull(lastToken)
    }

    @Test
    fun theRootCauseIsClassified() {
        // The timeout sits two causes deep, so fromThrowable must follow the cause chain to
        // classify it.
        val e = ApiException.fromThrowable(RuntimeException(IllegalArgumentException(SocketTimeoutException("read"))))
        assertEquals(ApiException.EXCEPTION_CODE_HTTP_CONNECT_ERROR, e.errorCode)
        assertEquals("网络连接超时，请检查您的网络状态，稍后重试！", e.errorUserMsg)
    }
}
