/*
 * Request body holding a content id, a boolean type and an optional user id.
 */
package com.lanvonor.app.caa.ui.article.bean

data class CollectionCommitBean(
    val contentId: Int,
    val type: Boolean,
    val userId: String?
)
