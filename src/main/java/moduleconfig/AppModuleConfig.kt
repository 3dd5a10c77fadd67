package moduleconfig

import app.account.AccountModule
import app.api.ApiServiceHolder
import app.auth.api.AuthModule
import app.network.BaseApiModule
import app.network.DaggerRetrofitComponent
import app.network.RetrofitComponent
import app.pay2.PayModule
import upload.UploadModule
import video.api.VideoApiManager

/**
 * The app's API modules and the Retrofit each takes. All their paths are on the API host
 * (BaseUrls.getApiUrl), so each gets the component's `retrofit`.
 */
class AppModuleConfig {
    val modules: List<BaseApiModule> =
        listOf(ApiServiceHolder, AuthModule, AccountModule, UploadModule, PayModule, VideoApiManager)

    /** A new OkHttp client and Retrofit pair for the current BaseUrls. */
    fun createComponent(): RetrofitComponent = DaggerRetrofitComponent.create()
}
