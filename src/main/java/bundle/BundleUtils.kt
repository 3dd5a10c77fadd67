/*
 * Each operation has two names: build and of both pass their pairs to bundleOf, while newBundle
 * and create both return an empty Bundle.
 */
package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds Bundles from key-value pairs. */
object BundleUtils {
	@JvmStatic
	fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

	@JvmStatic
	fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

	@JvmStatic
	fun newBundle() = Bundle()

	@JvmStatic
	fun create() = Bundle()
}
