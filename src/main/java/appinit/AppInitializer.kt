package appinit

import android.app.Application
import app.account.AgreementConfig
import app.session.UserSession

/** App-level start work after the network setup: restores the saved login and member state. */
object AppInitializer {
    @JvmStatic
    fun init(application: Application) {
        AgreementConfig.currentUser
        UserSession.getMemberDetail()
    }
}
