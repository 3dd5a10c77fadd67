/*
 * Each entry point builds a new Navigator without launch flags, with the given context or null,
 * and routes the path with an optional bundle; startWithContext discards the result.
 */
package app.router.core

import android.content.Context
import android.os.Bundle

object Router {

	fun newState(context: Context?) = Navigator(context)

	fun navigateInContext(context: Context?, path: String): Any? {
		return newState(context).navigateTo(path)
	}

	fun navigate(path: String): Any? {
		return newState(null).navigateTo(path)
	}

	fun navigate(context: Context?, path: String, bundle: Bundle? = null): Any? = newState(context).navigateTo(path, bundle)

	fun navigateWithBundle(path: String, bundle: Bundle? = null): Any? = newState(null).navigateTo(path, bundle)

	fun startWithContext(context: Context?, path: String, bundle: Bundle? = null) {
		newState(context).navigateTo(path, bundle)
	}

}
