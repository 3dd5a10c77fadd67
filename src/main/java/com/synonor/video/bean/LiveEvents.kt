package com.synonor.video.bean

/** Posted when a live page closes: the live's last type and praise count. */
data class LiveEvents(val id: Int?, val liveType: Int?, val praiseCount: Int?)
