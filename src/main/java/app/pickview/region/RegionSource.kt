package app.pickview.region

import android.content.Context
import com.synonor.pickview.city.RegionBean
import oh.f_2

interface RegionSource {
    /**
     * Both sources here emit at most one parsed region tree, then complete.
     */
    fun load(context: Context): f_2<RegionBean?>?
}
