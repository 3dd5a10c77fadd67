package app.push

/**
 * Extras 转换类
 */
data class NExtras(
    var path: String? = null, // 跳转路由
    var actionId: String? = null, // 本次Push对应的Id编号
    var userId: String? = null, // 推送给对应用户Id
    var isNeedLogin: Boolean? = null, // 是否需要登录
)
