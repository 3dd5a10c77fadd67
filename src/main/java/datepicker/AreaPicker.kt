package datepicker

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.pickview.region.AssetRegionSource
import app.pickview.region.RegionSource
import com.synonor.pickview.city.Region
import io.reactivex.schedulers.Schedulers

/**
 * Province / city / district picker over the region tree of a [RegionSource]. The tree is loaded
 * in the background by [init]; a lookup before it has arrived reads the source directly.
 * Names are shown and joined as "province/city/district".
 */
class AreaPicker private constructor(private val source: RegionSource, context: Context) {
	private val appContext = context.applicationContext ?: context

	@Volatile
	private var regions: List<Region>? = null

	private fun load() {
		source.load(appContext)?.subscribeOn(Schedulers.io())?.subscribe({ bean ->
			regions = bean?.full ?: bean?.last
		}, { it.printStackTrace() })
	}

	private fun tree(): List<Region> = regions ?: try {
		source.load(appContext)?.blockingFirst(null)?.let { it.full ?: it.last }
	} catch (e: Exception) {
		null
	}?.also { regions = it } ?: emptyList()

	private fun path(provinceCode: String?, cityCode: String?, districtCode: String?): List<Region?> {
		val province = tree().firstOrNull { it.code == provinceCode }
		val city = province?.subRegions?.firstOrNull { it.code == cityCode }
		val district = city?.subRegions?.firstOrNull { it.code == districtCode }
		return listOf(province, city, district)
	}

	/** The names of the codes joined by "/", skipping those not found; empty if none is. */
	fun getAreaName(provinceCode: String?, cityCode: String?, districtCode: String?): String =
		path(provinceCode, cityCode, districtCode).mapNotNull { it?.name }.joinToString("/")

	fun getAddress(provinceCode: String?, cityCode: String?, districtCode: String?) = getAreaName(provinceCode, cityCode, districtCode)

	fun formatAddress(provinceCode: String?, cityCode: String?, districtCode: String?) = getAreaName(provinceCode, cityCode, districtCode)

	fun getAreaText(provinceCode: String?, cityCode: String?, districtCode: String?) = getAreaName(provinceCode, cityCode, districtCode)

	/** Hands the names of the codes (null where not found) to [callback]. */
	fun setDefaultArea(
		provinceCode: String?, cityCode: String?, districtCode: String?,
		callback: (String?, String?, String?) -> Unit
	) {
		val (province, city, district) = path(provinceCode, cityCode, districtCode)
		callback(province?.name, city?.name, district?.name)
	}

	/**
	 * Asks for a province, then a city, then a district; [callback] gets the joined names and the
	 * three codes (a level without children ends the choice, its lower codes null).
	 */
	fun show(activity: Activity, callback: (String?, String?, String?, String?) -> Unit) = show(activity, null, callback)

	/** As [show], with a title over the lists. */
	fun show(activity: Activity, title: String?, callback: (String?, String?, String?, String?) -> Unit) {
		choose(activity, title, tree(), emptyList(), callback)
	}

	private fun choose(activity: Activity, title: String?, options: List<Region>, chosen: List<Region>, callback: (String?, String?, String?, String?) -> Unit) {
		if (options.isEmpty() || chosen.size == 3) {
			if (chosen.isNotEmpty()) {
				callback(chosen.joinToString("/") { it.name.orEmpty() }, chosen.getOrNull(0)?.code, chosen.getOrNull(1)?.code, chosen.getOrNull(2)?.code)
			}
			return
		}
		AlertDialog.Builder(activity)
			.setTitle(title)
			.setItems(options.map { it.name.orEmpty() }.toTypedArray()) { _, which ->
				val region = options[which]
				choose(activity, title, region.subRegions.orEmpty(), chosen + region, callback)
			}
			.setNegativeButton(android.R.string.cancel, null)
			.show()
	}

	companion object {
		@Volatile
		private var instance: AreaPicker? = null

		/** Sets the region source and starts loading its tree. */
		@JvmStatic
		fun init(source: RegionSource, context: Context) {
			instance = AreaPicker(source, context).also { it.load() }
		}

		/** The picker; without [init] it reads the bundled asset. */
		@JvmStatic
		fun getInstance(context: Context?): AreaPicker? = instance
			?: context?.let { AreaPicker(AssetRegionSource(), it).also { picker -> instance = picker } }

		@JvmStatic
		operator fun get(context: Context?) = getInstance(context)

		@JvmStatic
		fun from(context: Context?) = getInstance(context)
	}
}
