package com.synonor.network.module

/**
 * Base URLs per environment. The real hosts are not known here: each mode has placeholder hosts
 * under the reserved `.example` domain. The system property `caa.server` (e.g.
 * "http://127.0.0.1:8080/"), when set, points every mode's URLs at that server.
 */
object BaseUrls {
    enum class OptMode(val host: String) {
        DEV_MODE("dev"), BETA_MODE("beta"), PROD_MODE("prod"), HUOSHAN_MODE("huoshan")
    }

    @JvmStatic
    var optMode = OptMode.PROD_MODE
        private set

    @JvmStatic
    fun setOptMode(mode: OptMode) {
        optMode = mode
    }

    @JvmStatic
    fun m(mode: OptMode) = setOptMode(mode)

    private fun base(kind: String): String {
        val server = System.getProperty("caa.server")
        if (!server.isNullOrEmpty()) return if (server.endsWith("/")) server else "$server/"
        return "https://$kind-${optMode.host}.example/"
    }

    @JvmStatic
    fun getApiUrl() = base("api")

    @JvmStatic
    fun getOldApiUrl() = base("oldapi")

    @JvmStatic
    fun getWebBaseUrl() = base("h5")

    @JvmStatic
    fun getImageBaseUrl() = base("img")

    /** A server path as a full URL on the image host; full URLs stay as they are, null gives "". */
    @JvmStatic
    fun img(path: String?): String = when {
        path.isNullOrEmpty() -> ""
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> getImageBaseUrl() + path.removePrefix("/")
    }

    @JvmStatic fun h(path: String?) = img(path)
    @JvmStatic fun getImageUrl(path: String?) = img(path)
    @JvmStatic fun getFullUrl(path: String?) = img(path)
    @JvmStatic fun fullUrl(path: String?) = img(path)
    @JvmStatic fun toFullUrl(path: String?) = img(path)
    @JvmStatic fun resolveUrl(path: String?) = img(path)
}
