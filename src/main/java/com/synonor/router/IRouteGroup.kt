package com.synonor.router

import com.synonor.compiler.annotation.RouteMeta

/** Route group table: path to its route meta. */
interface IRouteGroup {
	fun loadInto(atlas: MutableMap<String, RouteMeta>)
}
