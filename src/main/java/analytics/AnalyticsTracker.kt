/*
 * Builds an event name and a map of string values for each login-screen event, and hands both,
 * with the application context, to the analytics SDK through send. Each public method only fixes
 * which keys go into the map. onClickEvent sends exactly what trackEvent sends.
 */
package analytics

import app.common.Analytics
import app.util.ApplicationHolder

/** The login screens' events, each sent with its values to the analytics SDK. */
object AnalyticsTracker {
    /**
     * The pairs become a HashMap, so a key repeated in kv would keep only its last value.
     */
    private fun send(name: String, vararg kv: Pair<String, String>) =
        Analytics.trackEvent(ApplicationHolder.getContext(), name, hashMapOf(*kv))

    @JvmStatic fun trackEvent(name: String, userId: String, time: String) = send(name, "userId" to userId, "time" to time)
    @JvmStatic fun onClickEvent(name: String, userId: String, time: String) = trackEvent(name, userId, time)
    @JvmStatic fun onPageEvent(name: String, userId: String, from: String, time: String) = send(name, "userId" to userId, "from" to from, "time" to time)
    @JvmStatic fun trackPage(name: String, from: String, to: String, time: String) = send(name, "from" to from, "to" to to, "time" to time)
    @JvmStatic fun track(name: String, page: String, time: String) = send(name, "page" to page, "time" to time)
    @JvmStatic fun track(name: String, id: String) = send(name, "id" to id)
    @JvmStatic fun record(name: String, account: String, time: String, channel: String) =
        send(name, "account" to account, "time" to time, "channel" to channel)
}
