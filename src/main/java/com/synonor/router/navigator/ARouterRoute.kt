package com.synonor.router.navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import app.router.core.Navigator
import app.router.core.PathRouteInterceptor
import app.router.core.Route2
import app.router.core.RouteParams
import app.util.ApplicationHolder
import com.alibaba.android.arouter.facade.template.IProvider
import com.synonor.compiler.annotation.RouteMeta
import com.synonor.router.IRouteGroup
import com.synonor.router.IRouteRoot

/**
 * The last step: after scheme, query and path steps, opens the route's class. An activity is
 * started with the bundle (result null); a provider is made and init'ed once, and is the result.
 * An unknown path, or one whose class is not in the app, gives null.
 */
class ARouterRoute(settings: RouteParams) : Route2(settings) {

	override fun intercept(state: Navigator) {
		PathRouteInterceptor(settings).intercept(state)
		val destination = find(settings.name)?.destination
		if (destination == null) {
			Log.w("Router", "no route for ${settings.name}")
			return
		}
		val context: Context = state.context ?: ApplicationHolder.getContext()
		if (IProvider::class.java.isAssignableFrom(destination)) {
			result = providers.getOrPut(destination) {
				(destination.getConstructor().newInstance() as IProvider).also { it.init(context) }
			}
		} else if (Activity::class.java.isAssignableFrom(destination)) {
			val intent = Intent(context, destination).putExtras(settings.bundle)
			if (state.launchFlags != -1) intent.flags = state.launchFlags
			if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}

	companion object {
		private val providers = HashMap<Class<*>, IProvider>()

		/** The route meta of a path from its group's table, null if none. */
		fun find(path: String): RouteMeta? {
			val group = path.split("/").getOrNull(1)?.takeIf { path.startsWith("/") && it.isNotEmpty() } ?: return null
			val roots = HashMap<String, Class<*>>()
			try {
				(Class.forName("com.synonor.compiler.router.ARouter\$\$Root\$\$$group").getConstructor().newInstance() as IRouteRoot).loadInto(roots)
			} catch (e: ClassNotFoundException) {
				return null
			}
			val atlas = HashMap<String, RouteMeta>()
			(roots[group]?.getConstructor()?.newInstance() as IRouteGroup?)?.loadInto(atlas)
			return atlas[path]
		}
	}
}
