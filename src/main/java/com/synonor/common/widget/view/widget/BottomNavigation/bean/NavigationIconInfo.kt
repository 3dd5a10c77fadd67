package com.synonor.common.widget.view.widget.BottomNavigation.bean

/**
 * One tab of BottomNavigation. Null values keep the defaults: label colours, label size in sp,
 * icon size in dp, Lottie assets played instead of the icons, a message count badge, a red dot.
 */
class NavigationIconInfo(
    val selectedTextColor: Int?,
    val unselectedTextColor: Int?,
    val textSize: Float?,
    val iconWidth: Int?,
    val iconHeight: Int?,
    val selectedLottie: String?,
    val unselectedLottie: String?,
    val selectedTextBold: Boolean?,
    val unselectedTextBold: Boolean?,
    var msgCount: Int?,
    var showRedPoint: Boolean?,
    val unselectedIcon: Int,
    val selectedIcon: Int,
    val label: String
)
