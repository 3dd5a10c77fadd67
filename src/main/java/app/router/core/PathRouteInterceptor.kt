/*
 * After the scheme and query steps, maps the name to a path using generated route tables chosen by
 * the name's first path segment.
 */
package app.router.core

import android.text.TextUtils
import com.synonor.compiler.annotation.RouteMeta
import com.synonor.router.IRouteGroup
import com.synonor.router.IRouteRoot

class PathRouteInterceptor(settings: RouteParams) : QueryRouteInterceptor(settings) {

	override fun intercept(state: Navigator) {
		super.intercept(state)
		var path: String? = settings.name
		val group = extractGroup(settings.name)
		val cache = HashMap<String, Class<*>>()
		val groupCache = HashMap<String, RouteMeta>()
		try {
			val loader = Class.forName("com.synonor.compiler.router.ARouter\$\$Root\$\$$group")
				.getConstructor().newInstance()
			(loader as IRouteRoot).loadInto(cache)
		} catch (e: ClassNotFoundException) {
			// 该分组没有生成路由表
		}
		// Only a missing root class is caught; if the group or the name has no entry, the name
		// stays as it was.
		if (cache.containsKey(group)) {
			val route = cache[group]?.getConstructor()?.newInstance() as IRouteGroup?
			route?.loadInto(groupCache)
			path = groupCache[settings.name]?.path
		}
		if (path != null) {
			settings.name = path
		}
	}

	private fun extractGroup(path: String): String? {
		if (TextUtils.isEmpty(path) || !path.startsWith("/")) return null
		return try {
			// /shop/list gives shop, while /shop (no second slash) and //x both give null.
			path.substring(1, path.indexOf("/", 1)).takeIf { !TextUtils.isEmpty(it) }
		} catch (e: Exception) {
			null
		}
	}

}
