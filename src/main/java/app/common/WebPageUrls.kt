package app.common

import com.synonor.network.module.BaseUrls

/** Other web pages on BaseUrls' web host: app download, content share page, course registration. */
object WebPageUrls {
    @JvmStatic @get:JvmName("downloadPageUrl") val downloadPageUrl get() = getDownloadPageUrl()
    /** Callers append the course id. */
    val courseRegPageUrl get() = BaseUrls.getWebBaseUrl() + "#/courseRegistration?courseId="
    val instance get() = this

    @JvmStatic fun getDownloadPageUrl() = BaseUrls.getWebBaseUrl() + "#/download"
    /** Callers append "contentId=…&userId=…". */
    @JvmStatic fun getIndexPageUrl() = BaseUrls.getWebBaseUrl() + "#/index?"
}
