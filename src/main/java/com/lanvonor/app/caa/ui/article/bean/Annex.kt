package com.lanvonor.app.caa.ui.article.bean

/**
 *     desc   : 附件
 */
data class Annex(val name:String, val url:String, val size:String)
