/*
 * Opens each agreement page by passing a fixed Chinese title and the page's url to the web page
 * screen; openPrivacyAgreement opens the same page as openPrivacyPolicy.
 */
package app.agreement

import android.content.Context
import app.common.H5Urls
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.network.module.BaseUrls

/** Opens the agreement pages in the app's web page screen. */
object AgreementNavigator {
    private fun open(context: Context, title: String, url: String) = WebViewActivity.start(context, title, url)

    @JvmStatic fun openUserAgreement(context: Context) = open(context, "用户协议", H5Urls.getUserAgreementUrl())
    @JvmStatic fun openPrivacyPolicy(context: Context) = open(context, "隐私政策", H5Urls.getPrivacyPolicyUrl())
    @JvmStatic fun openPrivacyAgreement(context: Context) = openPrivacyPolicy(context)
    /**
     * This url is built here from the web base url and a hash route, not taken from H5Urls.
     */
    @JvmStatic fun openThirdPartySharingList(context: Context) = open(context, "第三方信息共享清单", BaseUrls.getWebBaseUrl() + "#/thirdPartySharingList")
}
