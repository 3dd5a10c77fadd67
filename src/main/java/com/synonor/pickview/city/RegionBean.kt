/*
 * Pairs two region lists, full and last, kept from shrinking.
 */
package com.synonor.pickview.city

import androidx.annotation.Keep

@Keep
data class RegionBean(val full: List<Region>? = null, val last: List<Region>? = null)
