package com.lanvonor.app.caa.router

import android.app.Application
import android.content.Intent
import app.common.H5Urls
import app.common.JumpRouter
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.match.activity.MatchDetailActivity
import com.lanvonor.app.caa.ui.training.CourseDetailActivity
import com.lanvonor.app.caa.ui.webview.WebViewActivity
import com.synonor.video.bean.MatchListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterCmdParserTest {
	private val app: Application = RuntimeEnvironment.getApplication()

	/**
	 * getInstance() is called first so the singleton exists before its static cmdHandle is
	 * replaced; the handle is reset for every test because a static keeps whatever an earlier test
	 * assigned.
	 */
	@org.junit.Before fun freshHandle() { RouterCmdParser.getInstance(); RouterCmdParser.cmdHandle = DefaultRouterCmdHandle(app) }

	/**
	 * Asserts that handleUrl accepted the link, returning true, and then takes the intent it
	 * queued.
	 */
	private fun open(url: String): Intent {
		assertTrue(RouterCmdParser.getInstance().handleUrl(url))
		return shadowOf(app).nextStartedActivity
	}

	@Test
	fun commandLinksAndBannerJumpsOpenTheirScreens() {
		val post = open("caaapp://postDetails?actionId=12")
		assertEquals(ImageTextArticleDetailActivity::class.java.name, post.component!!.className)
		// The actionId text "12" must arrive as an Int, since the value is compared with the Int
		// 12 from the raw extras bundle.
		assertEquals(12, post.extras!!.get("airticle_detail_content_id"))

		val live = open("caaapp://liveDetails?actionId=5")
		assertEquals(MatchDetailActivity::class.java.name, live.component!!.className)
		assertEquals(5, (live.getSerializableExtra("live_matches_detail_bean_key") as MatchListBean).id)

		val match = open("caaapp://matchDetails?actionId=7")
		assertEquals(WebViewActivity::class.java.name, match.component!!.className)
		assertEquals("赛事详情", match.getStringExtra("web_title"))
		// Only the prefix is compared because userId is appended from whoever is signed in, which
		// nothing here sets; the raceId comes from actionId 7.
		assertTrue(match.getStringExtra("web_url")!!.startsWith(H5Urls.eventDetailsUrl + "&raceId=7&userId="))

		val course = open("caaapp://trainCourseDetails?actionId=3")
		assertEquals(CourseDetailActivity::class.java.name, course.component!!.className)
		assertEquals(3, course.extras!!.getInt("EXTRA_COURSE_ID"))

		val web = open("https://news.example/a?b=1")
		assertEquals(WebViewActivity::class.java.name, web.component!!.className)
		assertEquals("https://news.example/a?b=1", web.getStringExtra("web_url"))

		// A string without a scheme is refused with false.
		assertFalse(RouterCmdParser.getInstance().handleUrl("no-scheme"))
		// The return value for an unknown caaapp host is not checked; the point is that no
		// activity is queued, as the next line asserts.
		RouterCmdParser.getInstance().handleUrl("caaapp://unknownHost?actionId=1")
		assertEquals(null, shadowOf(app).nextStartedActivity)

		// Banner type 4 with "9,-" opens the live detail, and the bean id 9 comes from the text
		// before the comma.
		JumpRouter.jump(app, 4, "9,-")
		val banner = shadowOf(app).nextStartedActivity
		assertEquals(9, (banner.getSerializableExtra("live_matches_detail_bean_key") as MatchListBean).id)
		// Banner type 1 treats the string as a web address and passes the extra argument on as the
		// page title.
		JumpRouter.jump(app, 1, "https://banner.example/", "活动")
		val page = shadowOf(app).nextStartedActivity
		assertEquals("活动", page.getStringExtra("web_title"))
		assertEquals("https://banner.example/", page.getStringExtra("web_url"))
	}
}
