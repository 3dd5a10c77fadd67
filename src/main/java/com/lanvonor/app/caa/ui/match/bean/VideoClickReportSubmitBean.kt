package com.lanvonor.app.caa.ui.match.bean

import app.account.AgreementConfig

//视频点击
data class VideoClickReportSubmitBean(
    val liveId: Int? = null, //直播id
    val type: String? = null,
    val userId: String? = AgreementConfig.instance.getUserId(),
)
