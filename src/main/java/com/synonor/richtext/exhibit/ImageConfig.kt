package com.synonor.richtext.exhibit

/** The image settings of one rich text. */
class ImageConfig {
    var fitWidth = false
    var ignoreDensity = true
    var maxWidth = Int.MAX_VALUE
    var maxHeight = Int.MAX_VALUE
    var cacheType = CacheType.all
}
