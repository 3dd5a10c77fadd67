/*
 * Walks the training flows against a stub server that is started for the class and stopped after
 * it. The flows are the course list, course detail, the sign-up form with its company, coaches and
 * free quota, the coach and athlete forms, the registration detail and the list of one's own
 * registrations. Every test starts logged in as account 10001 with empty courseGroup and
 * groupMember tables. group() seeds a registration group with a chosen audit state and members,
 * and results are read back through db() and groupRow(). As the tests use them, audit state 0 is a
 * draft, 1 under review, 2 rejected and 4 accepted.
 */
package com.lanvonor.app.caa.ui.training

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.account.AgreementConfig
import app.dialog2.CourseFreeDialog
import app.training.list.AllCourseFragment
import com.google.gson.JsonObject
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.Member
import com.lanvonor.app.caa.ui.membership.AllCoursesActivity
import com.lanvonor.app.caa.ui.training.fragment.MyRegistrationCourseFragment
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.synonor.router.model.login.LongMarchUserBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class TrainingFlowTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = StubServer.start(0)
            System.setProperty("caa.server", server.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    private val store get() = server.store

    @Before
    fun setUp() {
        // Finds the seeded account by phone and issues a fresh token for it. Only the token and
        // account id 10001 go into the login, and group() uses that same id as the group's userId.
        val token = db { newToken(byField("account", "accountPhone", "13800000000")) }
        AgreementConfig.login(LongMarchUserBean().apply {
            this.token = token
            accountInfo = LongMarchUserBean.AccountInfo().apply { accountId = "10001" }
        })
        // Clearing both tables leaves no groups or members from earlier tests, while the course
        // table stays as seeded.
        db { table("courseGroup").clear(); table("groupMember").clear() }
    }

    /**
     * Runs the block on the store while holding its lock, because the stub server reads and writes
     * the same store from its request threads. Returns the block's result.
     */
    private fun <T> db(block: Store.() -> T): T = synchronized(store) { store.block() }

    /** Idles the main looper until the condition holds (network answers come from other threads). */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // Tries up to 300 times with 20 ms sleeps, about six seconds plus idle time. Unlike the
        // polls in the other tests, a condition that throws here fails the test at once.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Builds the screen from an explicit intent carrying the optional extras and runs it through
     * create, start and resume.
     */
    private inline fun <reified A : Activity> open(extras: android.os.Bundle? = null): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun next(a: Activity) = shadowOf(a).nextStartedActivity

    /**
     * Inserts a group for course 1 and user 10001 with the given audit state and a fixed company.
     * Its groupId is a "1" followed by the store's id padded to five digits, so id 7 gives
     * "100007". Each person becomes an unselected groupMember with costType 0 and signUpId
     * "<groupId>-<index>", and the groupId is returned.
     */
    private fun group(auditState: Int, vararg people: Pair<String, String>): String = db {
        val g = insert("courseGroup", Store.rec("courseId", 1, "userId", "10001", "auditState", auditState, "auditImg", "",
            "auditRemark", "", "imageArr", listOf("files/form.png"), "createTime", Store.now(), "company",
            Store.rec("companyName", "北京体校", "provinceId", "110000", "cityId", "110100", "districtId", "110101", "address", "1号")))
        val gid = "1" + "%05d".format(g.get("id").asInt)
        // groupRow() and the screens look the group up by this field.
        g.addProperty("groupId", gid)
        people.forEachIndexed { i, (type, name) ->
            insert("groupMember", Store.rec("signUpId", "$gid-$i", "groupId", gid, "memberType", type, "name", name,
                "idCard", "11010519491231002X", "isSelect", false, "costType", 0))
        }
        gid
    }

    private fun groupRow(gid: String): JsonObject? = db { byField("courseGroup", "groupId", gid) }

    private fun rv(a: Activity, id: Int): RecyclerView = a.findViewById(id)

    private fun row(list: RecyclerView, row: Int): View {
        // Measures and lays out the list at 1080 by 4000 pixels so its rows get view holders.
        // Without the layout the lookup gives null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(row)!!.itemView
    }

    private fun clickChild(list: RecyclerView, row: Int, id: Int) = row(list, row).findViewById<View>(id).performClick()

    /** Turns the open option picker's first wheel to [index] and presses its confirm button. */
    private fun pick(a: Activity, index: Int, second: Int = 0, third: Int = 0) {
        // The picker's top bar holds the confirm button as its third child, and the wheels sit in
        // the second child of the bar's parent.
        val bar = a.findViewById<ViewGroup>(R.id.rv_topbar)
        val wheels = (bar.parent as ViewGroup).getChildAt(1) as ViewGroup
        // Sets up to three wheels in order; a child that isn't a NumberPicker is skipped.
        listOf(index, second, third).forEachIndexed { i, v ->
            (wheels.getChildAt(i) as? NumberPicker)?.value = v
        }
        bar.getChildAt(2).performClick()
    }

    /**
     * Presses tv_ok on the latest dialog, then runs the main looper so the confirmed action goes
     * out.
     */
    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun allCoursesListOpensDetail() {
        val a = open<AllCoursesActivity>()
        waitFor("fragment") { a.supportFragmentManager.fragments.isNotEmpty() }
        val page = a.supportFragmentManager.fragments.first() as AllCourseFragment
        waitFor("courses") { page.adapter.data.size == 3 }
        // the open course's sign-up ends in 5 days (it starts in 10)
        val open = page.adapter.data.indexOfFirst { it.signState == 2 }
        assertEquals("(5天后截止)", row(page.recyclerView, open).findViewById<TextView>(R.id.tv_end_days).text.toString())
        row(page.recyclerView, 0).performClick()
        val started = next(a)
        assertEquals(CourseDetailActivity::class.java.name, started.component!!.className)
        // The detail screen gets the course id as EXTRA_COURSE_ID; -1 would mean the extra is
        // missing.
        assertEquals(page.adapter.data[0].courseId, started.getIntExtra("EXTRA_COURSE_ID", -1))
    }

    @Test
    fun courseDetailShowsStateSharesAndSignsUp() {
        val a = open<CourseDetailActivity>(bundleOf("EXTRA_COURSE_ID" to 1))
        val name = a.findViewById<TextView>(R.id.tv_course_name)
        waitFor("detail") { name.text.toString() == "教练员培训班1" }
        val signUp = a.findViewById<TextView>(R.id.tv_sign_up)
        // With no group for course 1, the button offers plain sign-up and opens the sign-up form.
        assertEquals(a.getString(R.string.sign_up), signUp.text.toString())
        signUp.performClick()
        assertEquals(CourseSignUpActivity::class.java.name, next(a).component!!.className)
        // share opens the share sheet
        a.findViewById<View>(R.id.ivRightBt).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ShareBottomDialog)
        // with a submitted group the button opens its registration detail
        val gid = group(1)
        // A fresh detail screen is opened because the first one loaded before the group existed.
        val again = open<CourseDetailActivity>(bundleOf("EXTRA_COURSE_ID" to 1))
        waitFor("detail again") { again.findViewById<TextView>(R.id.tv_course_name).text.isNotEmpty() }
        again.findViewById<View>(R.id.tv_sign_up).performClick()
        val started = next(again)
        assertEquals(CourseRegistrationDetailActivity::class.java.name, started.component!!.className)
        // The registration detail must receive the id that group(1) returned.
        assertEquals(gid, started.getStringExtra("EXTRA_GROUP_ID"))
        // a course not yet open can't be signed up for
        val b = open<CourseDetailActivity>(bundleOf("EXTRA_COURSE_ID" to 2))
        waitFor("detail 2") { b.findViewById<TextView>(R.id.tv_sign_up).text.toString() == b.getString(R.string.not_open) }
        // A course that isn't open shows the not-open label, and its button can't be clicked.
        assertFalse(b.findViewById<TextView>(R.id.tv_sign_up).isClickable)
    }

    @Test
    fun signUpFormCompanyCoachesQuotaAndSubmit() {
        val blank = open<CourseSignUpActivity>(bundleOf("EXTRA_COURSE_ID" to 1))
        waitFor("blank detail") { blank.findViewById<View>(R.id.cl_company_information).isShown }
        blank.findViewById<View>(R.id.tv_coach_add).performClick()
        // Adding a coach before any company exists only raises the add-company toast.
        assertEquals("请添加单位信息", ShadowToast.getTextOfLatestToast())
        blank.findViewById<View>(R.id.tv_company_add).performClick()
        assertEquals(CourseCompanyInfoActivity::class.java.name, next(blank).component!!.className)

        // company form: required fields, region from the asset's list, saved on the server
        val company = open<CourseCompanyInfoActivity>(bundleOf("EXTRA_COURSE_ID" to 1))
        company.findViewById<EditText>(R.id.et_company_info).setText("北京体校")
        company.findViewById<View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving with only the company name filled in creates no group.
        assertTrue(db { table("courseGroup").isEmpty() })
        company.findViewById<View>(R.id.tv_company_location).performClick()
        // Wheels 0, 0 and 1 give the district shown as "北京市北京市西城区", which is stored with
        // districtId 110102.
        pick(company, 0, 0, 1)
        assertEquals("北京市北京市西城区", company.findViewById<TextView>(R.id.tv_company_location).text.toString())
        company.findViewById<EditText>(R.id.et_company_address_detail).setText("体育路1号")
        company.findViewById<View>(R.id.tv_save).performClick()
        // The company screen finishing is taken as the sign that the group was saved.
        waitFor("group saved") { company.isFinishing }
        val g = db { table("courseGroup").single() }
        val gid = Store.str(g, "groupId")
        assertEquals("110102", Store.str(g.getAsJsonObject("company"), "districtId"))

        // three coaches against a free quota of two
        db { (0..2).forEach { insert("groupMember", Store.rec("signUpId", "c$it", "groupId", gid, "memberType", "COACH", "name", "教练$it", "idCard", "11010519491231002X", "isSelect", false, "costType", 0)) } }
        // turned while the quota notice shows, the rebuilt notice (no text, no answer) closes;
        // closing the notice leaves the extra coach unpicked
        val probeRun = Robolectric.buildActivity(CourseSignUpActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CourseSignUpActivity::class.java).putExtras(bundleOf("EXTRA_COURSE_ID" to 1))).setup()
        // Waits for three coach rows, then ticks each one, idling after every tick so the quota
        // notice raised by the third can appear.
        fun pickThree(): CourseSignUpActivity = probeRun.get().also { probe ->
            waitFor("coaches") { probe.findViewById<RecyclerView?>(R.id.rv_course_coach)?.adapter?.itemCount == 3 }
            (0..2).forEach { clickChild(rv(probe, R.id.rv_course_coach), it, R.id.cb_course_coach); shadowOf(Looper.getMainLooper()).idle() }
        }
        pickThree()
        probeRun.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation, no CourseFreeDialog fragment is left.
        assertTrue(probeRun.get().supportFragmentManager.fragments.none { it is CourseFreeDialog })
        val probe = pickThree()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_close).performClick()
        assertEquals(View.GONE, row(rv(probe, R.id.rv_course_coach), 2).findViewById<View>(R.id.tv_course_own_expense).visibility)
        // A fresh form must show the company name and the full address saved above.
        val form = open<CourseSignUpActivity>(bundleOf("EXTRA_COURSE_ID" to 1))
        waitFor("coaches") { form.findViewById<RecyclerView?>(R.id.rv_course_coach)?.adapter?.itemCount == 3 }
        assertEquals("北京体校", form.findViewById<TextView>(R.id.tv_company_name).text.toString())
        assertEquals("北京市北京市西城区体育路1号", form.findViewById<TextView>(R.id.tv_company_address).text.toString())
        val coaches = rv(form, R.id.rv_course_coach)
        (0..2).forEach { clickChild(coaches, it, R.id.cb_course_coach); shadowOf(Looper.getMainLooper()).idle() }
        val notice = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content)
        // The notice names a free quota of 2 and says that people beyond it pay for themselves.
        assertEquals("限免配额2人，超编人员需自费。", notice.text.toString())
        notice.rootView.findViewById<View>(R.id.tv_continue_add).performClick()
        // Continuing keeps the third coach and marks that row as self-paid.
        assertEquals(View.VISIBLE, row(coaches, 2).findViewById<View>(R.id.tv_course_own_expense).visibility)
        form.findViewById<View>(R.id.tv_commit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting raises one more dialog, whose continue button confirms the submission.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue_add).performClick()
        waitFor("submitted") { db { Store.str(groupRow(gid), "auditState") } == "1" }
        // Maps each selected member's signUpId to its costType. The two coaches inside the quota
        // stay 0, and the third, c2, gets 1.
        val chosen = db { where("groupMember") { it.get("isSelect").asBoolean }.associate { Store.str(it, "signUpId") to it.get("costType").asInt } }
        assertEquals(mapOf("c0" to 0, "c1" to 0, "c2" to 1), chosen)
        waitFor("success screen") { next(form)?.component?.className == CourseSignUpSuccessActivity::class.java.name }
    }

    @Test
    fun quotaRulesOfAChargedCourse() {
        // course is the store's row for course 1. The finally block puts totalNum and costType
        // back to 10 and 2 even when an assertion fails, because the store lasts for the whole
        // class.
        val course = db { byField("course", "courseId", "1") }
        try {
            // A totalNum of 1 with costType 1 gives a charged course with a single place.
            db { course.addProperty("totalNum", 1); course.addProperty("costType", 1) }
            val a = open<CourseRegistrationDetailActivity>(bundleOf("EXTRA_GROUP_ID" to group(2, "COACH" to "甲", "COACH" to "乙")))
            waitFor("coaches") { rv(a, R.id.rv_course_coach).adapter!!.itemCount == 2 }
            val coaches = rv(a, R.id.rv_course_coach)
            clickChild(coaches, 0, R.id.cb_course_coach)
            // a charged course has no free places: the pick is self-paid
            assertEquals(View.VISIBLE, row(coaches, 0).findViewById<View>(R.id.tv_course_own_expense).visibility)
            clickChild(coaches, 1, R.id.cb_course_coach)
            // With its one place taken, a second pick only raises the full toast.
            assertEquals("名额已满", ShadowToast.getTextOfLatestToast())
            // someone already accepted in another group can't be picked again
            val other = group(4)
            // A selected coach with the same ID card number, in a group in state 4.
            db { insert("groupMember", Store.rec("signUpId", "x", "groupId", other, "memberType", "COACH", "idCard", "11010519491231002X", "isSelect", true, "costType", 0)) }
            val b = open<CourseRegistrationDetailActivity>(bundleOf("EXTRA_GROUP_ID" to group(2, "COACH" to "丙")))
            waitFor("coach") { rv(b, R.id.rv_course_coach).adapter!!.itemCount == 1 }
            clickChild(rv(b, R.id.rv_course_coach), 0, R.id.cb_course_coach)
            // The lone coach of the new group shares that ID card number, so the pick is refused
            // with the already-registered toast.
            assertEquals("该教练已有报名记录，不可重复报名。", ShadowToast.getTextOfLatestToast())
        } finally {
            db { course.addProperty("totalNum", 10); course.addProperty("costType", 2) }
        }
    }

    @Test
    fun coachAndAthleteFormsCheckFieldsAndKeepCodes() {
        val gid = group(0)
        // This form takes COURSE_ID and GROUP_ID as strings, not EXTRA_COURSE_ID.
        val coach = open<CoachInformationActivity>(bundleOf("COURSE_ID" to "1", "GROUP_ID" to gid))
        coach.findViewById<View>(R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving an empty form adds no member.
        assertTrue(db { table("groupMember").isEmpty() })
        fun type(id: Int, s: String) = coach.findViewById<EditText>(id).setText(s)
        // Unlike the other fields, the ID number is appended one character at a time, so the field
        // sees each change as it would during typing. After that, the birthday must read
        // 1949-12-31.
        type(R.id.et_name, "王教练"); "11010519491231002X".forEach { coach.findViewById<EditText>(R.id.et_id_card).append("$it") }; type(R.id.et_phone, "13800000001")
        type(R.id.et_employer, "体校"); type(R.id.et_job, "教练"); type(R.id.et_years_of_teaching, "5"); type(R.id.et_best_grade, "10秒5")
        assertEquals("1949-12-31", coach.findViewById<TextView>(R.id.tv_birthday).text.toString())
        coach.findViewById<View>(R.id.tv_sex).performClick(); pick(coach, 1)
        coach.findViewById<View>(R.id.tv_education).performClick(); pick(coach, 4)
        coach.findViewById<View>(R.id.tv_clothing_size).performClick(); pick(coach, 3)
        coach.findViewById<View>(R.id.tv_save).performClick()
        waitFor("coach saved") { coach.isFinishing }
        val m = db { table("groupMember").single() }
        // The wheel picks are stored as codes: sex index 1 gives "1", education index 4 gives "5"
        // and clothing index 3 gives "L". Nation is never picked and is stored as 汉族.
        assertEquals(listOf("COACH", "1", "5", "L", "汉族"), listOf("memberType", "sex", "education", "clothingSize", "nation").map { Store.str(m, it) })

        // editing an athlete without touching the pickers keeps the stored codes
        val signUpId = db { insert("groupMember", Store.rec("signUpId", "m1", "groupId", gid, "memberType", "MEMBER", "name", "李")); "m1" }
        val member = Member(name = "李", sex = 1, nation = "回族", idCard = "11010519491231002X", birthday = "1949-12-31",
            phone = "13800000002", clothingSize = "XL", workCompany = "体校", bpPoints = "12秒", signUpId = signUpId)
        val athlete = open<SportsManInformationActivity>(bundleOf("COURSE_ID" to "1", "GROUP_ID" to gid, "EXTRA_COURSE_INFO" to member))
        athlete.findViewById<View>(R.id.tv_save).performClick()
        waitFor("athlete saved") { athlete.isFinishing }
        val saved = db { byField("groupMember", "signUpId", "m1") }
        assertEquals(listOf("1", "回族", "XL"), listOf("sex", "nation", "clothingSize").map { Store.str(saved, it) })
    }

    @Test
    fun registrationDetailEditsOnlyWhenRejected() {
        val pending = open<CourseRegistrationDetailActivity>(bundleOf("EXTRA_GROUP_ID" to group(1, "MEMBER" to "甲")))
        waitFor("pending") { pending.findViewById<TextView>(R.id.tv_audit_text).text.toString() == "审核中" }
        // A group under review shows "审核中" and offers no modify button.
        assertEquals(View.GONE, pending.findViewById<View>(R.id.tv_commit_modify).visibility)

        val done = open<CourseRegistrationDetailActivity>(bundleOf("EXTRA_GROUP_ID" to group(4)))
        waitFor("accepted") { done.findViewById<TextView>(R.id.tv_audit_text).text.toString() == "报名成功" }
        // An accepted group shows "报名成功" and its registration form section.
        assertEquals(View.VISIBLE, done.findViewById<View>(R.id.ll_registration_form).visibility)
        row(rv(done, R.id.rv_registration_form), 0).performLongClick()
        assertTrue(ShadowDialog.getLatestDialog() is BindPhoneDialog)
        // Long-pressing the form row must bring up a BindPhoneDialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the preview ignores taps in its first moment
        row(rv(done, R.id.rv_registration_form), 0).performClick()
        // A plain tap on the same row opens the picture preview activity.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorTransparentActivity", next(done).component!!.className)

        val gid = group(2, "MEMBER" to "乙")
        val rejected = open<CourseRegistrationDetailActivity>(bundleOf("EXTRA_GROUP_ID" to gid))
        waitFor("rejected") { rv(rejected, R.id.rv_course_athlete).adapter!!.itemCount == 1 }
        // The rejected group shows the company name that group() stored.
        assertEquals("北京体校", rejected.findViewById<TextView>(R.id.tv_company_name).text.toString())
        assertEquals(View.VISIBLE, rejected.findViewById<View>(R.id.tv_commit_modify).visibility)
        rejected.findViewById<View>(R.id.tv_commit_modify).performClick()
        // Resubmitting with nobody ticked only raises the select-people toast.
        assertEquals("请选择报名人员", ShadowToast.getTextOfLatestToast())
        clickChild(rv(rejected, R.id.rv_course_athlete), 0, R.id.cb_course_athlete)
        rejected.findViewById<View>(R.id.tv_commit_modify).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue_add).performClick()
        // Resubmitting moves the group back to state 1.
        waitFor("resubmitted") { db { Store.str(groupRow(gid), "auditState") } == "1" }
    }

    @Test
    fun myRegistrationsListDeleteAndOpen() {
        val kept = group(1)
        val gone = group(2)
        group(0) // a draft is not listed
        val a = open<TrainingActivity>()
        waitFor("fragment") { a.supportFragmentManager.fragments.isNotEmpty() }
        val page = a.supportFragmentManager.fragments.first() as MyRegistrationCourseFragment
        waitFor("list") { page.adapter.data.size == 2 }
        // The row to delete is found by its group id, since the list order isn't assumed.
        val row = page.adapter.data.indexOfFirst { it.groupId == gone }
        clickChild(page.recyclerView, row, R.id.iv_course_delete)
        confirmDialog()
        waitFor("deleted") { page.adapter.data.size == 1 }
        // Deleting removes only that group from the store.
        assertNull(groupRow(gone))
        assertNotNull(groupRow(kept))
        row(page.recyclerView, 0).performClick()
        val started = next(a)
        assertEquals(CourseRegistrationDetailActivity::class.java.name, started.component!!.className)
        // Opening the remaining row passes its own group id to the detail screen.
        assertEquals(kept, started.getStringExtra("EXTRA_GROUP_ID"))
    }
}
