/*
 * Runs one navigation: createRoute turns a name and bundle into an ARouterRoute, and dispatch
 * passes it through a RouteExecution and returns whatever its result holds.
 */
package app.router.core

import android.content.Context
import android.os.Bundle
import com.synonor.router.navigator.ARouterRoute

class Navigator(var context: Context?, flags: Int? = null) {

	/** 启动标记，未指定时为-1 */
	var launchFlags = flags ?: -1

	fun execute(execution: RouteExecution) = execution.proceed()

	fun createRoute(name: String, bundle: Bundle?): Route2 {
		// A null bundle falls back to the empty Bundle that RouteParams creates by default.
		val params = if (bundle == null) RouteParams(name) else RouteParams(name, bundle)
		return ARouterRoute(params)
	}

	/**
	 * 执行路由并返回其结果
	 */
	fun dispatch(route: Route2): Any? = route.apply { execute(RouteExecution(this@Navigator, this@apply)) }.result

	fun navigateTo(name: String, bundle: Bundle? = null): Any? = dispatch(createRoute(name, bundle))

}
