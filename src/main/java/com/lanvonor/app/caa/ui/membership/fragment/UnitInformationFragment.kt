/*
 * Displays and edits a member's unit details: organization type, name, credit code, contact phone
 * and person, area, address and business scope. lazyLoad fetches the organization types once, and
 * the type picker uses them. A type the user picks is written both to the field and to the host
 * activity's memberDetail. The area picker stores province, city and district codes in fields. The
 * host fills the fields through fillOrganizationInfo and controls editing through the two enable
 * setters.
 */
package com.lanvonor.app.caa.ui.membership.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import datepicker.AreaPicker
import app.auth.api.AuthModule
import app.base.fragment.BaseFragment
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.membership.MemberDetailBean
import com.lanvonor.app.caa.databinding.FragmentUnitInformationBinding
import com.lanvonor.app.caa.ui.membership.activity.MembershipDetailsActivity
import com.synonor.authentication.AuthHelper
import com.synonor.authentication.bean.info.MemberOrgTypeInfo
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.common.widget.view.widget.RoundTextView
import com.synonor.network.responseHandle.ApiException
import com.synonor.network.responseHandle.ApiCallback
import app.picker.PickerDialog
import app.rx.RxTransformers as DisposeHelper
import app.session.UserSession
import app.util.ApplicationHolder
import app.util.KeyboardUtils as KeyboardHelper
import app.util.ToastUtils as ToastHelper

class UnitInformationFragment : BaseFragment() {
    private val mDataBinding by
        FragmentBindingDelegate<FragmentUnitInformationBinding>(FragmentUnitInformationBinding::class.java)

    /**
     * Editable views are collected here in initViews, and setInputsEnabled walks this list, so it
     * has no effect before initViews has run. The unit code views stay in the list even when they
     * are hidden.
     */
    private val inputViews = mutableListOf<TextView>()
    /**
     * This flag is applied only inside initViews, so setInputEnabled must be called before the
     * view is built to have any effect.
     */
    private var inputEnabled: Boolean = true

    override fun getContentViewId(savedInstanceState: Bundle?): Int =
        R.layout.fragment_unit_information

    /**
     * Read on first use from the host activity, which must be a MembershipDetailsActivity or the
     * cast throws. A null result makes the picker's write-back do nothing.
     */
    private val memberDetail: MemberDetailBean? by lazy {
        (activity as MembershipDetailsActivity).memberDetail
    }

    override fun initViews(view: View?) {
        // Only enterprise accounts see the unified credit code label and input.
        if (!AuthHelper.isEnterpriseAccount()) {
            mDataBinding.etUnitCode.isVisible=false
            mDataBinding.tvUnitCode.isVisible=false
        }
        mDataBinding.tvCompanyTypeChange.setOnClickListener {
            onCompanyTypeClick(mDataBinding, it)
        }
        mDataBinding.tvCity.setOnClickListener { onCityClick(it) }
        inputViews.add(mDataBinding.etUnitName)
        inputViews.add(mDataBinding.etUnitCode)
        inputViews.add(mDataBinding.etPhone)
        inputViews.add(mDataBinding.etPerson)
        inputViews.add(mDataBinding.tvCity)
        inputViews.add(mDataBinding.etAddress)
        inputViews.add(mDataBinding.etBusinessScope)
        for (view in inputViews) {
            view.isEnabled = inputEnabled
        }
    }

    /**
     * 单位性质选择
     */
    private var memberOrgTypes: List<MemberOrgTypeInfo>? = null

    override fun lazyLoad() {
        super.lazyLoad()
        // Until this request succeeds, memberOrgTypes is null and the picker receives a null list.
        // A failure only shows a toast, so the list stays null.
        AuthModule.authService
            .listMemberOrgType()
            .compose(DisposeHelper.bindLifecycle(this))
            .subscribe(object : ApiCallback<List<MemberOrgTypeInfo>?>() {
                override fun onError(e: ApiException?) {
                    ToastHelper.show(e?.errorMessage)
                }
                override fun onSuccess(list: List<MemberOrgTypeInfo>?) {
                    memberOrgTypes = list
                }
            })
    }

