package app.account

import android.app.Activity
import android.content.Context
import app.router.core.Router
import app.session.UserSession
import app.util.ApplicationHolder
import com.google.gson.Gson
import com.lanvonor.app.caa.bean.LogoutEvent
import com.synonor.router.model.login.LongMarchUserBean
import org.greenrobot.eventbus.EventBus

/**
 * Login state: the logged-in user (saved as JSON in SharedPreferences), its token, ids and
 * account type; login saves the user, logout clears it and posts LogoutEvent.
 */
object AgreementConfig {
    private const val KEY_USER = "login_user"
    private var user: LongMarchUserBean? = null
    private var loaded = false

    internal fun prefs() = ApplicationHolder.getContext().getSharedPreferences("session", Context.MODE_PRIVATE)

    /** The saved user, or null when nobody is logged in. */
    @JvmStatic
    val currentUser: LongMarchUserBean?
        @Synchronized get() {
            if (!loaded) {
                user = prefs().getString(KEY_USER, null)?.let { Gson().fromJson(it, LongMarchUserBean::class.java) }
                loaded = true
            }
            return user
        }

    @JvmStatic
    @Synchronized
    fun saveUser(bean: LongMarchUserBean?) {
        user = bean
        loaded = true
        prefs().edit().putString(KEY_USER, bean?.let { Gson().toJson(it) }).apply()
    }

    @JvmStatic fun saveUserInfo(bean: LongMarchUserBean?) = saveUser(bean)
    @JvmStatic fun saveLoginUser(bean: LongMarchUserBean?) = saveUser(bean)

    /** The saved user; an empty one when nobody is logged in. */
    @JvmStatic fun getUserInfo() = currentUser ?: LongMarchUserBean()
    @JvmStatic fun getLoginUser() = getUserInfo()
    @JvmStatic fun getLoginData() = getUserInfo()

    @JvmStatic fun getToken(): String? = currentUser?.token
    @JvmStatic fun getEvidence(): String = getToken() ?: ""

    @JvmStatic fun isLoggedIn() = !getToken().isNullOrEmpty()
    @JvmStatic fun isLogin() = isLoggedIn()
    @JvmStatic fun isAccepted() = isLoggedIn()
    @JvmStatic fun isAgreed() = isLoggedIn()
    @get:JvmName("loggedIn") val isLoggedIn get() = isLoggedIn()
    @get:JvmName("agreed") val isAgreed get() = isLoggedIn()

    @JvmStatic fun getUserId(): String? = currentUser?.accountInfo?.accountId
    @get:JvmName("userIdValue") val userId get() = getUserId()
    val accountId get() = getUserId()
    val instance get() = this

    /** Account type 1 is an organization; anything else a personal account. */
    @JvmStatic fun isEnterprise() = currentUser?.accountType == 1
    @JvmStatic fun isPersonalAccount() = !isEnterprise()
    @JvmStatic fun isPersonal() = isPersonalAccount()
    @get:JvmName("personalAccount") val isPersonalAccount get() = isPersonalAccount()

    /** The logged-in account's phone, the default contact phone of forms. */
    @JvmStatic fun getDefaultContactPhone(): String = currentUser?.accountInfo?.accountPhone ?: ""
    val servicePhone get() = getDefaultContactPhone()

    /** The current screen's name and the id events are tracked under (the user's, else ""). */
    @JvmStatic fun currentPage(): String? = app.util.ActivityStack.getInstance().currentActivity()?.javaClass?.simpleName
    @JvmStatic fun getTrackingId(): String? = getUserId()

    /** A logged-in user's account type is known: setting the password needs no type choice then. */
    @JvmStatic fun isAccountTypeSwitchHidden() = isLoggedIn()
    @JvmStatic fun isPersonalDefault() = !isEnterprise()

    /** A third-party binding (type 1 = chat app) as last known here: state 1 bound, and its nickname. */
    class ThirdInfo(val state: Int?, val name: String?)

    @JvmStatic fun getThirdInfo(type: Int): ThirdInfo? =
        if (prefs().contains("third_state_$type")) ThirdInfo(prefs().getInt("third_state_$type", 0), prefs().getString("third_name_$type", null)) else null

    @JvmStatic fun updateThirdBinding(type: Int, state: Int, name: String?) {
        prefs().edit().putInt("third_state_$type", state).putString("third_name_$type", name).apply()
    }

    /** Saves the user of a successful login. */
    @JvmStatic fun login(bean: LongMarchUserBean?) = saveUser(bean)

    /** Opens the account selection, where the user logs in. */
    @JvmStatic
    fun launch(activity: Activity?) {
        Router.startWithContext(activity ?: ApplicationHolder.getContext(), "/account/SelectAccountActivity")
    }

    @JvmStatic fun login(activity: Activity?) = launch(activity)
    @JvmStatic fun showAgreement(activity: Activity?) = launch(activity)
    @JvmStatic fun toLogin(context: Context?) = launch(context as? Activity)

    /** A personal account that goes to register an organization leaves its session first. */
    @JvmStatic fun onOrganizationRegister() = logout(null)

    /** Clears the user and the member detail, then posts LogoutEvent. */
    @JvmStatic
    fun logout(context: Context?) {
        saveUser(null)
        UserSession.clear()
        EventBus.getDefault().post(LogoutEvent())
    }
}
