/*
 * Records activities as they are created and drops them when they are destroyed, so the list holds
 * every activity that is still alive, in order of creation.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The app's open activities, in start order, kept by lifecycle callbacks after [init]. */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
	private val activities = ArrayList<Activity>()

	/**
	 * Activities created before this call are never recorded.
	 */
	fun init(application: Application) {
		application.registerActivityLifecycleCallbacks(this)
	}

	/** The last started activity still open, or null. */
	fun currentActivity(): Activity? = activities.lastOrNull()

	/**
	 * Matches the exact class, not subclasses, and picks the most recently created one.
	 */
	fun findActivity(cls: Class<*>): Activity? = activities.lastOrNull { it.javaClass == cls }

	/** Finishes every open activity of the class. */
	fun finishActivity(cls: Class<*>) {
		activities.filter { it.javaClass == cls }.forEach { it.finish() }
	}

	fun finishAll() {
		// finish only starts closing an activity; each one leaves the list at its onDestroy, and
		// the copy keeps that removal from disturbing the loop.
		activities.toList().forEach { it.finish() }
	}

	fun finishAllActivity() = finishAll()

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		activities.add(activity)
	}

	override fun onActivityDestroyed(activity: Activity) {
		activities.remove(activity)
	}

	override fun onActivityStarted(activity: Activity) {}
	override fun onActivityResumed(activity: Activity) {}
	override fun onActivityPaused(activity: Activity) {}
	override fun onActivityStopped(activity: Activity) {}
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	companion object {
		/**
		 * The instance is created eagerly with the class, and getInstance and get return this same
		 * object.
		 */
		@JvmField
		val instance = ActivityStack()

		@JvmStatic
		fun getInstance() = instance

		@JvmStatic
		fun get() = instance
	}
}
