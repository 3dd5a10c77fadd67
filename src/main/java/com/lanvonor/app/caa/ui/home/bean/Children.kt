/*
 * Subject node in a channel, with nested subjects and a mutable selection flag.
 */
package com.lanvonor.app.caa.ui.home.bean

import java.io.Serializable

data class Children(
    val channelId: Int,
    val children: List<ChildrenX>,
    val subjectId: Int,
    val subjectName: String,
    val icon:String,

    var select: Boolean,
):Serializable
