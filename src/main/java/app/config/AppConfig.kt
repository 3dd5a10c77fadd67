package app.config

import android.app.Application
import android.content.Context
import com.synonor.network.module.BaseUrls
import module.ModuleInitializer
import network.ErrorHandler

/**
 * The app's run settings: environment, os id (the app's flavour id, e.g. "1003"), the global
 * error handler. init and switchEnvironment rebuild the API modules for the current BaseUrls.
 */
object AppConfig {
    private var application: Application? = null
    private var environment = "prod"
    private var osId = ""
    private var errorHandler: ErrorHandler? = null

    @JvmStatic
    fun init(application: Application, env: String, osId: String, errorHandler: ErrorHandler) {
        this.application = application
        this.environment = env
        this.osId = osId
        this.errorHandler = errorHandler
        ModuleInitializer.rebuild()
    }

    /** dev, beta, stage and prod select the matching BaseUrls mode; calls then go to its hosts. */
    @JvmStatic
    fun switchEnvironment(env: String, context: Context) {
        when (env) {
            "dev" -> BaseUrls.setOptMode(BaseUrls.OptMode.DEV_MODE)
            "beta" -> BaseUrls.setOptMode(BaseUrls.OptMode.BETA_MODE)
            "stage" -> BaseUrls.setOptMode(BaseUrls.OptMode.HUOSHAN_MODE)
            "prod" -> BaseUrls.setOptMode(BaseUrls.OptMode.PROD_MODE)
        }
        environment = env
        ModuleInitializer.rebuild()
    }

    @JvmStatic fun environment() = environment
    @JvmStatic fun getErrorHandler() = errorHandler
    @JvmStatic fun getOsId() = osId

    /** The flavour id under the names callers use. */
    @JvmStatic val currentOsId get() = osId
    @JvmStatic val channel get() = osId
    @JvmStatic fun getAppType() = osId
    @JvmStatic fun appType() = osId
    @JvmStatic fun getAccountMode() = osId
    @JvmStatic fun channelCode() = osId
    @JvmStatic fun getAuthType() = osId
    @JvmStatic fun getAppCode() = osId
    @JvmStatic fun platformCode() = osId
    @JvmStatic fun getUserType() = osId
    @JvmStatic fun getRealNameStatus() = osId

    @JvmStatic val appName: String
        get() = application?.let { it.applicationInfo.loadLabel(it.packageManager).toString() } ?: ""
}
