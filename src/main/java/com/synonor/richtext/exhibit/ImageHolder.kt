package com.synonor.richtext.exhibit

/** One image of the rich text: its source, position and how it is scaled. */
class ImageHolder(val source: String, val position: Int) {
    var width = 0
    var height = 0
    var scaleType = ScaleType.none

    enum class ScaleType { none, fit_xy, fit_auto, center_crop }

    fun interface SizeCallback {
        fun setSize(width: Int, height: Int)
    }
}
