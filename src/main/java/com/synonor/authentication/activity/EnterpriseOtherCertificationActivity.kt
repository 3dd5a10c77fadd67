/*
 * Prefills and checks an enterprise certification form, then moves on to the license step.
 * initView fills the fields from AuthHelper.organizationDetailInfo and collects every
 * CzItemEditView child of clEnterprise for the empty-field check. It also wires up the area picker
 * and the next button. The chosen area is held in three region-code fields. After validation
 * passes, submitInfo writes those codes and the form values into the OrganizationDetailInfo
 * returned by OrganizationCache.get(), and then LicenseInfoActivity is launched with this
 * activity's extras.
 */
package com.synonor.authentication.activity

import android.content.Context
import android.os.Bundle
import app.auth.cache.OrganizationCache
import app.util.ActivityNavigator
import app.auth.util.CompanyTypeUtil
import app.util.ToastUtils
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.adapter.CreditCodeCompanyListAdapter
import com.synonor.authentication.databinding.ActivityEnterpriseOtherCertificationBinding
import com.synonor.authentication.widget.CzItemEditView
import com.synonor.router.model.login.OrganizationDetailInfo
import datepicker.AreaPicker

class EnterpriseOtherCertificationActivity : BaseEnterpriseCertActivity() {

    // Inflating the binding also sets it as the content view
    private val binding: ActivityEnterpriseOtherCertificationBinding by lazy {
        ActivityEnterpriseOtherCertificationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val companyAdapter: CreditCodeCompanyListAdapter by lazy { CreditCodeCompanyListAdapter() }
    private val editViews: MutableList<CzItemEditView> = mutableListOf()

    /**
     * These region codes come from the stored detail or from the area picker, and an empty string
     * means no area is set.
     */
    private var provinceCode: String = ""
    private var districtCode: String = ""
    private var cityCode: String = ""

    override fun initView() {
        super.initView()
        // Prefills the form first, passing true through as the isSet flag of the area's
        // setContentText.
        fillFromInfo(true)
        if (editViews.isNotEmpty()) {
            editViews.clear()
        }
        // Only direct children of clEnterprise that are CzItemEditView are checked for emptiness,
        // and nested views are skipped.
        for (i in 0 until binding.clEnterprise.childCount) {
            val child = binding.clEnterprise.getChildAt(i)
            if (child is CzItemEditView) {
                editViews.add(child)
            }
        }
        // The area text cannot take focus, so its value only changes through the picker opened
        // below.
        binding.simArea.contentView.isFocusable = false
        binding.simArea.setOnClickListener {
            val picker: AreaPicker? = AreaPicker.from(this@EnterpriseOtherCertificationActivity)
            // If AreaPicker.from returns null, no picker is shown. Null IDs or a null result are
            // stored as empty strings, and areaId goes into districtCode.
            picker?.show(this@EnterpriseOtherCertificationActivity) { result, provinceId, cityId, areaId ->
                provinceCode = provinceId ?: ""
                districtCode = areaId ?: ""
                cityCode = cityId ?: ""
                binding.simArea.content = result ?: ""
            }

        }
        // Nothing is written to the cache and no navigation happens unless every check passes.
        binding.tvStepNext.setOnClickListener {
            if (validateInputs()) {
                submitInfo()
                LicenseInfoActivity.launch(this, intent.extras)
            }
        }

    }

    /**
     * Mutates the cached object in place and does not store it anywhere here. The ID and type come
     * from AuthHelper rather than from the form.
     */
    private fun submitInfo() {
        val info: OrganizationDetailInfo = OrganizationCache.get()
        info.organizationId = AuthHelper.organizationDetailInfo.organizationId
        info.organizationName = binding.ievCompanyName.content
        info.organizationType = AuthHelper.organizationDetailInfo.organizationType
        info.contactPersonName = binding.simContact.content
        info.contactPersonPhone = binding.simContactPhone.content
        info.legalPersonCardNo = binding.simCardNumber.content
        info.registerProvinceCode = provinceCode
        info.registerDistrictCode = districtCode
        info.registerCityCode = cityCode
    }

    /**
     * showToast doubles as the result: it turns false at the first problem, so only that problem
     * is toasted, while every failing field still gets applyReadOnlyStyle. For example, an empty
     * name plus a 10-digit phone toasts "请填写" with the name's title, styles both fields, and
     * returns false.
     */
    private fun validateInputs(): Boolean {
        var showToast = true

        editViews.forEach {
            if (it.content.isEmpty()) {
                it.applyReadOnlyStyle()
                if (showToast) {
                    showToast = false
                    ToastUtils.show("请填写${it.title}")
                }

            }
        }

        // Lengths are minimums only: 11 characters for the phone and 18 for the ID card, and
        // longer values pass. Empty values are skipped here and only caught by the check above if
        // the field is in editViews.
        if (binding.simContactPhone.content.isNotEmpty() && binding.simContactPhone.content.length < 11) {
            if (showToast) {
                showToast = false
                ToastUtils.show("请填写正确手机号")
            }
            binding.simContactPhone.applyReadOnlyStyle()
        }

        if (binding.simCardNumber.content.isNotEmpty() && binding.simCardNumber.content.length < 18) {
            if (showToast) {
                showToast = false
                ToastUtils.show("请填写正确负责人身份证号")
            }
            binding.simCardNumber.applyReadOnlyStyle()
        }

        return showToast
    }

    /**
     * The area text is only resolved when all three stored codes are non-null. Otherwise all three
     * are cleared, so a partial set is never kept. For example, with a province and city but a
     * null district, the codes are emptied and the area is shown blank.
     */
    private fun fillFromInfo(isSet: Boolean) {
        val info = AuthHelper.organizationDetailInfo
        binding.ievCompanyName.content = info.organizationName ?: ""
        binding.simCompanyType.setContentEnableFalse(CompanyTypeUtil.getTypeName(info.organizationType))
        binding.simContact.content = info.contactPersonName ?: ""
        binding.simContactPhone.content = info.contactPersonPhone ?: ""
        binding.simCardNumber.content = info.legalPersonCardNo ?: ""
        provinceCode = info.registerProvinceCode ?: ""
        cityCode = info.registerCityCode ?: ""
        districtCode = info.registerDistrictCode ?: ""
        if (info.registerProvinceCode != null && info.registerCityCode != null &&
            info.registerDistrictCode != null
        ) {
            val picker = AreaPicker.from(this)
            val result: String? = picker?.getAreaText(provinceCode, cityCode, districtCode)
            binding.simArea.setContentText(result, isSet)
        } else {
            provinceCode = ""
            cityCode = ""
            districtCode = ""
            binding.simArea.setContentText("", isSet)
        }
    }

    companion object Launcher {
        /**
         * Starts this activity through ActivityNavigator, passing the bundle along, which may be
         * null.
         */
        fun launch(context: Context, bundle: Bundle? = null) {
            ActivityNavigator.start(
                bundle,
                context,
                EnterpriseOtherCertificationActivity::class.java
            )
        }
    }
}
