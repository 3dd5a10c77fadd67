package com.synonor.video.bean

import java.io.Serializable

/** One live (or replay) of a list; passed between screens as a Serializable extra. */
data class MatchListBean(
    val coverUrl: String? = null,
    val id: Int? = null,
    val isLive: Boolean? = null,
    var liveStatus: Int? = null,
    var liveType: Int? = null,
    var pullRtmpUrl: String? = null,
    val pullUrl: String? = null,
    var title: String? = null,
    var liveId: Int? = null,
    var isBook: Boolean? = null,
    var supportTotal: Long? = null,
    val pullM3u8Url: String? = null,
    var liveStartTime: String? = null,
    val liveFrom: Int? = null,
    val streamList: List<Stream>? = null
) : Serializable {
    data class Stream(val url: String? = null) : Serializable
}
