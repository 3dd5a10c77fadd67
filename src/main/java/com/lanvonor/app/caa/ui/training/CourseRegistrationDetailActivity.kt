/*
 * Shows one course registration group, identified by the group id passed to start, and lets the
 * user adjust and resubmit it. loadSignUpDetail runs on every onResume. It stores the server
 * detail, sets course id and remaining total, then drives the audit banner, edit mode, company
 * block and the three adapters. Ticking a coach or athlete recomputes selectedCount, then runs a
 * quota check. That check marks the person free or self-paid (costType 1) from the course cost
 * type and the free surplus. Submitting sends every ticked person. Long-pressing a form image
 * downloads it into the MediaStore image collection after the storage permission is granted.
 */
package com.lanvonor.app.caa.ui.training

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseSignUpDetailBean
import com.lanvonor.app.caa.databinding.ActivityCourseRegistrationDetailBinding
import com.lanvonor.app.caa.param.CourseSignUpSubmitParam
import com.lanvonor.app.caa.ui.bean.CityListBean
import com.lanvonor.app.caa.ui.training.adapter.CourseAthleteAdapter
import com.lanvonor.app.caa.ui.training.adapter.CourseCoachAdapter
import com.lanvonor.app.caa.ui.training.adapter.CourseRegistrationFormAdapter
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.richtext.RichTextHelper
import app.ui.decoration.GridDividerDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import app.dialog2.CourseFreeDialog
import app.image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.JsonUtils
import app.util.ToastUtils
import java.io.IOException

class CourseRegistrationDetailActivity : BaseActivity() {

    companion object {
        /**
         * Puts the group id under "EXTRA_GROUP_ID", which initData reads back into groupId.
         */
        fun start(context: Context, groupId: String?) {
            ActivityNavigator.startActivity(
                bundleOf(
                    Pair("EXTRA_GROUP_ID", groupId)
                ), context, CourseRegistrationDetailActivity::class.java
            )
        }
    }

    /**
     * Sent with both the detail request and the submit request, and handed to the coach and
     * athlete editor screens.
     */
    private var groupId: String? = null

    /**
     * The first access inflates the layout and also calls setContentView, so the screen has no
     * content until something touches binding.
     */
    private val binding: ActivityCourseRegistrationDetailBinding by lazy {
        ActivityCourseRegistrationDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Used only by saveRandomImageFromUrl to fetch registration form images.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    private val coachAdapter: CourseCoachAdapter by lazy { CourseCoachAdapter() }
    private val athleteAdapter: CourseAthleteAdapter by lazy { CourseAthleteAdapter() }
    private val registrationFormAdapter: CourseRegistrationFormAdapter by lazy { CourseRegistrationFormAdapter() }

    /**
     * Latest successful response from loadSignUpDetail; the quota helpers, QR preview and company
     * editor read it, and it stays null until a load succeeds.
     */
    var signUpDetail: CourseSignUpDetailBean? = null

    /**
     * Copied from the loaded detail and passed as a string to the coach and athlete editor
     * screens.
     */
    var courseId: Int? = null

    /**
     * Ticked coaches plus ticked athletes, recomputed by the row click handlers right before the
     * check functions compare it with totalSurplus.
     */
    private var selectedCount = 0
    /**
     * Remaining total places from the detail, or 0 when absent; with 0, every new tick is refused
     * with a "full" toast.
     */
    private var totalSurplus = 0

    /**
     * Once set, the over-quota dialog for that list is not shown again for this activity instance,
     * and later over-quota picks become self-paid silently.
     */
    private var coachOverLimit = false
    private var athleteOverLimit = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        groupId = intent?.extras?.getString("EXTRA_GROUP_ID")
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle(getString(R.string.registration_information)).build()
    }

