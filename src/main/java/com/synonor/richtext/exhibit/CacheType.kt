package com.synonor.richtext.exhibit

/** What of a rendered rich text is kept for the next time: nothing, the image sizes, or all. */
enum class CacheType { none, layout, all }
