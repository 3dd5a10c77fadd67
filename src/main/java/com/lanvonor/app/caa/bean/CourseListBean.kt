package com.lanvonor.app.caa.bean

/**
 * 课程
 */
data class CourseListBean(
    /**
     * 地址
     */
    val cityName: String? = null,

    /**
     * 课程id
     */
    val courseId: Int? = null,

    /**
     * 课程名称
     */
    val courseName: String? = null,

    /**
     * 距开课天数
     */
    val endDays: Int? = null,

    /**
     * id
     */
    val id: Int? = null,

    /**
     * 课程图标
     */
    val imgUrl: String? = null,

    /**
     * 报名状态
     */
    val signState: Int? = null,

    /**
     * 报名结束时间
     */
    val signUpEndTime: String? = null,

    /**
     * 报名开始时间
     */
    val signUpStartTime: String? = null,

    /**
     * 开课时间
     */
    val startTime: String? = null,

    /**
     * 课程类型 1 非赛事，2赛事
     */
    val startType: Int? = null,

    /**
     * 课程状态 0 待开课，1授课中，2授课完
     */
    val status: Int? = null,

    /**
     * 总名额
     */
    val totalNum: Int? = null,
)
