/*
 * Payload for submitting content; every field is nullable, so any of them may be null.
 */
package com.lanvonor.app.caa.ui.article.bean

data class PublicContentSubmitBean(
    val content: String?,
    val coverUrls: String?,
    val title: String?,
    val videoUrl: String?
)
