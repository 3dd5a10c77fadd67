package app.auth.cache

import com.synonor.router.model.login.OrganizationDetailInfo

/** The organization certification draft that the certification screens fill in turn. */
object OrganizationCache {
    private val info = OrganizationDetailInfo()

    @JvmStatic fun get() = info
    @JvmStatic fun getInfo() = info
    @JvmStatic fun current() = info
}
