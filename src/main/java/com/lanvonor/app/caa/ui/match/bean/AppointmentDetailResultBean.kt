/*
 * Carries one appointment's detail: cover, status codes, stream URLs, title, start time and
 * booking flag.
 */
package com.lanvonor.app.caa.ui.match.bean

import java.io.Serializable

/**
 * Implements Serializable, which works because every field is a String, Int or Boolean; only the
 * three MP4 URLs may be null, and only isBook can be changed after construction.
 */
data class AppointmentDetailResultBean(
        val coverUrl: String,
        val gameStatus: Int,
        val id: Int,
        val liveStatus: Int,
        val pullRtmpUrl: String,
        val pullM3u8Url: String,
        val sdMp4PlayUrl: String?,
        val hdMp4PlayUrl: String?,
        val udMp4PlayUrl: String?,
        val title: String,
        val type: Int,
        val liveStartTime: String,
        var isBook: Boolean
) : Serializable
