/*
 * Tests profile editing and the author home page against the stub server under Robolectric. login
 * binds a fresh server token to a seeded account, and accountType selects personal or organization
 * views. Robolectric only records launched activities, so the tests build each launched screen
 * from its intent and hand results back with receiveResult. Saved values are checked by reading
 * the account record on the server. waitFor pumps the main looper and treats exceptions as not yet
 * ready.
 */
package com.lanvonor.app.caa.ui.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.account.AgreementConfig
import app.fragment.CommentFragment
import app.fragment.ReleaseListFragment
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.article.ImageTextArticleDetailActivity
import com.lanvonor.app.caa.ui.my.activity.AccountMainActivity
import com.lanvonor.app.caa.ui.my.activity.EditInformationActivity
import com.lanvonor.app.caa.ui.my.activity.EditInformationInputActivity
import com.lanvonor.app.caa.ui.my.fragment.TeamFragment
import com.synonor.account.activity.SetPhoneNumActivity
import com.synonor.authentication.activity.ApplyCertificationActivity
import com.synonor.router.model.login.LongMarchUserBean
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import stubserver.Store.str
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun account(id: String) = synchronized(server.store) { server.store.byField("account", "accountId", id) }

    /** accountType 0 personal, 1 organization. */
    private fun login(id: String, type: Int) {
        // account(id) returns the seeded record, or null when the id is absent; the token is
        // issued for it.
        val token = synchronized(server.store) { server.store.newToken(account(id)) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = id }
            accountType = type
        })
    }

    /**
     * Up to 400 rounds of 25 ms, treating an exception from cond as false.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(cond).getOrDefault(false)) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /** FileProvider keeps the roots of the first test's temporary dirs: forget them so later tests get their own. */
    @After
    fun forgetFileRoots() = FileProvider::class.java.getDeclaredField("sCache").let { it.isAccessible = true; (it.get(null) as HashMap<*, *>).clear() }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun nicknameAndGenderSavedShowOnReloadAndPhoneOpensChange() {
        login("10001", 0)
        val a = Robolectric.buildActivity(EditInformationActivity::class.java).setup().get()
        // The seeded account shows nickname 测试用户 and gender 男.
        waitFor("profile") { a.text(R.id.tv_name) == "测试用户" && a.text(R.id.tv_sex) == "男" }

        a.findViewById<View>(R.id.tv_name_title).performClick()
        // The name row opens the input screen for a result, and the test builds that screen from
        // the same intent.
        val req = shadowOf(a).nextStartedActivityForResult
        val input = Robolectric.buildActivity(EditInformationInputActivity::class.java, req.intent).setup().get()
        assertEquals("测试用户", input.text(R.id.etContainer))
        val field = input.findViewById<EditText>(R.id.etContainer)
        // Whitespace alone is rejected with a toast, and the screen stays open.
        field.setText("  ")
        input.findViewById<View>(R.id.tvRightText).performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertFalse(input.isFinishing)
        field.setText("飞行者")
        input.findViewById<View>(R.id.tvRightText).performClick()
        // A valid name is sent to the server; the input screen finishes only after saving.
        waitFor("nickname saved") { input.isFinishing }
        // Hands the input screen's result code back to the profile screen by hand.
        shadowOf(a).receiveResult(req.intent, shadowOf(input).resultCode, null)

        a.findViewById<View>(R.id.tv_sex_title).performClick()
        val bar = a.findViewById<ViewGroup>(R.id.rv_topbar)
        ((bar.parent as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0).let { (it as NumberPicker).value = 1 }
        // The top bar's last child confirms the choice.
        bar.getChildAt(bar.childCount - 1).performClick()
        waitFor("gender saved") { account("10001").get("accountGender").asInt == 2 }
        assertEquals("飞行者", str(account("10001"), "accountNick"))

        // A fresh screen instance loads from the server, so the names it shows prove persistence.
        val b = Robolectric.buildActivity(EditInformationActivity::class.java).setup().get()
        waitFor("reloaded") { b.text(R.id.tv_name) == "飞行者" && b.text(R.id.tv_sex) == "女" }
        b.findViewById<View>(R.id.tv_account_title).performClick()
        // Confirming the dialog from the account row opens the phone-number change screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(SetPhoneNumActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun avatarPickedCroppedUploadedAndSaved() {
        login("10001", 0)
        // Granted up front, so choosing the gallery does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = Robolectric.buildActivity(EditInformationActivity::class.java).setup().get()
        waitFor("profile") { a.text(R.id.tv_name).isNotEmpty() }
        a.findViewById<View>(R.id.iv_header).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val options = sheet.findViewById<ViewGroup>(R.id.options_ll)
        (0 until options.childCount).map { options.getChildAt(it) }.first { (it as? TextView)?.text == "从相册中选择图片" }.performClick()
        // Runs the work posted by the tap, so the pick intent has been started.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        // The picked image then goes to UCrop for a result; the test itself writes the crop output
        // at the URI UCrop was given.
        val crop = shadowOf(a).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(out.path!!).writeBytes(byteArrayOf(9, 8, 7, 6, 5))
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        waitFor("avatar saved") { str(account("10001"), "accountIcon")?.isNotEmpty() == true }
        val icon = str(account("10001"), "accountIcon")!!
        val file = server.store.byField("upload", "path", icon.removePrefix(server.baseUrl()))
        // "CQgHBgU=" is the Base64 of bytes 9,8,7,6,5, so the uploaded data is the cropped file,
        // not the picked one.
        assertEquals("CQgHBgU=", str(file, "data"))
    }

    @Test
    fun organizationLoginShowsItsOrganization() {
        // Account 20001 as organization type, so the profile shows a team fragment.
        login("20001", 1)
        val a = Robolectric.buildActivity(EditInformationActivity::class.java).setup().get()
        val team = a.supportFragmentManager.fragments.filterIsInstance<TeamFragment>().single()
        waitFor("organization row") { team.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = team.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("测试机构", row.findViewById<TextView>(R.id.tv_company_name).text.toString())
        // The owner label is followed by four spaces and then the owner's name.
        assertEquals("企业主    王五", row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        // Exactly one organization row.
        assertEquals(1, team.adapter.data.size)
    }

    @Test
    fun authorHomePageFromArticleWithTabsAndOwnPageLinks() {
        login("10001", 0)
        // A comment by user 20001 gives the author page's comments tab an entry.
        synchronized(server.store) { server.store.insert("comment", Store.rec("userId", "20001", "contentId", "1", "commentContent", "赛事组织得很好", "createTime", "2024-01-06 10:00:00")) }
        ImageTextArticleDetailActivity.launch(app, 1)
        val detail = Robolectric.buildActivity(ImageTextArticleDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("article") { detail.text(R.id.tvAirticleTitle) == "田径资讯第1期" }
        // The header image on article 1 opens its author's page, which shows the organization
        // name.
        detail.findViewById<View>(R.id.ivHeaderImg).performClick()
        val home = Robolectric.buildActivity(AccountMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("author") { home.text(R.id.tv_name) == "测试机构" }
        // With no introduction a placeholder shows, and the edit button is hidden on someone
        // else's page.
        assertEquals("暂无简介", home.text(R.id.tv_introduction))
        assertEquals("认证:会员", home.text(R.id.tv_identify))
        assertEquals(View.GONE, home.findViewById<View>(R.id.tv_edit).visibility)
        val releases = home.supportFragmentManager.fragments.filterIsInstance<ReleaseListFragment>().single()
        waitFor("releases") { releases.adapter.data.size >= 5 }
        // Titles are trimmed and filtered to the series; the first five must be issues 1, 3, 5, 7
        // and 9 in that order.
        assertEquals(listOf("田径资讯第1期", "田径资讯第3期", "田径资讯第5期", "田径资讯第7期", "田径资讯第9期"), releases.adapter.data.map { it.title.trim() }.filter { it.contains("田径资讯") }.take(5))
        // Switching to the second tab creates the CommentFragment, which then loads the comments.
        home.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val comments = home.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().single()
        waitFor("comments") { comments.adapter.data.isNotEmpty() }
        assertEquals("赛事组织得很好", comments.adapter.data[0].commentContent)

        // Started without an author id, the page shows the logged-in user's own profile with the
        // edit button visible.
        AccountMainActivity.start(app)
        val own = Robolectric.buildActivity(AccountMainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("own page") { own.findViewById<View>(R.id.tv_edit).visibility == View.VISIBLE }
        assertEquals("编辑资料", own.text(R.id.tv_edit))
        own.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals(EditInformationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        own.findViewById<View>(R.id.tv_apply_certification).performClick()
        assertEquals(ApplyCertificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
