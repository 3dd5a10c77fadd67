/*
 * The shared contract for region loaders, each returning an Observable of parsed region data.
 */
package app.pickview.region

import android.content.Context
import com.synonor.pickview.city.RegionBean
import io.reactivex.Observable

interface RegionSource {
    fun load(context: Context): Observable<RegionBean?>?
}
