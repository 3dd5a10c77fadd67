package com.synonor.compiler.annotation

/**
 * A route's path and the class it opens, held by name so an entry resolves once its class is in
 * the app; [destination] is null until then.
 */
class RouteMeta(val path: String, val className: String) {
	val destination: Class<*>?
		get() = try {
			Class.forName(className)
		} catch (e: ClassNotFoundException) {
			null
		}

	companion object {
		@JvmStatic
		fun put(atlas: MutableMap<String, RouteMeta>, path: String, className: String) {
			atlas[path] = RouteMeta(path, className)
		}
	}
}
