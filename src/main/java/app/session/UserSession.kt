/*
 * Keeps one member detail cached in memory, reads it lazily from shared preferences, and writes it
 * back as JSON on each set. Get, set and clear are synchronized on the object.
 */
package app.session

import app.account.AgreementConfig
import com.google.gson.Gson
import com.lanvonor.app.caa.bean.membership.MemberDetailBean

/** The logged-in account's member detail (saved as JSON), and its token. */
object UserSession {
    private const val KEY_MEMBER = "member_detail"
    private var detail: MemberDetailBean? = null

    /** The saved member detail; an empty one when none is saved. */
    @JvmStatic
    @Synchronized
    fun getMemberDetail(): MemberDetailBean {
        if (detail == null) {
            // With no saved JSON, an empty bean is cached but not saved.
            detail = AgreementConfig.prefs().getString(KEY_MEMBER, null)?.let { Gson().fromJson(it, MemberDetailBean::class.java) }
                ?: MemberDetailBean()
        }
        // The same instance is returned each time; edits to it reach storage only through
        // setMemberDetail.
        return detail!!
    }

    @JvmStatic
    @Synchronized
    fun setMemberDetail(bean: MemberDetailBean) {
        detail = bean
        AgreementConfig.prefs().edit().putString(KEY_MEMBER, Gson().toJson(bean)).apply()
    }

    /**
     * The JvmName keeps these accessors from clashing on the JVM with getMemberDetail and
     * setMemberDetail.
     */
    @get:JvmName("memberDetailValue") @set:JvmName("memberDetailValue")
    var memberDetail: MemberDetailBean
        get() = getMemberDetail()
        set(value) = setMemberDetail(value)

    @JvmStatic fun saveMemberDetail(bean: MemberDetailBean) = setMemberDetail(bean)
    @JvmStatic fun saveMember(bean: MemberDetailBean) = setMemberDetail(bean)
    @JvmStatic fun save(bean: MemberDetailBean) = setMemberDetail(bean)
    @JvmStatic fun current() = getMemberDetail()
    @JvmStatic fun currentMember() = getMemberDetail()
    @JvmStatic fun getInstance() = getMemberDetail()
    val currentUser get() = getMemberDetail()
    val user get() = getMemberDetail()

    @JvmStatic fun getToken(): String? = AgreementConfig.getToken()

    @JvmStatic
    @Synchronized
    fun clear() {
        // Dropping the cache makes the next read go to preferences, which no longer hold the key,
        // so that read returns an empty bean.
        detail = null
        AgreementConfig.prefs().edit().remove(KEY_MEMBER).apply()
    }
}
