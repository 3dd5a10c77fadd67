/*
 * Runs the course sign-up screen: it loads the course's sign-up detail on every resume and fills
 * the unit, coach and athlete sections. Each section's view stub is inflated the first time data
 * for it arrives. Tapping a coach or athlete checkbox first counts the current picks into
 * selectedCount. checkCoachCanSignUp or checkAthleteCanSignUp then compares that count with
 * totalSurplus and with a per-role quota from coachSurplusOf or athleteSurplusOf, and marks picks
 * past the quota with costType 1. groupId, set by renderCompany, gates the add and submit buttons,
 * and submitSignUp sends every ticked coach and athlete together with it.
 */
package com.lanvonor.app.caa.ui.training

import app.common.Analytics
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseSignUpDetailBean
import com.lanvonor.app.caa.bean.Member
import com.lanvonor.app.caa.databinding.ActivityCourseSignUpBinding
import com.lanvonor.app.caa.databinding.LayoutCourseAthleteBinding
import com.lanvonor.app.caa.databinding.LayoutCourseCoachBinding
import com.lanvonor.app.caa.databinding.LayoutCourseCompanyInfoBinding
import com.lanvonor.app.caa.param.CourseSignUpSubmitParam
import com.lanvonor.app.caa.ui.bean.CityListBean
import com.lanvonor.app.caa.ui.training.adapter.CourseAthleteAdapter
import com.lanvonor.app.caa.ui.training.adapter.CourseCoachAdapter
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import app.dialog2.CourseFreeDialog
import loading.LoadingUtils
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.JsonUtils
import app.util.ToastUtils as ToastHelper

class CourseSignUpActivity : BaseActivity() {

    /**
     * Inflating also calls setContentView, so the first read of binding, in initView, is what puts
     * the layout on screen; the lazy delegate makes that happen once.
     */
    private val binding by lazy {
        ActivityCourseSignUpBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The adapters' data, with each item's isSelect and costType, is the only record of who will
     * be submitted and at what cost type.
     */
    private val mCoachAdapter by lazy { CourseCoachAdapter() }
    private val mAthleteAdapter by lazy { CourseAthleteAdapter() }

    /**
     * Assigned only by the inflate listeners registered in initView, so each is usable only after
     * a render method has inflated the matching stub.
     */
    private lateinit var stubCompanyInfoBinding: LayoutCourseCompanyInfoBinding
    private lateinit var stubCoachBinding: LayoutCourseCoachBinding
    private lateinit var stubAthleteBinding: LayoutCourseAthleteBinding

    /**
     * Set when a render method finds and inflates its stub; the null check in each render method
     * keeps a stub from being looked up and inflated a second time on later reloads.
     */
    private var companyInfoStub: ViewStub? = null
    private var coachStub: ViewStub? = null
    private var athleteStub: ViewStub? = null

    /**
     * Null when the intent carries no extras; it is read once here and reused for every request
     * and screen started from this one.
     */
    private var courseId: Int? = null
    private var groupId: String? = null
    private var detailBean: CourseSignUpDetailBean? = null

    /**
     * Remaining places from the last loaded detail, 0 when the server sends none; a new pick is
     * allowed only while this is greater than selectedCount.
     */
    private var totalSurplus: Int = 0

    /**
     * Written by the checkbox handlers just before they call the check methods, which read it; it
     * counts coaches plus athletes that were ticked before the current tap.
     */
    private var selectedCount: Int = 0

    /**
     * Set to true once that role's over-quota dialog has been closed with either button, so later
     * over-quota picks are ticked as costType 1 without asking again.
     */
    private var coachConfirmed = false
    private var athleteConfirmed = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        courseId = intent?.extras?.getInt(EXTRA_COURSE_ID)
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle(getString(R.string.registration_information)).create()
    }