    private fun onCompanyTypeClick(binding: FragmentUnitInformationBinding, view: View) {
        Tracker.onClick(view)
        PickerDialog.show(
            context,
            memberOrgTypes,
            memberOrgTypes?.let {
                // Preselects the entry whose name equals the text currently shown; for example,
                // text matching the third entry gives index 2. The 0 fallback applies only while
                // the list is unloaded.
                val orgTypeInfo = it.find { info ->
                    info.memberOrgTypeName == binding.etCompanyType.text.toString()
                }
                it.indexOf(orgTypeInfo)
            } ?: 0, { index, info ->
                binding.etCompanyType.text = info?.memberOrgTypeName
                // Writing the choice into the shared detail object lets the activity see the code
                // and name, not just the label on screen.
                memberDetail?.memberOrgType=info?.memberOrgType
                memberDetail?.memberOrgTypeName=info?.memberOrgTypeName
            }, object : PickerDialog.LabelFormatter<MemberOrgTypeInfo>() {
                override fun format(info: MemberOrgTypeInfo?): String? = info?.memberOrgTypeName
            })
    }

    /**
     * Set only by the area picker callback; fillOrganizationInfo shows the registered area name
     * but leaves these codes unchanged.
     */
    private var provinceCode: String? = null
    private var cityCode: String? = null
    private var districtCode: String? = null

    private fun onCityClick(view: View) {
        Tracker.onClick(view)
        KeyboardHelper.hideSoftInput(view)
        // getInstance may return null, and then no picker is shown.
        AreaPicker.getInstance(ApplicationHolder.application)
            ?.show(requireActivity()) { province, provinceCode, cityCode, districtCode ->
                mDataBinding.tvCity.text = province
                // The lambda parameters shadow these fields, so this. is needed to store the
                // picked codes.
                this.provinceCode = provinceCode
                this.cityCode = cityCode
                this.districtCode = districtCode
            }
    }

    /**
     * Exposes the type-change button so the host can configure it.
     */
    val tvCompanyTypeChange: RoundTextView get() = mDataBinding.tvCompanyTypeChange

    fun fillOrganizationInfo() {
        val organizationInfo = AuthHelper.organizationDetailInfo
        // The type label comes from the user session rather than from organizationInfo, and
        // memberDetail is not updated here.
        mDataBinding.etCompanyType.text = UserSession.user.memberOrgTypeName
        mDataBinding.etUnitName.setText(organizationInfo.organizationName)
        mDataBinding.etUnitCode.setText(organizationInfo.unifiedCreditCode)
        mDataBinding.etPhone.setText(organizationInfo.contactPersonPhone)
        mDataBinding.etPerson.setText(organizationInfo.contactPersonName)
        // Turns the three registered codes back into a display name; the text is cleared if the
        // picker instance is null.
        mDataBinding.tvCity.text = AreaPicker.getInstance(ApplicationHolder.application)?. getAreaName(
            organizationInfo.registerProvinceCode,
            organizationInfo.registerCityCode,
            organizationInfo.registerDistrictCode
        )
        mDataBinding.etAddress.setText(organizationInfo.registerAddress)
        mDataBinding.etBusinessScope.setText(organizationInfo.businessScope)
    }

    fun setInputEnabled(enabled : Boolean) {
        inputEnabled = enabled;
    }

    /**
     * Takes effect at once on the views already collected, unlike setInputEnabled, which only
     * stores the flag for initViews.
     */
    fun setInputsEnabled(enabled: Boolean) {
        for (view in inputViews) {
            view.isEnabled = enabled
        }
    }

    companion object Factory {
        fun newInstance(): UnitInformationFragment = UnitInformationFragment()
    }
}
