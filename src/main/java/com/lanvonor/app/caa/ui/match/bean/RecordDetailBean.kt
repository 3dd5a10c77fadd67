/*
 * Holds one recorded video's playback data: stream URLs in several formats, optional MP4 quality
 * variants, size, duration and playback credential.
 */
package com.lanvonor.app.caa.ui.match.bean

data class RecordDetailBean(
    val downloadSwitch: String,
    val duration: Float,
    val flvPlayUrl: String,
    val liveId: Int,
    val m3u8PlayUrl: String,
    val mp4PlayUrl: String,
    val sdMp4PlayUrl: String?, // 标清
    val hdMp4PlayUrl: String?, // 高清
    val udMp4PlayUrl: String?, // 蓝光
    val playAuth: String,
    val size: Long,
    val total: Int,
    val videoId: String
)
