/*
 * Shows the user's extra profile fields (birthday, residence, email, height, weight, education,
 * major, school) and lets each be changed from its title view. initView wires each title to a
 * click lambda that receives the activity and binding as arguments. Birthday, address and
 * education are picked in place and sent at once in a commit bean that holds only that field. The
 * text fields open a separate input screen instead. Both a successful submit and every onResume
 * call loadUserInfo, so the shown values are refilled from the fetched account data.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.content.Context
import android.content.Intent
import app.api.ApiServiceHolder
import datepicker.AreaPicker
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.databinding.ActivityEditMoreInfoBinding
import com.lanvonor.app.caa.ui.my.bean.ModifyUserInfoCommitBean
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import com.synonor.account.loginHelper.AccountHelper
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import java.util.Calendar
import app.common.PickerData
import app.rx.RxTransformers
import app.rx.autoDispose
import app.util.ActivityNavigator
import app.util.ApplicationHolder
import app.util.ToastUtils

/**
 * 信息更全
 */
class EditMoreInfoActivity : BaseActivity() {


    /**
     * Inflating also calls setContentView, so the first access to binding is what installs the
     * layout. initView makes that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityEditMoreInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun getActivityBinding(activity: EditMoreInfoActivity): ActivityEditMoreInfoBinding {
        return activity.binding
    }

    private val reloadUserInfo = { activity: EditMoreInfoActivity -> activity.loadUserInfo() }


    /**
     * Passes a Calendar set to 1 January 1940 to the date picker. The picked datetime string is
     * shown in tvBirthday and submitted as the birthday alone.
     */
    private val onBirthdayClick = { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
        Tracker.onClick(view)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 1940)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        PickerData.showDatePicker(
            activity,
            null,
            calendar
        ) { _, datetime ->
            binding.tvBirthday.setText(datetime)
            // 生日仅保存（只修改生日）
            val commitBean = ModifyUserInfoCommitBean(birthday = datetime)
            activity.submitUserInfo(commitBean)
        }
    }

    /**
     * getInstance may return null, and then no picker opens. On a pick, the readable address is
     * only displayed; only the province, city and district codes are submitted.
     */
    private val onAddressClick =
        { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
            Tracker.onClick(view)
            val areaPicker = AreaPicker.getInstance(ApplicationHolder.getContext())
            areaPicker?.show(activity) { address, provinceCode, cityCode, districtCode ->
                binding.tvAddress.setText(address)
                // 地址仅保存（只修改地址）
                activity.submitUserInfo(
                    ModifyUserInfoCommitBean(
                        residentialProvinceCode = provinceCode,
                        residentialCityCode = cityCode,
                        residentialDistrictCode = districtCode
                    )
                )
            }
        }

    /**
     * Opens the input screen labelled with the field name and prefilled with the trimmed current
     * text. The height, weight, major and school handlers below follow the same pattern.
     */
    private val onMailClick =
        { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
            Tracker.onClick(view)
            activity.openInputEditor("邮箱", binding.tvMail.text.toString().trim())
        }

    private val onHeightClick = { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
        Tracker.onClick(view)
        activity.openInputEditor("身高", binding.tvHigh.text.toString().trim())
    }

    private val onWeightClick = { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
        Tracker.onClick(view)
        activity.openInputEditor("体重", binding.tvWeight.text.toString().trim())
    }


    /**
     * The preselected index comes from matching tvEducation's current text against the level
     * names. The row shows the chosen name, while the chosen code is what gets submitted.
     */
    private val onEducationClick = { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
        Tracker.onClick(view)
        PickerData.showOptionPicker(
            activity,
            PickerData.getEducationLevels(),
            PickerData.indexOfName(
                PickerData.getEducationLevels(),
                binding.tvEducation.text.toString()
            ),
            { _, selected ->
                binding.tvEducation.setText(selected.name)
                // 学历仅保存（只修改学历等级）
                val commitBean = ModifyUserInfoCommitBean(educationLevel = selected.code)
                activity.submitUserInfo(commitBean)
            },
            object : PickerData.LabelProvider<CommonPickerBean>() {
                override fun getLabel(item: CommonPickerBean): String = item.name
            }
        )
    }

    private val onSpecialClick =
        { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
            Tracker.onClick(view)
            activity.openInputEditor("专业", binding.tvSpecial.text.toString().trim())
        }

    private val onSchoolClick = { activity: EditMoreInfoActivity, binding: ActivityEditMoreInfoBinding, view: android.view.View ->
        Tracker.onClick(view)
        activity.openInputEditor("毕业院校", binding.tvSchool.text.toString().trim())
    }


    /**
     * The request is bound to this activity's scope. An error shows a toast with the exception
     * message. Success refetches everything through loadUserInfo instead of trusting the locally
     * set text.
     */
    fun submitUserInfo(bean: ModifyUserInfoCommitBean) {
        ApiServiceHolder.getService().updateBaseAccount(bean)
            .autoDispose(RxTransformers.scope(this)).subscribe(object : ApiCallback<Any?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils.show(e?.errorMessage)
                }

                override fun onSuccess(o: Any?) {
                    reloadUserInfo(this@EditMoreInfoActivity)
                }
            })
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("更多")
            .create()
    }

    override fun initView() {
        val binding = binding
        val activity = this
        binding.tvBirthdayTitle.setOnClickListener {
            onBirthdayClick(activity, binding, it)
        }
        binding.tvAddressTitle.setOnClickListener {
            onAddressClick(activity, binding, it)
        }
        binding.tvMailTitle.setOnClickListener {
            onMailClick(activity, binding, it)
        }
        binding.tvHighTitle.setOnClickListener {
            onHeightClick(activity, binding, it)
        }
        binding.tvWeightTitle.setOnClickListener {
            onWeightClick(activity, binding, it)
        }
        binding.tvEducationTitle.setOnClickListener {
            onEducationClick(activity, binding, it)
        }
        binding.tvSpecialTitle.setOnClickListener {
            onSpecialClick(activity, binding, it)
        }
        binding.tvSchooTitle.setOnClickListener {
            onSchoolClick(activity, binding, it)
        }
    }

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    
    /**
     * Starts the input screen with request code 170. Returning from it resumes this activity, and
     * onResume reloads the fields.
     */
    private fun openInputEditor(field: String, content: String?) {
        val intent = Intent(this, EditInformationInputActivity::class.java)
        intent.putExtra("title", field)
        intent.putExtra("content", content)
        startActivityForResult(intent, 170)
    }

    /**
     * A null account bean leaves every field unchanged. Birthday, email, major, school and the
     * area codes are read from userInfo, while height and weight are read from accountInfo.
     */
    fun loadUserInfo() {
        AccountHelper.instance.fetchAccountInfo(view = this, callBackSuccess = { accountInfoBean ->
            val binding = getActivityBinding(this)
            if (accountInfoBean != null) {
                binding.tvBirthday.setText(accountInfoBean.userInfo?.birthday)
                // If AreaPicker.getInstance returns null, the address text is set to null.
                binding.tvAddress.setText(
                    AreaPicker.getInstance(ApplicationHolder.getContext())
                        ?.formatAddress(
                            accountInfoBean.userInfo?.residentialProvinceCode,
                            accountInfoBean.userInfo?.residentialCityCode,
                            accountInfoBean.userInfo?.residentialDistrictCode
                        )
                )
                binding.tvMail.setText(accountInfoBean.userInfo?.userEmail)
                // A height of "0" or a missing height counts as not set and shows an empty field.
                // Any other value is shown as it is.
                binding.tvHigh.setText(if (accountInfoBean.accountInfo?.height == "0") "" else accountInfoBean.accountInfo?.height ?: "")
                // Weight follows the same rule as height: "0" and null both show "", and a value
                // such as "65" shows as "65".
                binding.tvWeight.setText(if (accountInfoBean.accountInfo?.weight == "0") "" else accountInfoBean.accountInfo?.weight ?: "")
                // The level is turned into a string before it is compared with the codes, so a
                // null level is compared as the text "null". If no code matches, the text is set
                // to null.
                binding.tvEducation.setText(PickerData.getEducationLevels()
                    .firstOrNull { it.code == "${accountInfoBean.userInfo?.educationLevel}" }?.name)
                binding.tvSpecial.setText(accountInfoBean.userInfo?.major)
                binding.tvSchool.setText(accountInfoBean.userInfo?.graduateInstitution)
            }
        })
    }

    companion object {
        /**
         * Opens this screen through ActivityNavigator, passing along the given context, which may
         * be null.
         */
        fun start(context: Context?) {
            ActivityNavigator.start(context, EditMoreInfoActivity::class.java)
        }
    }
}
