/*
 * Sets up the application process. The constructor sets refresh-layout defaults. onCreate then
 * sets up the application holder, a per-process WebView data directory, routing, activity
 * tracking, logging and modules. It runs initSdks only when the stored first-launch flag, which
 * defaults to true, is false. The stored network environment picks a base-URL mode before
 * AppConfig and AppInitializer run, and the shared HTTP client uses the platform's default
 * hostname and certificate checks.
 */
package com.lanvonor.app.caa.app

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import app.api.ApiErrorHandler
import app.common.Analytics
import app.common.CommonHelper
import app.util.ActivityStack
import app.util.ApplicationHolder
import app.util.ProcessUtils
import app.util.SpUtils
import appinit.AppInitializer
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.router.RouterCmdParser
import com.lanvonor.app.caa.ui.debug.DebugModeActivity
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.mob.MobSDK
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.synonor.common.utils.DefaultPageUtils
import com.synonor.network.module.BaseUrls
import com.synonor.richtext.RichTextHelper
import app.config.AppConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import io.reactivex.plugins.RxJavaPlugins
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import module.ModuleInitializer
import moduleconfig.AppModuleConfig
import network.HttpClientManager

class CaaApplication : Application() {

    /**
     * Runs at construction, before onCreate, so the header and footer creators are in place before
     * any SmartRefreshLayout is built.
     */
    init {
        // 使用经典下拉头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(context)
        }
        // 使用经典上拉尾部
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了"
            ClassicsFooter(context)
        }
    }

    companion object {

        private fun printError(t: Throwable) {
            t.printStackTrace()
        }

        /**
         * Delegates to the platform default verifier, so the shared HTTP client checks hostnames
         * the same way HttpsURLConnection does.
         */
        private fun verifyHost(host: String?, session: SSLSession?): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
        }

        private fun onLelinkInit() {
            Logger.i("乐播SDK初始化成功！")
            LelinkSourceSDK.getInstance().setDebugMode(false)
        }

        /**
         * Every SDK here takes its context from ApplicationHolder, so ApplicationHolder.init must
         * have run first; onCreate does that at its start.
         */
        fun initSdks() {
            Analytics.init()
            MobSDK.init(ApplicationHolder.getContext())
            MobSDK.submitPolicyGrantResult(true, null)
            //极光
            JCollectionAuth.setAuth(ApplicationHolder.getContext(), true)
            JCoreInterface.setWakeEnable(ApplicationHolder.getContext(), false)
            JPushInterface.init(ApplicationHolder.getContext())
            // Undeliverable RxJava errors are printed here instead of going to RxJava's default
            // handling, which would rethrow them and crash the process.
            RxJavaPlugins.setErrorHandler { t -> printError(t) }
            // The bind callback runs onLelinkInit, which logs and turns off the SDK's debug mode.
            LelinkSourceSDK.getInstance().bindSdk(
                ApplicationHolder.getContext(), "YOUR_LELINK_APP_ID",
                "YOUR_LELINK_APP_SECRET"
            ) { onLelinkInit() }
            RichTextHelper.getInstance().attachContext(ApplicationHolder.getContext())
            RichTextHelper.getInstance().setErrorResId(R.drawable.image_load_err)
            RichTextHelper.getInstance().setLoadingResId(R.drawable.image_loading)

            // 使用系统默认的主机名与证书校验
            HttpClientManager.getInstance().setHostnameVerifier { hostname, session -> verifyHost(hostname, session) }
            // Initialising with a null KeyStore makes the factory use the system default trust
            // store, so the client trusts the same authorities as the platform.
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            HttpClientManager.getInstance().setTrustManagers(trustManagerFactory.trustManagers)
        }
    }

    override fun onCreate() {
        super.onCreate()

        ApplicationHolder.init(this)

        // From Android P, WebView does not allow one data directory to be shared across processes,
        // so each non-main process gets a suffix named after the process, while the main process
        // keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = ProcessUtils.processName()
            if (!TextUtils.equals(processName, ProcessUtils.packageName())) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        RouterCmdParser.init(this)
        ActivityStack.getInstance().init(this)

        initLogger()
        ModuleInitializer.init(this, AppModuleConfig())

        Analytics.preInit()
        // The key defaults to true when it is absent, so a fresh install skips initSdks here; a
        // stored false runs it.
        val isFirstLaunch = SpUtils.getBoolean("is_first_launch", true)
        if (!isFirstLaunch) {
            initSdks()
        }

        // Defaults to prod; the base-URL mode is applied before AppInitializer runs.
        val netEnvironment: String = SpUtils.getString("net_environment", "prod")
        applyNetEnvironment(netEnvironment)
        AppInitializer.init(this)

        DefaultPageUtils.getInstance().addPageBeans(CommonHelper.getDefaultPageConfigs())
    }

    fun applyNetEnvironment(environment: String?) {
        // Matches against DebugModeActivity.environments by position; a value that matches none of
        // the four entries leaves BaseUrls unchanged.
        when (environment) {
            DebugModeActivity.environments[0] -> BaseUrls.m(BaseUrls.OptMode.DEV_MODE)
            DebugModeActivity.environments[1] -> BaseUrls.m(BaseUrls.OptMode.BETA_MODE)
            DebugModeActivity.environments[2] -> BaseUrls.m(BaseUrls.OptMode.HUOSHAN_MODE)
            DebugModeActivity.environments[3] -> BaseUrls.m(BaseUrls.OptMode.PROD_MODE)
        }
        // AppConfig gets the same fixed arguments whichever mode was chosen above.
        AppConfig.init(this, "prod", "1003", ApiErrorHandler())
    }

    private fun initLogger() {
        // With no thread info and zero method lines, each entry holds only the message under a
        // fixed tag.
        val logConfig = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(0)
            .methodOffset(0)
            .tag("Marathon")
            .build()

        // The adapter registered is the filtering subclass below, so all Logger output passes
        // through its isLoggable check.
        Logger.addLogAdapter(LogFilter(logConfig))
    }

    /**
     * isLoggable returns false for every level and message.
     */
    class LogFilter(logConfig: PrettyFormatStrategy) : AndroidLogAdapter(logConfig) {

        override fun isLoggable(level: Int, message: String?): Boolean {
            return false
        }
    }
}
