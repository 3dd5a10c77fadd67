package module

import android.app.Application
import moduleconfig.AppModuleConfig

/** Builds OkHttp + Retrofit and hands them to every API module of the config. */
object ModuleInitializer {
    private var application: Application? = null
    private var config: AppModuleConfig? = null

    @JvmStatic
    fun init(application: Application, config: AppModuleConfig) {
        this.application = application
        this.config = config
        rebuild()
    }

    /** Hands new Retrofit instances (current BaseUrls and settings) to the modules. */
    @JvmStatic
    fun rebuild() {
        val app = application ?: return
        val config = config ?: return
        val component = config.createComponent()
        config.modules.forEach {
            it.createApi(component.retrofit)
            it.init(app)
        }
    }
}
