/*
 * Wraps the single url field returned as an image upload result.
 */
package com.lanvonor.app.caa.ui.my.bean

data class UploadImgResultBean(
    val url: String
)
