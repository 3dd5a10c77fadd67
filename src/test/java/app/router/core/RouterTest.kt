/*
 * Checks path routing through Router and RouteNavigator for an activity path, a provider path and
 * unknown paths. Screen and Service are the targets reached under /rtest. setUp hands the
 * application to ApplicationHolder before each test, so calls without a context can start
 * activities from it. Started intents are read from the shadow of whichever activity or
 * application started them.
 */
package app.router.core

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.facade.template.IProvider
import navigation.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import app.util.ApplicationHolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterTest {
	class Screen : Activity()

	class Service : IProvider {
		/**
		 * Counts init calls so the test can show that a provider is initialised only once.
		 */
		var inits = 0
		override fun init(context: Context?) {
			inits++
		}
	}

	private val app: Application = RuntimeEnvironment.getApplication()

	@Before
	fun setUp() = ApplicationHolder.init(app)

	@Test
	fun pathOpensItsActivityWithBundleAndQuery() {
		val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
		// An activity path returns null. Both the query and the bundle become extras, and for the
		// shared key id the intent carries the bundle's value.
		assertNull(Router.navigate(activity, "/rtest/screen?from=query&id=1", bundleOf("id" to "bundle")))
		val intent = shadowOf(activity).nextStartedActivity
		assertEquals(Screen::class.java.name, intent.component?.className)
		assertEquals("query", intent.getStringExtra("from"))
		assertEquals("bundle", intent.getStringExtra("id"))
	}

	@Test
	fun builderFormAndNoContextReachTheSameRouter() {
		// With a null context the start goes through the application, so the intent is read from
		// the application's shadow.
		RouteNavigator.getInstance().build("/rtest/screen").navigation(null)
		val intent = shadowOf(app).nextStartedActivity
		assertEquals(Screen::class.java.name, intent.component?.className)
	}

	@Test
	fun providerIsMadeAndInitedOnce() {
		val first = Router.navigate("/rtest/service") as Service
		// navigate without a context and navigateInContext return the same instance, and init ran
		// once across both calls.
		assertSame(first, Router.navigateInContext(app, "/rtest/service"))
		assertEquals(1, first.inits)
	}

	@Test
	fun unknownPathsGiveNullAndStartNothing() {
		// An unknown path in a known group, an unknown group, and /rtest/later all return null,
		// and no activity is started by any of them.
		assertNull(Router.navigate(app, "/rtest/missing"))
		assertNull(Router.navigate(app, "/nogroup/screen"))
		assertNull(Router.navigate(app, "/rtest/later"))
		assertNull(shadowOf(app).nextStartedActivity)
	}
}
