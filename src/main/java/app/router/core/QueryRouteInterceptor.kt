/*
 * Once the scheme step has set uri, replaces the name with the uri path and adds the query
 * parameters to the bundle.
 */
package app.router.core

import android.net.Uri
import androidx.core.os.bundleOf

open class QueryRouteInterceptor(settings: RouteParams) : SchemeRouteInterceptor(settings) {
	override fun intercept(state: Navigator) {
		super.intercept(state)
		val uri = settings.uri
		if (uri != null) {
			val scheme = uri.scheme
			if (scheme.isNullOrEmpty()) return
			val collect = arrayListOf<Pair<String, String?>>()
			uri.path?.let {
				settings.name = it
				for (parameterName in uri.queryParameterNames) {
					val value = uri.getQueryParameter(parameterName)
					collect.add(Pair(parameterName, value))
				}
				// query参数在前，原有bundle的同名参数覆盖它们
				val bundle = bundleOf(*(collect.toTypedArray()))
				bundle.putAll(settings.bundle)
				settings.bundle = bundle
			}

		}
	}
}
