/*
 * Carries shared text and link, plus an optional icon bitmap or image URL.
 */
package com.lanvonor.app.caa.ui.bean

import android.graphics.Bitmap

class ShareBean(
    val title: String,
    val content: String,
    val icon: Bitmap?,
    val imageUrl: String?,
    val url: String
)
