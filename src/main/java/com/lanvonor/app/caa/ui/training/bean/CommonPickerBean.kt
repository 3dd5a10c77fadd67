package com.lanvonor.app.caa.ui.training.bean

/**
 * 通用选择器
 */
data class CommonPickerBean(
    val code: String,
    val name: String
)
