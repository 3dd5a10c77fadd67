/*
 * One shared navigator makes a new Postcard for each path. The Postcard gathers extras in its own
 * Bundle, then passes the path and bundle to a new Router state when navigation is called.
 */
package navigation

import android.content.Context
import android.os.Bundle
import app.router.core.Router

/**
 * The builder form of the app's router: getInstance().build(path).navigation(context) goes through
 * app.router.core.Router.
 */
class RouteNavigator private constructor() {

	fun build(path: String) = Postcard(path)

	class Postcard(private val path: String) {
		private val bundle = Bundle()

		fun with(extras: Bundle?) = apply { extras?.let { bundle.putAll(it) } }

		fun navigation(context: Context?): Any? = Router.newState(context).navigateTo(path, bundle)
	}

	companion object {
		private val instance = RouteNavigator()

		@JvmStatic
		fun getInstance() = instance
	}
}
