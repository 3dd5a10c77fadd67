/*
 * Top-level channel with its subjects; every nested class is also Serializable.
 */
package com.lanvonor.app.caa.ui.home.bean

import java.io.Serializable

data class ListChannelAndSubjectBean(
    val channelId: Int,
    val channelName: String,
    val children: List<Children>,
    val type: String
):Serializable
