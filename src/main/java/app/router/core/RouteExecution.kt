/*
 * proceed hands the stored navigator to the route's intercept.
 */
package app.router.core

class RouteExecution(private var state: Navigator, private val route: Route2) {
	fun proceed() {
		route.intercept(state)
	}

}