    override fun initView() {
        super.initView()
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.bg_F8F8F8)))

        // The listeners are registered before any render runs, so the lateinit bindings exist by
        // the time the render code first uses them.
        binding.stubCompanyInfo.setOnInflateListener { _, inflated ->
            stubCompanyInfoBinding = LayoutCourseCompanyInfoBinding.bind(inflated)
        }
        binding.stubCourseCoach.setOnInflateListener { _, inflated ->
            stubCoachBinding = LayoutCourseCoachBinding.bind(inflated)
        }
        binding.stubCourseAthlete.setOnInflateListener { _, inflated ->
            stubAthleteBinding = LayoutCourseAthleteBinding.bind(inflated)
        }

        binding.tvCompanyAdd.setOnClickListener {
            Tracker.onClick(it)
            CourseCompanyInfoActivity.start(this, courseId)
        }
        binding.tvCoachAdd.setOnClickListener {
            Tracker.onClick(it)
            // Adding people needs groupId, which only a loaded detail supplies through
            // renderCompany.
            if (groupId == null) {
                ToastHelper.show("请添加单位信息")
                return@setOnClickListener
            }
            CoachInformationActivity.start(this, courseId.toString(), groupId)
        }
        binding.tvAthletesAdd.setOnClickListener {
            Tracker.onClick(it)
            if (groupId == null) {
                ToastHelper.show("请添加单位信息")
                return@setOnClickListener
            }
            SportsManInformationActivity.start(this, courseId.toString(), groupId)
        }
        binding.tvCommit.setOnClickListener {
            Tracker.onClick(it)
            if (groupId == null) {
                ToastHelper.show("请添加单位信息")
                return@setOnClickListener
            }
            // Only items whose isSelect is exactly true count; a null flag counts as not selected.
            val selectedCoaches = mCoachAdapter.data.filter { it.isSelect == true }
            val selectedAthletes = mAthleteAdapter.data.filter { it.isSelect == true }
            if (selectedCoaches.isEmpty() && selectedAthletes.isEmpty()) {
                ToastHelper.show("请选择报名人员")
                return@setOnClickListener
            }

            Analytics.trackEvent(this@CourseSignUpActivity, "click_class_sign_submit", Analytics.buildParams())
            // Submission happens only on the positive button; any other way of closing the dialog
            // leaves the screen as it is.
            CourseFreeDialog.show(supportFragmentManager, "提交后将进入审核阶段，信息无法修改。", "继续提交") { which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    submitSignUp()
                }
            }
        }
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    /**
     * Reloading on each resume refreshes the lists after the add and edit screens started from
     * here return, and also performs the first load.
     */
    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    private fun loadDetail() {
        ApiServiceHolder.service.getCourseSignUpDetail(courseId, null)
            .compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<CourseSignUpDetailBean>() {
                override fun onFailure(e: ApiException?) {
                    ToastHelper.show(e?.errorMessage)
                }

                override fun onSuccess(t: CourseSignUpDetailBean?) {
                    // A null body is ignored, so the earlier detail, counts and lists stay as they
                    // were.
                    t?.let {
                        detailBean = it

                        totalSurplus = it.totalNumSurplus ?: 0

                        renderCompany(it)
                        renderCoaches(it)
                        renderAthletes(it)
                    }
                }
            })
    }

    private fun renderCompany(bean: CourseSignUpDetailBean) {
        // groupId is taken from the bean even when there is no company, so it is stored before the
        // early return.
        groupId = bean.groupId
        val companyDetail = bean.company ?: return
        // The placeholder section is hidden and the inflated company card shows instead.
        binding.clCompanyInformation.visibility = View.GONE
        if (companyInfoStub == null) {
            companyInfoStub = binding.root.findViewById(R.id.stub_company_info)
            companyInfoStub?.inflate()
        }
        val regionName = resolveRegionName(companyDetail.provinceId, companyDetail.cityId, companyDetail.districtId)
        stubCompanyInfoBinding.tvCompanyName.text = companyDetail.companyName
        stubCompanyInfoBinding.ivModifyCompany.setOnClickListener {
            Tracker.onClick(it)
            // Editing passes the whole detail bean, while the add button above passes only
            // courseId.
            CourseCompanyInfoActivity.start(this, courseDetail = bean)
        }
        // The region names and the street address are joined with no separator.
        stubCompanyInfoBinding.tvCompanyAddress.text = regionName + companyDetail.address
    }

    private fun renderCoaches(bean: CourseSignUpDetailBean) {
        val coaches = bean.coaches
        // With no coaches, the placeholder stays visible and the stub stays uninflated.
        if (coaches.isNullOrEmpty()) return
        binding.clCoachInfo.visibility = View.GONE
        if (coachStub == null) {
            coachStub = binding.root.findViewById(R.id.stub_course_coach)
            coachStub?.inflate()
        }
        stubCoachBinding.tvCoachAdd.setOnClickListener {
            Tracker.onClick(it)
            CoachInformationActivity.start(this, courseId.toString(), groupId)
        }
        // The adapter data and the click listener are set again on each load, so the handler
        // always reads the latest bean.
        stubCoachBinding.rvCourseCoach.setAdapter(mCoachAdapter)
        mCoachAdapter.setNewInstance(bean.coaches)
        mCoachAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cb_course_coach -> {
                    val surplus = coachSurplusOf(bean)
                    val selectedCoaches = mCoachAdapter.data.filter { it.isSelect == true }
                    val selectedAthletes = mAthleteAdapter.data.filter { it.isSelect == true }
                    // This count is taken before the tap changes anything, so it includes the
                    // tapped item if that item was already ticked.
                    selectedCount = selectedCoaches.size + selectedAthletes.size
                    val currentItem = mCoachAdapter.data[position]
                    // Unticking an item that held a within-quota place (costType 0) hands that
                    // place to the first ticked item marked costType 1. Example: with A(0), B(0)
                    // and C(1) ticked, unticking A leaves B(0) and C(0).
                    if (mCoachAdapter.data[position].isSelect == true) {
                        currentItem.isSelect = false
                        val filterCoaches = selectedCoaches.filter { it.costType == 1 }

                        if (currentItem.costType == 0) {
                            filterCoaches.firstOrNull()?.costType = 0
                        }

                        currentItem.costType = 0
                        mCoachAdapter.notifyDataSetChanged()
                        return@setOnItemChildClickListener
                    }
                    // Ticking always goes through the repeat, capacity and quota checks.
                    checkCoachCanSignUp(position, surplus)
                }
                R.id.iv_course_coach_modify -> {
                    // Reads from the same list that was given to the adapter, so position points
                    // at the tapped coach.
                    CoachInformationActivity.start(this, courseId.toString(), groupId, coaches[position])
                }
            }
        }
    }

    private fun renderAthletes(bean: CourseSignUpDetailBean) {
        val members = bean.members
        if (members.isNullOrEmpty()) return
        binding.clAthletes.visibility = View.GONE
        if (athleteStub == null) {
            athleteStub = binding.root.findViewById(R.id.stub_course_athlete)
            athleteStub?.inflate()
        }
        stubAthleteBinding.tvAthletesAdd.setOnClickListener {
            Tracker.onClick(it)
            SportsManInformationActivity.start(this, courseId.toString(), groupId)
        }
        stubAthleteBinding.rvCourseAthlete.setAdapter(mAthleteAdapter)
        // Same flow as the coach list, but counted against the athlete quota and athleteConfirmed.
        mAthleteAdapter.setNewInstance(bean.members)
        mAthleteAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cb_course_athlete -> {
                    val surplus = athleteSurplusOf(bean)
                    val selectedCoaches = mCoachAdapter.data.filter { it.isSelect == true }
                    val selectedAthletes = mAthleteAdapter.data.filter { it.isSelect == true }
                    // Collected before the tapped item is changed; it is only used when the tapped
                    // item holds a costType 0 place.
                    val filter = selectedAthletes.filter { it.costType == 1 }
                    selectedCount = selectedCoaches.size + selectedAthletes.size
                    val currentItem = mAthleteAdapter.data[position]
                    if (mAthleteAdapter.data[position].isSelect == true) {
                        currentItem.isSelect = false
                        if (currentItem.costType == 0) {
                            filter.firstOrNull()?.costType = 0
                        }
                        currentItem.costType = 0
                        mAthleteAdapter.notifyDataSetChanged()
                        return@setOnItemChildClickListener
                    }
                    checkAthleteCanSignUp(position, surplus)
                }
                R.id.iv_course_athlete_modify -> {
                    SportsManInformationActivity.start(this, courseId.toString(), groupId, members[position])
                }
            }
        }
    }

    /**
     * 检查教练能否报名：超出限免配额时选中并按 costType = 1 处理
     */
    private fun checkCoachCanSignUp(position: Int, courseCoachQuota: Int) {
        // Counts only the ticked coaches; athletes are counted through selectedCount alone.
        val selectedCoaches = mCoachAdapter.data.filter { it.isSelect == true }
        var isFree = false
        val currentItem = mCoachAdapter.data[position]

        // The repeat check comes first, so a member who already has a record is never ticked, even
        // when places remain.
        if (currentItem.isRepeat == true) {
            ToastHelper.show("该教练已有报名记录，不可重复报名。")
        } else if (totalSurplus > selectedCount) {
            // Example: with a quota of 2 and 2 coaches ticked, a third pick is over the quota.
            // When the detail's costType is 2 and the dialog has not yet been closed, the dialog
            // asks first; otherwise the pick falls through as a paid pick.
            if (selectedCoaches.size >= courseCoachQuota) {
                if (!coachConfirmed && detailBean?.costType == 2) {
                    val message = "限免配额${courseCoachQuota}人，超编人员需自费。"
                    CourseFreeDialog.show(supportFragmentManager, message, "继续添加") { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            currentItem.isSelect = true
                            currentItem.costType = 1
                            mCoachAdapter.notifyItemChanged(position)
                        }
                        // This is set whichever button closes the dialog, so the dialog appears at
                        // most once per role for each screen instance.
                        coachConfirmed = true
                    }
                    // Returning here keeps the lines below from ticking the item before the user
                    // answers.
                    return
                }
            } else {
                isFree = true
            }
            // This runs only when no dialog is shown. When the dialog is shown, its positive
            // button applies the selection and costType.
            currentItem.isSelect = true
            // Within-quota picks keep their current costType, which the untick path always resets
            // to 0.
            if (!isFree) {
                currentItem.costType = 1
            }
            mCoachAdapter.notifyItemChanged(position)
        } else {
            ToastHelper.show("名额已满")
        }
    }

    /**
     * Mirrors checkCoachCanSignUp with the athlete list, the athlete quota and athleteConfirmed.
     */
    private fun checkAthleteCanSignUp(position: Int, courseMemberQuota: Int) {
        var isFree = false
        val selectedAthletes = mAthleteAdapter.data.filter { it.isSelect == true }
        val currentItem = mAthleteAdapter.data[position]

        if (currentItem.isRepeat == true) {
            ToastHelper.show("该学员已有报名记录，不可重复报名。")
        } else if (totalSurplus > selectedCount) {
            if (selectedAthletes.size >= courseMemberQuota) {
                if (!athleteConfirmed && detailBean?.costType == 2) {
                    val message = "限免配额${courseMemberQuota}人，超编人员需自费。"
                    CourseFreeDialog.show(supportFragmentManager, message, "继续添加") { which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            currentItem.isSelect = true
                            currentItem.costType = 1
                            mAthleteAdapter.notifyItemChanged(position)
                        }
                        athleteConfirmed = true
                    }
                    return
                }
            } else {
                isFree = true
            }
            currentItem.isSelect = true
            if (!isFree) {
                currentItem.costType = 1
            }
            mAthleteAdapter.notifyItemChanged(position)
        } else {
            ToastHelper.show("名额已满")
        }
    }

    /**
     * 根据省市区code解析本地省市区json获取中文名称
     */
    private fun resolveRegionName(provinceId: String?, cityId: String?, districtId: String?): String {
        // Reads and parses province.json on every call, and returns an empty string when the
        // parsed list is null or empty.
        val provinceJson = JsonUtils.getJson(this, "province.json")
        val cities = JsonUtils.jsonToList(provinceJson, CityListBean::class.java)
        if (cities.isNullOrEmpty()) return ""
        var provinceName: String? = ""
        var cityName: String? = ""
        var districtName: String? = ""
        // The loop scans every province with no break, and a name stays empty when its code has no
        // match. Example: if the province and city match but no district does, the result is the
        // province name followed by the city name.
        for (city in cities) {
            if (city.code == provinceId) {
                provinceName = city.name
                city.subRegions?.forEach { district ->
                    if (district?.code == cityId) {
                        cityName = district?.name
                        districtName = district?.subRegions?.firstOrNull { it?.code == districtId }?.name ?: ""
                    }
                }
            }
        }
        return provinceName + cityName + districtName
    }

    private fun submitSignUp() {
        // members holds the ticked coaches first, then the ticked athletes, each carrying the
        // isSelect and costType set on this screen.
        val bean = CourseSignUpSubmitParam()
        bean.groupId = groupId
        val selectedCoaches = mCoachAdapter.data.filter { it.isSelect == true }
        val selectedAthletes = mAthleteAdapter.data.filter { it.isSelect == true }
        bean.members = ArrayList<Member>()
        bean.members?.addAll(selectedCoaches)
        bean.members?.addAll(selectedAthletes)

        ApiServiceHolder.service.submitCourseSignUpForm(bean)
            .compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onFailure(e: ApiException?) {
                    ToastHelper.show(e?.errorMessage)
                }

                override fun onSuccess(t: Any?) {
                    // Finishing after starting the success screen means back navigation does not
                    // return to this form.
                    CourseSignUpSuccessActivity.start(this@CourseSignUpActivity)
                    this@CourseSignUpActivity.finish()
                }
            })
    }

    /**
     * For detail costType 0 the quota is every remaining place; for 1 it is 0, so each ticked
     * coach is marked costType 1; for any other value it is freeCoachSurplus. Example: costType 2
     * with freeCoachSurplus 3 lets 3 coaches keep costType 0.
     */
    private fun coachSurplusOf(bean: CourseSignUpDetailBean): Int {
        return when (bean.costType) {
            0 -> bean.totalNumSurplus ?: 0
            1 -> 0
            else -> (bean.freeCoachSurplus ?: 0)
        }
    }

    /**
     * Same mapping as coachSurplusOf, but the last case uses freeMemberSurplus.
     */
    private fun athleteSurplusOf(bean: CourseSignUpDetailBean): Int {
        return when (bean.costType) {
            0 -> bean.totalNumSurplus ?: 0
            1 -> 0
            else -> (bean.freeMemberSurplus ?: 0)
        }
    }

    companion object {
        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"

        /**
         * A null courseId is still put into the bundle, and initData reads it back from
         * EXTRA_COURSE_ID.
         */
        fun start(context: Context, courseId: Int?) {
            ActivityNavigator.start(bundleOf(EXTRA_COURSE_ID to courseId), context, CourseSignUpActivity::class.java)
        }
    }
}
