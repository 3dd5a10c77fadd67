package com.lanvonor.app.caa.ui.my.bean

/**
 *    desc   : 清除浏览历史参数
 */
data class CleanHistorySubmitBean(val historyIds: List<Int>? = null, val userId: String? = null)
