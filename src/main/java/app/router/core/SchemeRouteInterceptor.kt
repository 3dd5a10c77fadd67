package app.router.core

import android.net.Uri

open class SchemeRouteInterceptor(settings: RouteParams) : Route2(settings) {
	private val scheme = "router://"
	private val host = "host.example"

	override fun intercept(state: Navigator) {
		if (Uri.parse(settings.name).scheme == null) {
			settings.uri = Uri.parse(scheme + host + settings.name)
		}
	}
}
