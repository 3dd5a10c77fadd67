/*
 * Leaf subject entry with a channel ID and icon, and no further nesting.
 */
package com.lanvonor.app.caa.ui.home.bean

import java.io.Serializable

data class ChildrenX(
    val channelId: Int,
    val icon: String,
    val subjectId: Int,
    val subjectName: String
):Serializable
