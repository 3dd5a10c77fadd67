package app.pickview.region

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.city.RegionBean
import datepicker.DataUtils
import io.reactivex.a_2
import oh.f_2
import oh.g_2

class AssetRegionSource : RegionSource {
    override fun load(context: Context): f_2<RegionBean?>? {
        return f_2.p(AssetRegionSubscriber(context))
    }

    private class AssetRegionSubscriber : a_2<RegionBean?> {
        private val context: Context

        constructor(context: Context) {
            this.context = context
        }

        override fun a(emitter: g_2<RegionBean?>) {
            val json = DataUtils.readAsset(context, "new_pickview_province.json")
            // An empty asset emits no value, but the stream still completes, so subscribers see an
            // empty result rather than an error.
            if (!TextUtils.isEmpty(json)) {
                val regionBean: RegionBean? = DataUtils.Companion.parseJson(json, RegionBean::class.java)
                // A null parse result is passed on unchanged.
                emitter.c(regionBean)
            }
            emitter.onComplete()
        }
    }
}