    override fun initView() {
        super.initView()
        // Sets the window background colour so areas outside the cards show it.
        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this, R.color.bg_F5F5F5
                )
            )
        )
        // 教练
        binding.layoutCourseCoach.rvCourseCoach.setAdapter(coachAdapter)
        // Adds a 5dp gap between grid cells, including the outer edges; the athlete grid gets the
        // same decoration.
        val coachDecoration = GridDividerDecoration(DensityUtil.dp2px(5F), includeEdge = true)
        binding.layoutCourseCoach.rvCourseCoach.addItemDecoration(coachDecoration)
        // 运动员
        binding.layoutCourseAthlete.rvCourseAthlete.setAdapter(athleteAdapter)
        val athleteDecoration = GridDividerDecoration(DensityUtil.dp2px(5F), includeEdge = true)
        binding.layoutCourseAthlete.rvCourseAthlete.addItemDecoration(athleteDecoration)
        // 报名表
        binding.rvRegistrationForm.setAdapter(registrationFormAdapter)
        // Listeners are attached after the adapters are installed, because bindEvents registers
        // callbacks on those same adapters.
        bindEvents()
    }


    private fun bindEvents() {

        // Previews the audit image as a single-item list; it is only visible in audit state 4 with
        // a non-empty image.
        binding.ivQrCode.setOnClickListener {
            RichTextHelper.getLazyInstance()
                .showImagePreview(this, mutableListOf(BaseUrls.getFullUrl(signUpDetail?.auditImg)), 0)
        }

        binding.layoutCourseCompanyInfo.ivModifyCompany.setOnClickListener {
            // Opens the company editor with the whole loaded detail; onResume reloads it on
            // return.
            CourseCompanyInfoActivity.start(this, courseDetail = signUpDetail)
        }

        binding.layoutCourseCoach.tvCoachAdd.setOnClickListener {
            CoachInformationActivity.start(this, courseId.toString(), groupId)
        }
        binding.layoutCourseAthlete.tvAthletesAdd.setOnClickListener {
            SportsManInformationActivity.start(this, courseId.toString(), groupId)
        }

        // Handles both the tick box and the edit icon of a coach row; other child views are
        // ignored.
        coachAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_course_coach) {
                val canSignUpQuantity = getCoachRemainingSlots(signUpDetail)
                val selectedCoachList = coachAdapter.data.filter { it.isSelect == true }
                val selectedAthleteList = athleteAdapter.data.filter { it.isSelect == true }
                val selectedFreeNum = selectedCoachList.filter { it.costType == 1 }
                // Refreshed here so checkCoachCanSignUp sees the count before this tick is added.
                selectedCount = selectedCoachList.size + selectedAthleteList.size
                val coachFinal = coachAdapter.data[position]
                // Unticking is always allowed. Ticking goes through the quota check, which may
                // refuse, ask first, or tick as self-paid.
                if (coachFinal.isSelect == true) {
                    coachFinal.isSelect = false
                    // 删除
                    // 取消一个免费人员时，把一个自费人员改为免费
                    if (coachFinal.costType == 0) {
                        // Example: coaches A (costType 0) and B (costType 1) are ticked. Unticking
                        // A changes B to costType 0, so the freed free place is reused.
                        val bean = selectedFreeNum.firstOrNull()
                        bean?.costType = 0
                    }
                    // Resets the row so a later re-tick is priced again by the quota check.
                    coachFinal.costType = 0
                    // A full refresh is used because the promoted row may sit anywhere in the
                    // list.
                    coachAdapter.notifyDataSetChanged()
                } else {
                    checkCoachCanSignUp(position, canSignUpQuantity)
                }
            }
            if (view.id == R.id.iv_course_coach_modify) {
                CoachInformationActivity.start(this, courseId.toString(), groupId, coachAdapter.data[position])
            }
        }

        // Mirrors the coach handler for athletes, using the athlete free surplus and
        // checkAthleteCanSignUp.
        athleteAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cb_course_athlete) {
                val canSignUpQuantity = getAthleteRemainingSlots(signUpDetail)
                val selectedCoachList = coachAdapter.data.filter { it.isSelect == true }
                val selectedAthleteList = athleteAdapter.data.filter { it.isSelect == true }
                val selectedFreeNum = selectedAthleteList.filter { it.costType == 1 }
                selectedCount = selectedCoachList.size + selectedAthleteList.size
                val athleteFinal = athleteAdapter.data[position]
                if (athleteFinal.isSelect == true) {
                    athleteFinal.isSelect = false
                    // 删除
                    // 取消一个免费人员时，把一个自费人员改为免费
                    if (athleteFinal.costType == 0) {
                        // Only a ticked athlete with costType 1 can be promoted, and the first
                        // such row in list order wins.
                        val bean = selectedFreeNum.firstOrNull()
                        bean?.costType = 0
                    }
                    athleteFinal.costType = 0
                    athleteAdapter.notifyDataSetChanged()
                } else {
                    checkAthleteCanSignUp(position, canSignUpQuantity)
                }
            }
            if (view.id == R.id.iv_course_athlete_modify){
                SportsManInformationActivity.start(this, courseId.toString(), groupId, athleteAdapter.data[position])
            }
        }

        // 提交修改
        binding.tvCommitModify.setOnClickListener {
            // Counts ticks in both lists; submitting with none ticked is blocked with a toast.
            val selectedCoachList = coachAdapter.data.filter { it.isSelect == true }
            val selectedAthleteList = athleteAdapter.data.filter { it.isSelect == true }
            if (selectedCoachList.isEmpty() && selectedAthleteList.isEmpty()){
                ToastUtils.show("请选择报名人员")
                return@setOnClickListener
            }

            // Asks for confirmation first; only the dialog result -1 leads to submitSignUp.
            CourseFreeDialog.show(
                supportFragmentManager, "提交后将进入审核阶段，信息无法修改。", "继续提交"
            ) {
                if (-1 == it) {
                    submitSignUp()
                }
            }
        }

        // Opens a preview of every form image as full URLs, starting at the tapped image.
        registrationFormAdapter.setOnItemClickListener { adapter, view, position ->
            RichTextHelper.getLazyInstance()
                .showImagePreview(
                    this,
                    registrationFormAdapter.data.map { BaseUrls.getFullUrl(it) } as? MutableList<String>,
                    position
                )
        }

        // Long press asks whether to save. A yes requests storage permission before downloading.
        registrationFormAdapter.setOnItemLongClickListener { adapter, view, position ->
            BindPhoneDialog(this, "是否要保存图片？", null) { isSave ->
                if (isSave) {
                    val imageUrl = BaseUrls.getFullUrl(registrationFormAdapter.data[position])
                    // The permission request is bound to the activity lifecycle, so its result is
                    // not delivered after the binding ends.
                    RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(RxTransformers.bindToLifecycle(this)).subscribe { grant ->
                            if (grant) {
                                saveRandomImageFromUrl(imageUrl) {
                                    ToastUtils.show("已保存到相册")
                                }
                            } else {
                                // On refusal, offers to open this app's system settings page so
                                // the permission can be granted there.
                                AlertDialog.Builder(this)
                                    .setMessage("如果没有请求的权限，此应用可能无法正常工作。打开应用程序设置屏幕以修改应用程序权限。")
                                    .setPositiveButton("去设置") { it, _ ->
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                                                Uri.fromParts("package", packageName, null)
                                            )
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        startActivity(intent)
                                        it.dismiss()
                                    }.setNegativeButton("取消") { it, _ ->
                                        it.dismiss()
                                    }.create().show()
                            }
                        }
                }
            }.show()
            // Consumes the long press so it is not also treated as a tap that opens the preview.
            true
        }

    }

    /**
     * 检查运动员是否能够报名。
     * @param position 运动员在列表中的位置。
     * @param maxQuantity 免费名额，超过此人数的人员按自费处理。
     */
    private fun checkAthleteCanSignUp(position: Int, maxQuantity: Int) {
        // true means the athlete fits the free quota and keeps its costType; false means it is
        // stored as costType 1.
        var costState = false
        val selectedSportsManList = athleteAdapter.data.filter { it.isSelect == true }
        val sportsManFinal = athleteAdapter.data[position]
        // Athletes the server flags as already registered are refused before any quota check.
        val repeat = sportsManFinal.isRepeat
        if (repeat == true){
            ToastUtils.show("该学员已有报名记录，不可重复报名。")
            return
        }
        // Example: totalSurplus 5 with 5 people ticked across both lists refuses the tick, while 4
        // ticked lets the quota logic run.
        if (totalSurplus > selectedCount) {
            // maxQuantity is the free quota. Once this many athletes are already ticked, the next
            // one stays with costState false and is stored as costType 1, the self-paid marker.
            // When the course costType is 1 the quota is 0, so every added athlete lands here.
            if (selectedSportsManList.size >= maxQuantity) {
                // The dialog appears only once, and only for course costType 2. Other types, or
                // any pick after the first dialog, fall through to a self-paid tick.
                if (!athleteOverLimit) {
                    if (signUpDetail?.costType == 2) {
                        CourseFreeDialog.show(
                            supportFragmentManager, "限免配额" + maxQuantity + "人，超编人员需自费。", "继续添加"
                        ) {
                            if (-1 == it) {
                                costState = false
                                sportsManFinal.isSelect = true
                                if (!costState) {
                                    sportsManFinal.costType = 1
                                }
                                athleteAdapter.notifyItemChanged(position)
                            }
                            // Set whatever the dialog result, so declining also suppresses the
                            // dialog for later over-quota picks.
                            athleteOverLimit = true
                        }
                        // Returns at once; the tick happens only inside the dialog callback, after
                        // the user confirms.
                        return
                    }
                }
            } else {
                // Under the free quota: ticked without touching costType.
                costState = true
            }
            sportsManFinal.isSelect = true
            if (!costState) {
                sportsManFinal.costType = 1
            }
            athleteAdapter.notifyItemChanged(position)
        } else {
            // No total places remain, so nothing changes.
            ToastUtils.show("名额已满")
        }
    }

    /**
     * 检查教练是否能够报名。
     * @param position 教练在列表中的位置。
     * @param maxQuantity 免费名额，超过此人数的人员按自费处理。
     */
    private fun checkCoachCanSignUp(position: Int, maxQuantity: Int) {
        // Same pricing rules as checkAthleteCanSignUp, applied to the coach list and
        // coachOverLimit.
        var costState = false
        val selectedCoachList = coachAdapter.data.filter { it.isSelect == true }
        val coachFinal = coachAdapter.data[position]
        val repeat = coachFinal.isRepeat
        if (repeat == true){
            ToastUtils.show("该教练已有报名记录，不可重复报名。")
            return
        }
        // With course costType 0, the quota equals totalSurplus, and a coach tick gets here only
        // when the selected count is below it. So such coaches always stay free.
        if (totalSurplus > selectedCount) {
            if (selectedCoachList.size >= maxQuantity) {
                // Example: costType 2, free coach surplus 2, two coaches ticked. The third tick
                // shows the dialog and is stored as costType 1 on confirm. A fourth is ticked as
                // costType 1 with no dialog.
                if (!coachOverLimit) {
                    if (signUpDetail?.costType == 2) {
                        CourseFreeDialog.show(
                            supportFragmentManager, "限免配额" + maxQuantity + "人，超编人员需自费。", "继续添加"
                        ) {
                            if (-1 == it) {
                                costState = false
                                coachFinal.isSelect = true
                                if (!costState) {
                                    coachFinal.costType = 1
                                }
                                coachAdapter.notifyItemChanged(position)
                            }
                            coachOverLimit = true
                        }
                        // Leaves the tick to the dialog callback.
                        return
                    }
                }
            } else {
                costState = true
            }
            coachFinal.isSelect = true
            if (!costState) {
                coachFinal.costType = 1
            }
            coachAdapter.notifyItemChanged(position)
        } else {
            ToastUtils.show("名额已满")
        }
    }

    /**
     * Turns province, city and district codes into one joined name string, using the bundled
     * province.json.
     */
    private fun getRegionName(p: String?, c: String?, d: String?): String {
        var pn: String? = ""
        var cn: String? = ""
        var dn: String? = ""
        // The asset is read and parsed on every call, on the calling thread.
        val json = JsonUtils.getJson(this, "province.json")
        val cityListBeen = JsonUtils.parseList(json, CityListBean::class.java)
        // A missing or empty region list yields an empty string.
        if (cityListBeen == null || cityListBeen.isEmpty()) return ""
        for (province in cityListBeen) {
            if (province.code == p) {
                pn = province.name
                val list = province.subRegions
                if (list != null) {
                    for (city in list) {
                        // Cities are searched only under the matching province, and districts only
                        // under the matching city.
                        if (city?.code == c) {
                            cn = city?.name
                            val dList = city?.subRegions
                            val first =
                                dList?.firstOrNull { it?.code == d }
                            // An unmatched district contributes an empty string, so the result can
                            // hold only province and city names.
                            dn = first?.name ?: ""
                        }
                    }
                }
            }
        }
        // Example: a matched province and city with an unknown district returns the two names
        // joined with no separator.
        return pn + cn + dn
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the lists after returning from the company, coach or athlete
        // editor screens. It also replaces any local tick and cost changes with what the response
        // carries.
        loadSignUpDetail()
    }

    override fun showLoading() {
        // Overrides the base activity loading hooks to use the shared loading indicator.
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    /**
     * 设置编辑模式
     * @param editMode 是否处于编辑模式
     */
    // 设置修改模式，根据传入的editMode参数决定视图的可见性和适配器的编辑功能
    private fun setEditMode(editMode: Boolean) {
        // The company edit icon, both add buttons and the submit button share one visibility flag.
        binding.layoutCourseCompanyInfo.ivModifyCompany.visibility =
            if (editMode) View.VISIBLE else View.GONE
        binding.layoutCourseCoach.tvCoachAdd.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.layoutCourseAthlete.tvAthletesAdd.visibility =
            if (editMode) View.VISIBLE else View.GONE
        binding.tvCommitModify.visibility = if (editMode) View.VISIBLE else View.GONE

        // Lets the adapters know whether to offer their editing controls.
        coachAdapter.editable = editMode
        athleteAdapter.editable = editMode
    }

    private suspend fun createPhotoUri(url: String): Uri? {
        // From Android Q on, the primary external volume collection is used; older versions use
        // the legacy external images URI.
        val collection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        return withContext(Dispatchers.IO) {
            val contentValues =
                ContentValues().apply {
                    // The display name gets a millisecond timestamp so each save creates a
                    // separate entry.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "报名表" + System.currentTimeMillis())
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
            // Returns null if the provider does not insert the row; the caller then skips the
            // download.
            contentResolver.insert(collection, contentValues)
        }
    }

    private fun saveRandomImageFromUrl(url: String, callback: () -> Unit) {
        // Runs in GlobalScope, so the download continues even if the screen closes.
        GlobalScope.launch {
            val outputUri: Uri? = createPhotoUri(url)
            val imageUrl = url
            val imageRequest = Request.Builder().url(imageUrl).build()
            withContext(Dispatchers.IO) {
                // Without an output row, there is nowhere to write, so the download is not
                // attempted.
                val imageUri = outputUri ?: return@withContext
                try {
                    // The request runs synchronously on the IO dispatcher, and the body and output
                    // stream are closed by use even on error.
                    httpClient.newCall(imageRequest).execute().body()?.use { response ->
                        contentResolver.openOutputStream(imageUri, "w")?.use { outputStream ->
                            response.byteStream().copyTo(outputStream)
                            // The success callback is switched to the main thread because it shows
                            // a toast.
                            withContext(Dispatchers.Main) {
                                callback.invoke()
                            }
                        }
                    }
                } catch (e: IOException) {
                    // Removes the row inserted by createPhotoUri when the download or write fails,
                    // so no empty entry is left behind.
                    contentResolver.delete(imageUri, null, null)
                }
            }
        }
    }

    /**
     * 根据收费类型获取教练可报名名额
     * @return 可报名的教练数量
     */
    private fun getCoachRemainingSlots(bean: CourseSignUpDetailBean?): Int {
        // Course costType 0 makes the whole remaining total free, 1 (charged) gives no free coach
        // places, and any other value uses the coach-specific free surplus. A null bean gives 0.
        return when (bean?.costType) {
            0 -> bean.totalNumSurplus ?: 0
            1 -> 0
            else -> bean?.freeCoachSurplus ?: 0
        }
    }

    /**
     * 根据收费类型获取运动员可报名名额
     * @return 可报名的运动员数量
     */
    private fun getAthleteRemainingSlots(bean: CourseSignUpDetailBean?): Int {
        // Same rules as the coach version, but the fallback uses the athlete free surplus,
        // freeMemberSurplus.
        return when (bean?.costType) {
            0 -> bean.totalNumSurplus ?: 0
            1 -> 0
            else -> bean?.freeMemberSurplus ?: 0
        }
    }

    private fun submitSignUp() {
        // Builds the payload from groupId plus the ticked coaches followed by the ticked athletes,
        // in one members list.
        val param = CourseSignUpSubmitParam()
        param.groupId = groupId

        val selectedCoachList = coachAdapter.data.filter { it.isSelect == true }
        val selectedAthleteList = athleteAdapter.data.filter { it.isSelect == true }
        param.members = arrayListOf()
        param.members?.addAll(selectedCoachList)
        param.members?.addAll(selectedAthleteList)
        // bindRequest ties the request to this activity's lifecycle.
        ApiServiceHolder.service.submitCourseSignUpForm(param).compose(RxTransformers.bindRequest(this))
            .subscribe(object : ApiCallback<Any>() {
                override fun onSuccess(t: Any?) {
                    // On success, opens the success screen and closes this one, so onResume does
                    // not reload here.
                    CourseSignUpSuccessActivity.start(this@CourseRegistrationDetailActivity)
                    finish()
                }

                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

    private fun loadSignUpDetail() {
        // The first argument is passed as null; only groupId identifies the group.
        ApiServiceHolder.service.getCourseSignUpDetail(null, groupId)
            .compose(RxTransformers.bindRequest(this))
            .subscribe(object : ApiCallback<CourseSignUpDetailBean>() {
                override fun onSuccess(t: CourseSignUpDetailBean?) {
                    t?.let {
                        signUpDetail = it
                        courseId = it.courseId
                        // Gives the quota checks their total limit; a missing value blocks all new
                        // ticks.
                        totalSurplus = it.totalNumSurplus ?: 0
                        binding.tvCourseNumberId.text = it.groupId
                        // Maps audit states 1 to 4 to a label, colour and editability. Any other
                        // value leaves these views as they were.
                        when (it.auditState) {
                            1 -> {
                                binding.tvAuditText.text = "审核中"
                                binding.tvAuditText.setTextColor(
                                    ContextCompat.getColor(this@CourseRegistrationDetailActivity, R.color.bg_FFBB30)
                                )
                                setEditMode(false)
                                binding.llRegistrationForm.visibility = View.GONE
                                binding.ivQrCode.visibility = View.GONE
                            }
                            2 -> {
                                binding.tvAuditText.text = "审核未通过"
                                binding.tvAuditText.setTextColor(
                                    ContextCompat.getColor(this@CourseRegistrationDetailActivity, R.color.text_DC3333)
                                )
                                // Only a rejected registration (state 2) can be edited and
                                // resubmitted.
                                setEditMode(true)
                                binding.llRegistrationForm.visibility = View.GONE
                                binding.ivQrCode.visibility = View.GONE
                            }

                            3 -> {
                                binding.tvAuditText.text = "已作废"
                                binding.tvAuditText.setTextColor(
                                    ContextCompat.getColor(this@CourseRegistrationDetailActivity, R.color.text_999999)
                                )
                                setEditMode(false)
                                binding.llRegistrationForm.visibility = View.GONE
                                binding.ivQrCode.visibility = View.GONE
                            }

                            4 -> {
                                binding.tvAuditText.text = "报名成功"
                                binding.tvAuditText.setTextColor(
                                    ContextCompat.getColor(this@CourseRegistrationDetailActivity, R.color.text_25CD7F)
                                )
                                setEditMode(false)
                                // The registration form images are shown only once registration
                                // succeeded.
                                binding.llRegistrationForm.visibility = View.VISIBLE
                                // The QR image is shown only with a non-empty audit image path,
                                // resolved to a full URL.
                                if (it.auditImg.isNullOrEmpty()) {
                                    binding.ivQrCode.visibility = View.GONE
                                } else {
                                    ImageLoader.with(this@CourseRegistrationDetailActivity)
                                        .load(BaseUrls.getFullUrl(it.auditImg)).into(
                                            binding.ivQrCode
                                        )
                                    binding.ivQrCode.visibility = View.VISIBLE
                                }
                            }
                        }

                        // The reviewer remark is hidden when empty but its text is always
                        // assigned.
                        if (it.auditRemark.isNullOrEmpty()) {
                            binding.tvAuditContent.visibility = View.GONE
                        } else {
                            binding.tvAuditContent.visibility = View.VISIBLE
                        }
                        binding.tvAuditContent.text = it.auditRemark
                        // 设置公司信息
                        it.company?.let { company ->
                            binding.layoutCourseCompanyInfo.tvCompanyName.text = company.companyName
                            // The region names for the company codes are prefixed to the street
                            // address with no separator.
                            val address = getRegionName(
                                company.provinceId,
                                company.cityId,
                                company.districtId
                            ) + company.address
                            binding.layoutCourseCompanyInfo.tvCompanyAddress.text = address
                        }
                        // The adapters take the server lists directly, including each person's
                        // isSelect, costType and isRepeat values.
                        coachAdapter.setNewInstance(it.coaches)
                        athleteAdapter.setNewInstance(it.members)
                        registrationFormAdapter.setNewInstance(it.imageArr)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
            })
    }

}
