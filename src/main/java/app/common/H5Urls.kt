package app.common

import app.config.AppConfig
import com.synonor.network.module.BaseUrls

/**
 * The app's web pages, on BaseUrls' web host (so they follow the environment). Each is readable as
 * a property and by its getter.
 */
object H5Urls {
    private fun page(path: String) = BaseUrls.getWebBaseUrl() + path

    @JvmStatic @get:JvmName("privacyPolicyUrl") val privacyPolicyUrl get() = getPrivacyPolicyUrl()
    @JvmStatic @get:JvmName("userAgreementUrl") val userAgreementUrl get() = getUserAgreementUrl()
    @JvmStatic @get:JvmName("eventDetailsUrl") val eventDetailsUrl get() = getEventDetailsUrl()
    @JvmStatic @get:JvmName("membersArticlesUrl") val membersArticlesUrl get() = getMembersArticlesUrl()
    @JvmStatic @get:JvmName("mainPageUrl") val mainPageUrl get() = getMainPageUrl()
    @JvmStatic @get:JvmName("shareLiveUrl") val shareLiveUrl get() = getShareLiveUrl()

    @JvmStatic fun getPrivacyPolicyUrl() = page("#/privacyPolicy")
    @JvmStatic fun getUserAgreementUrl() = page("#/userAgreement")
    /** Callers append "&raceId=…&userId=…". */
    @JvmStatic fun getEventDetailsUrl() = page("#/eventDetails?osId=" + AppConfig.getOsId())
    @JvmStatic fun getMembersArticlesUrl() = page("#/membersArticles")
    @JvmStatic fun getMainPageUrl() = page("#/mainPage")
    /** Callers append the live id. */
    @JvmStatic fun getShareLiveUrl() = page("shareLive/shareLive.html?liveId=")
    @JvmStatic fun getUnsubscribeUrl() = page("#/unsubscribe")
    @JvmStatic fun getContactUsUrl() = page("#/contactUs")
    @JvmStatic fun getExecutiveCommitteeUrl() = page("#/executiveCommittee")
    @JvmStatic fun getConstitutionUrl() = page("#/constitution")
}
