package com.synonor.router

/** Route root: names the table class of each group. */
interface IRouteRoot {
	fun loadInto(routes: MutableMap<String, Class<*>>)
}
