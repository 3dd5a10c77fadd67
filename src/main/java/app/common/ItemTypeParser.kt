package app.common

import com.lanvonor.app.caa.ui.bean.ItemTypeBean

/** Splits a list item's comma-separated cover urls and sets its type to their count (0–3). */
object ItemTypeParser {
	@JvmStatic
	val instance: ItemTypeParser
		get() = this

	@JvmStatic
	fun parseItemTypes(coverUrls: String?, item: ItemTypeBean): MutableList<String> {
		val covers = coverUrls.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableList()
		item.setType(minOf(covers.size, ItemTypeBean.THREAD_TYPE))
		return covers
	}

	@JvmStatic
	fun getCoverUrl(coverUrls: String?, item: ItemTypeBean) = parseItemTypes(coverUrls, item)
}
