/*
 * Describes one race: times and sign-up windows as strings, images, price, category, tag, status
 * and its list of items.
 */
package com.lanvonor.app.caa.ui.match.bean

/**
 * The item list can be replaced after construction; every other field stays fixed.
 */
data class RaceBean(
        val days: Int,
        val endTime: String,
        val imgBanner: String,
        var item: List<Item>,
        val logoSmallUrl: String,
        val logoUrl: String,
        val price: Double,
        val raceCategoryId: Int,
        val raceId: Int,
        val raceName: String,
        val raceTag: String,
        val signUpEndTime: String,
        val signUpStartTime: String,
        val startTime: String,
        val status: Int
)
