/*
 * Holds one user's profile, identity, contact and relation fields as a data class, where every
 * property has a default so it can be built with no arguments.
 */
package com.lanvonor.app.caa.ui.my.bean

/**
 * Only friendStatus and attettion are var, so they can change after creation, and data-class
 * equality and hashCode include them. gender and id default to "0" while the other strings default
 * to empty.
 */
data class AttentionAndFansBean(
                                val contactInfo: ContactInfo? = null,//联系人
                                var friendStatus: Boolean = false,//是否好友
                                var attettion: Boolean = true,
                                val gender: String = "0",
                                val id: String = "0",
                                val identityTitle: String = "",
                                val identityType: String = "",
                                val identityTypeName: String = "",
                                val identityIcon: String = "",//身份图标
                                val portrait: String = "",
                                val profile: String = "",//基本信息
                                val registerDays: String = "",//注册时间
                                val type: String = "",
                                val userId: String = "",
                                val userName: String = "",
                                val status: String = ""

)
