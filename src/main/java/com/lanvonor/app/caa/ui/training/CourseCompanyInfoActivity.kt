/*
 * Collects a company name, a province/city/district location and a detailed address for a course,
 * then saves them through one API call that creates or updates the course group. The caller passes
 * either a course id or an existing detail bean; initData reads these and, when the bean is
 * present, seeds the id fields. loadData then reads the bundled region JSON, fills the location
 * text from the seeded ids and builds a three-level picker whose callback overwrites those ids.
 * Saving checks the three inputs and sends the ids with the texts; a successful save closes the
 * screen.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseSignUpDetailBean
import com.lanvonor.app.caa.databinding.ActivityCourseCompanyInfoBinding
import com.lanvonor.app.caa.param.CreateCourseGroupParam
import com.lanvonor.app.caa.ui.bean.CityListBean
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.ApiCallback
import com.bigkoo.pickerview.view.OptionsPickerView as OptionsPicker
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.JsonUtils
import app.util.KeyboardUtils
import app.util.ToastUtils

class CourseCompanyInfoActivity : BaseActivity() {

    companion object {
        /**
         * Both arguments may be null; a null bean makes the screen create a new group, while a
         * non-null bean makes it update the bean's group.
         */
        fun start(
            context: Context,
            courseId: Int? = null,
            courseDetail: CourseSignUpDetailBean? = null
        ) {
            ActivityNavigator.startActivity(
                bundleOf(
                    Pair("EXTRA_COURSE_ID", courseId),
                    Pair("EXTRA_COURSE_INFO", courseDetail)
                ),
                context,
                CourseCompanyInfoActivity::class.java
            )
        }
    }

    // Inflates the binding through its static inflate method and makes its root the content view.
    private val binding by lazy {
        (ActivityCourseCompanyInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCourseCompanyInfoBinding).also {
            // Runs only on the first access of binding, so the content view is set by whichever
            // lifecycle method touches binding first.
            setContentView(it.root)
        }
    }
    private var courseId: Int? = null
    private var courseDetail: CourseSignUpDetailBean? = null
    private var groupId: String? = null
    private var pickerView: OptionsPicker<Any>? = null
    private var provinceId: String? = null
    private var cityId: String? = null
    private var districtId: String? = null
    /**
     * Index-aligned with cityNames and districtNames: cityNames[p][c] and districtNames[p][c][d]
     * name cityList[p].subRegions[c] and its sub-region d.
     */
    private var cityList: List<CityListBean> = ArrayList()
    private var cityNames = arrayListOf<ArrayList<String>>()
    private var districtNames = arrayListOf<ArrayList<ArrayList<String>>>()

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A bean in the extras takes priority over the plain id, and its ids stand as the current
        // location until the picker replaces them.
        courseDetail = intent?.extras?.getParcelable("EXTRA_COURSE_INFO")
        if (courseDetail != null) {
            courseId = courseDetail?.courseId
            groupId = courseDetail?.groupId
            provinceId = courseDetail?.company?.provinceId
            cityId = courseDetail?.company?.cityId
            districtId = courseDetail?.company?.districtId
        } else {
            // Bundle.getInt gives 0 when the id was omitted or passed as null.
            courseId = intent?.extras?.getInt("EXTRA_COURSE_ID")
        }
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this).setTitle(getString(R.string.company_information)).create()
    }

    override fun initView() {
        super.initView()
        courseDetail?.apply {
            binding.etCompanyInfo.setText(company?.companyName)
            binding.etCompanyAddressDetail.setText(company?.address)
        }
        binding.tvCompanyLocation.setOnClickListener { view ->
            Tracker.onClick(view)
            // pickerView stays null when the region list fails to load or is empty.
            if (pickerView != null) {
                KeyboardUtils.hideSoftInput(this)
                pickerView?.show()
            } else {
                ToastUtils.show("\u83b7\u53d6\u57ce\u5e02\u5217\u8868\u6570\u636e\u5931\u8d25")
            }
        }
        binding.tvSave.setOnClickListener { view ->
            Tracker.onClick(view)
            // An invalid form stops here after validateInput has shown its message.
            if (!validateInput()) {
                return@setOnClickListener
            }
            saveCourseGroup()
        }
    }

    private fun validateInput(): Boolean {
        val companyName = binding.etCompanyInfo.text
        val location = binding.tvCompanyLocation.text
        val addressDetail = binding.etCompanyAddressDetail.text
        // Checks run in order and stop at the first empty field, so only one message shows per
        // tap.
        return when {
            companyName.isNullOrEmpty() -> {
                ToastUtils.show("\u5355\u4f4d\u540d\u79f0\u672a\u586b\u5199")
                false
            }
            location.isNullOrEmpty() -> {
                ToastUtils.show("\u6240\u5728\u5730\u533a\u672a\u586b\u5199")
                false
            }
            addressDetail.isNullOrEmpty() -> {
                ToastUtils.show("\u8be6\u7ec6\u5730\u5740\u672a\u586b\u5199")
                false
            }
            else -> true
        }
    }

    override fun loadData() {
        super.loadData()
        loadCityData()
    }

    private fun loadCityData() {
        val json = JsonUtils.getJson(this, "province.json")
        val list = JsonUtils.parseList(json, CityListBean::class.java)
        // Returning here leaves pickerView null, which the location click handler reports.
        if (list.isNullOrEmpty()) return
        if (courseDetail != null) {
            // Each lookup falls back to an empty name when a code is not found, so a missing city
            // still keeps the province and any later parts.
            val province = list.firstOrNull { it.code == provinceId }?.name.orEmpty()
            val city = list.firstOrNull { it.code == provinceId }
                ?.subRegions
                ?.firstOrNull { it?.code == cityId }
                ?.name.orEmpty()
            val district = list.firstOrNull { it.code == provinceId }
                ?.subRegions
                ?.firstOrNull { it?.code == cityId }
                ?.subRegions
                ?.firstOrNull { it?.code == districtId }
                ?.name.orEmpty()

            // Location stays empty when the province is not found, so validation asks the user to
            // pick a location.
            val location = if (province.isEmpty()) "" else "$province$city$district"
            binding.tvCompanyLocation.setText(location)
        }
        cityList = list
        // Missing sub-region names are added as empty strings rather than skipped, which keeps the
        // name lists aligned with the subRegions indices.
        list.forEach { item ->
            val firstList = arrayListOf<String>()
            val secondList = arrayListOf<ArrayList<String>>()
            item.subRegions?.forEach { subRegion ->
                val thirdList = arrayListOf<String>()
                firstList.add(subRegion?.name.orEmpty())
                for (i in 0 until (subRegion?.subRegions?.size ?: 0)) {
                    thirdList.add(subRegion?.subRegions?.get(i)?.name.orEmpty())
                }
                secondList.add(thirdList)
            }
            cityNames.add(firstList)
            districtNames.add(secondList)
        }
        // options1, options2 and options3 are the selected province, city and district indices.
        // For example (2, 0, 1) shows cityList[2]'s text, then cityNames[2][0], then
        // districtNames[2][0][1], joined without separators.
        pickerView = OptionsPickerBuilder(this@CourseCompanyInfoActivity) { options1, options2, options3, _ ->
            val provinceName = if (cityList.isNotEmpty()) cityList[options1].pickerViewText else ""
            provinceId = cityList[options1].code.toString()
            val cityName = if (cityNames.size > 0 && cityNames[options1].size > 0) cityNames[options1][options2] else ""
            // When the province has no city at that index, the id becomes "0" instead of null.
            cityId = (cityList[options1].subRegions?.getOrNull(options2)?.code ?: 0).toString()
            val districtName = if (cityNames.size > 0 && districtNames[options1].size > 0 && districtNames[options1][options2].size > 0) districtNames[options1][options2][options3] else ""
            // Same fallback as cityId: a missing district gives "0".
            districtId = (cityList[options1].subRegions?.getOrNull(options2)?.subRegions?.getOrNull(options3)?.code ?: 0).toString()
            val location = provinceName + cityName + districtName
            binding.tvCompanyLocation.setText(location)
        }
            .setTitleText("\u57ce\u5e02\u9009\u62e9")
            .setDividerColor(0xFFCCCCCC.toInt())
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content) as ViewGroup)
            .setLineSpacingMultiplier(2.0f)
            .setItemVisibleCount(7)
            .setTextXOffset(20, 0, -20)
            .setCancelColor(-0x1000000)
            .setSubmitColor(-0x1000000)
            .setTitleColor(-0x1000000)
            .setContentTextSize(18)
            .build()
        // The String lists are cast to the Any-typed lists that the picker declares.
        @Suppress("UNCHECKED_CAST")
        pickerView?.setPicker(cityList, cityNames as List<List<Any>>, districtNames as List<List<List<Any>>>)
    }

    private fun saveCourseGroup() {
        val companyName = binding.etCompanyInfo.text.toString()
        val addressDetail = binding.etCompanyAddressDetail.text.toString()
        val params = CreateCourseGroupParam(companyName, provinceId, cityId, districtId, addressDetail, courseId, groupId)
        // The endpoint name is picked by the same bean check as in initData, so an edited group
        // reuses its groupId and a new one is created otherwise.
        val method = if (courseDetail != null) "updateCourseGroup" else "createCourseGroup"
        ApiServiceHolder.service.createCourseSignUpByPath(method, params)
            .compose(RxTransformers.bind(this))
            .subscribe(object : ApiCallback<Any>() {
                // The screen stays open after a failure, so the user can change the form and save
                // again.
                override fun onFailure(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }
                // Closing the screen happens only after the server has accepted the save.
                override fun onSuccess(data: Any?) {
                    ToastUtils.show("\u4fdd\u5b58\u6210\u529f")
                    finish()
                }
            })
    }
}
