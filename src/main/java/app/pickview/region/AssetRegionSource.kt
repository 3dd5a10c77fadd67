/*
 * Supplies region data for the picker from a JSON file bundled as an asset, wrapped in an
 * Observable. Nothing is read until something subscribes. Then the asset is read and parsed into
 * one RegionBean, which is emitted before the stream completes. An empty asset or a null parse
 * result completes the stream with no item.
 */
package app.pickview.region

import android.content.Context
import android.text.TextUtils
import com.synonor.pickview.city.RegionBean
import datepicker.DataUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class AssetRegionSource : RegionSource {
    override fun load(context: Context): Observable<RegionBean?>? {
        return Observable.create(AssetRegionSubscriber(context))
    }

    private class AssetRegionSubscriber : ObservableOnSubscribe<RegionBean?> {
        private val context: Context

        constructor(context: Context) {
            this.context = context
        }

        override fun subscribe(emitter: ObservableEmitter<RegionBean?>) {
            // The read runs on whatever scheduler the subscriber picks, because this Observable
            // sets none itself.
            val json = DataUtils.readAsset(context, "new_pickview_province.json")
            if (!TextUtils.isEmpty(json)) {
                val regionBean: RegionBean? = DataUtils.Companion.parseJson(json, RegionBean::class.java)
                // A null parse result emits no value (RxJava takes no null).
                regionBean?.let { emitter.onNext(it) }
            }
            emitter.onComplete()
        }
    }
}
