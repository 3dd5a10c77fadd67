package app.push

/**
 * 推送消息类
 */
data class NoticeEntity(
    var msg_id: String? = null, // 推送消息id
    var n_content: String? = null, // 推送消息内容
    var n_extras: String? = null, // 额外信息
    var n_title: String? = null, // 推送消息标题
    var rom_type: Int? = null, // 手机厂商
    var show_type: Int? = null // 消息展示类型
)
