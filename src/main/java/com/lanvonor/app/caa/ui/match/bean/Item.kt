/*
 * Describes one item by its id, a mutable name and a range string.
 */
package com.lanvonor.app.caa.ui.match.bean

data class Item(
    val itemId: Int,
    var itemName: String,
    val range: String
)
