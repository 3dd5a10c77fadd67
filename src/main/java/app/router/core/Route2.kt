/*
 * Base route: interceptors edit settings in place and may set result.
 */
package app.router.core

abstract class Route2(val settings: RouteParams) {
	var result: Any? = null
	abstract fun intercept(state: Navigator)
}
