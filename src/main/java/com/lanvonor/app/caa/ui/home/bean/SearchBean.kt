/*
 * Carries a title with its channel, content and subject ids, and is Serializable.
 */
package com.lanvonor.app.caa.ui.home.bean

import java.io.Serializable

data class SearchBean (
    val channelId: Int,
    val contentId: Int,
    val subjectId: Int,
    val title: String
 ):Serializable
