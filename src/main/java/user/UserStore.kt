package user

import app.account.AgreementConfig
import com.synonor.router.model.login.LongMarchUserBean

/** Saves a logged-in user and remembers the last account and login channel (app flavour). */
object UserStore {
    private const val KEY_ACCOUNT = "last_account"
    private const val KEY_CHANNEL = "last_channel"

    val lastAccount: String? get() = AgreementConfig.prefs().getString(KEY_ACCOUNT, null)
    val lastChannel: String? get() = AgreementConfig.prefs().getString(KEY_CHANNEL, null)

    fun saveUser(bean: LongMarchUserBean?) {
        AgreementConfig.saveUser(bean)
        AgreementConfig.prefs().edit().putString(KEY_ACCOUNT, bean?.accountInfo?.accountPhone)
            .putString(KEY_CHANNEL, app.config.AppConfig.getOsId()).apply()
    }
}
