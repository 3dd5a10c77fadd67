package com.synonor.video.bean

/** A page of lives (results, pinned tops) with the current live's title, start, stream, state and booking. */
data class ListLiveVideoBean(
    val liveStatus: Int? = null,
    val pullUrl: PullUrl? = null,
    val pullRtmpUrl: String? = null,
    val title: String? = null,
    val liveStartTime: String? = null,
    val profile: String? = null,
    val isBook: Boolean? = null,
    val results: List<MatchListBean>? = null,
    val tops: List<MatchListBean>? = null,
    val pageCount: Int? = null,
    val pageSize: Int? = null,
    val pageNo: Int? = null,
    val totalCount: Int? = null
) {
    /** Stream URLs per quality: ultra, high, standard, low. */
    data class PullUrl(val ud: String? = null, val hd: String? = null, val sd: String? = null, val ld: String? = null)
}
