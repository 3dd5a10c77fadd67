/*
 * Form screen for adding or editing one athlete in a course group. start packs a course id, a
 * group id and an optional Member into the launch bundle, and initView reads them back, wires the
 * text watchers and pickers, and pre-fills the fields when a Member is present. Picker fields keep
 * a display name in their text and a code in their tag, and buildSubmitBean sends those tags.
 * Saving runs validateForm first, then hands the built bean to the presenter, whose ProgressView
 * callbacks close the screen.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import base.BaseMvpActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.bean.Member
import com.lanvonor.app.caa.databinding.ActivitySportsManInformationBinding
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberSubmitBean
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.common.CommonHelper
import app.util.IdCardUtils as IdCardValidator
import app.common.PickerData
import app.progress.ProgressView
import loading.LoadingUtils
import course.CourseGroupMemberPresenter
import app.util.ActivityNavigator
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils
import java.util.Calendar

class SportsManInformationActivity : BaseMvpActivity<CourseGroupMemberPresenter>(),
    ProgressView {

    // 通过反射调用 inflate 生成视图绑定，并设置为内容视图
    private val binding by lazy {
        // The first access happens in initView, so setContentView runs there, before any field is
        // touched.
        val inflated = ActivitySportsManInformationBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySportsManInformationBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Both ids come only from the launch intent and are copied unchanged into every submitted
     * bean.
     */
    private var courseId: String? = null
    private var groupId: String? = null

    // 编辑时的已有成员信息，为null则为新增模式
    private var member: Member? = null

    /**
     * This flag makes sure only the first failing field scrolls during one validateForm pass;
     * validateForm resets it at the start of each pass.
     */
    private var scrolled = false

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("运动员信息")
            .create()
    }

    override fun createPresenter(): CourseGroupMemberPresenter {
        return CourseGroupMemberPresenter(this)
    }

    override fun initView() {
        // 绑定字数计数（工作单位20字，最佳成绩30字）
        bindTextWatcher(binding.etName, null, 0)
        // Name, ID card and phone get no counter, so their maxLength of 0 is never shown. The ID
        // card watcher also derives the birthday.
        bindTextWatcher(binding.etIdCard, null, 0)
        bindTextWatcher(binding.etPhone, null, 0)
        bindTextWatcher(binding.etEmployer, binding.tvEmployerTextCount, 20)
        bindTextWatcher(binding.etBestGrade, binding.tvBestGradeTextCount, 30)

        courseId = intent.getStringExtra(COURSE_ID_KEY)
        groupId = intent.getStringExtra(GROUP_ID_KEY)
        // This key must match the one start uses; a null Member here puts the screen in add mode.
        member = intent.getParcelableExtra<Member?>("EXTRA_COURSE_INFO")

        // 民族默认取列表第一项
        binding.tvNationality.setText(PickerData.getEthnicities()[0].name)
        // The tag holds the code that is submitted, while the text is only the visible name.
        binding.tvNationality.setTag(PickerData.getEthnicities()[0].code)

        // 编辑模式：回填已有数据
        if (member != null) {
            binding.etName.setText(member?.name)
            // Only a sex of 0 shows 男; any other value, including null, shows 女.
            binding.tvSex.text = if (member?.sex == 0) "男" else "女"
            binding.tvSex.tag = member?.sex?.toString()
            binding.tvNationality.text = PickerData.getEthnicityName(member?.nation)
            binding.tvNationality.tag = member?.nation
            // Setting the ID card fires its watcher, which overwrites the birthday. The stored
            // birthday is written on the next line so it wins.
            binding.etIdCard.setText(member?.idCard)
            binding.tvBirthday.text = member?.birthday
            binding.etPhone.setText(member?.phone)
            binding.tvClothingSize.text = member?.clothingSize
            // Here the tag is the stored size string itself, whereas the picker later replaces it
            // with the chosen bean's code.
            binding.tvClothingSize.tag = member?.clothingSize
            binding.etEmployer.setText(member?.workCompany)
            binding.etBestGrade.setText(member?.bpPoints)
        }

        bindClickListeners()
    }

    override fun showLoading() {

        LoadingUtils.show()
    }

    override fun hideLoading() {

        LoadingUtils.hide()
    }

    companion object {

        /**
         * These keys are shared by start and initView.
         */
        val COURSE_ID_KEY = "COURSE_ID"
        val GROUP_ID_KEY = "GROUP_ID"

        fun start(
            context: Context,
            courseId: String?,
            groupId: String?,
            member: Member? = null
        ) {
            // A null member is stored as a null parcelable, so the screen opens in add mode.
            val bundle = Bundle().apply {
                putString(COURSE_ID_KEY, courseId)
                putString(GROUP_ID_KEY, groupId)
                putParcelable("EXTRA_COURSE_INFO", member)
            }
            ActivityNavigator.startActivity(bundle, context, SportsManInformationActivity::class.java)
        }
    }

    private fun bindClickListeners() {
        // 性别选择
        binding.tvSex.setOnClickListener { view ->
            onSexClick(view)
        }
        // 民族选择
        binding.tvNationality.setOnClickListener { view ->
            onNationalityClick(view)
        }

        // 出生日期选择
        binding.tvBirthday.setOnClickListener { view ->
            onBirthdayClick(view)
        }

        binding.tvClothingSize.setOnClickListener { view ->
            onClothingSizeClick(view)
        }

        // 保存
        binding.tvSave.setOnClickListener { view ->
            onSaveClick(view)
        }
    }

    private fun onSexClick(view: View) {
        Tracker.onClick(view)
        KeyboardUtils.hideKeyboard(this)
        // The preselected row is found by matching the current visible name. On selection, the
        // name goes to the text and the code to the tag, and the field's colour is reset.
        PickerData.showOptionPicker(
            this,
            PickerData.getGenders(),
            PickerData.indexOfName(PickerData.getGenders(), binding.tvSex.text.toString()),
            { _, bean ->
                binding.tvSex.text = bean.name
                binding.tvSex.tag = bean.code
                CommonHelper.applyTextAndHintColor(binding.tvSex)
            },
            object : PickerData.LabelProvider<CommonPickerBean>() {
                override fun getLabel(item: CommonPickerBean): String = item.name
            }
        )
    }

    private fun onNationalityClick(view: View) {
        Tracker.onClick(view)
        KeyboardUtils.hideKeyboard(this)
        PickerData.showOptionPicker(
            this,
            PickerData.getEthnicities(),
            PickerData.indexOfName(PickerData.getEthnicities(), binding.tvNationality.text.toString()),
            { _, bean ->
                binding.tvNationality.text = bean.name
                binding.tvNationality.tag = bean.code
                CommonHelper.applyTextAndHintColor(binding.tvNationality)
            },
            object : PickerData.LabelProvider<CommonPickerBean>() {
                override fun getLabel(item: CommonPickerBean): String = item.name
            }
        )
    }

    private fun onBirthdayClick(view: View) {
        Tracker.onClick(view)
        // The calendar is set to 1 January 1940 and passed to showDatePicker along with a null
        // second argument.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 1940)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The chosen date is written only as text, with no tag, so buildSubmitBean sends this text
        // directly.
        PickerData.showDatePicker(this, null, calendar) { _, dateText ->
            binding.tvBirthday.text = dateText
            CommonHelper.applyTextAndHintColor(binding.tvBirthday)
        }
    }

    private fun onClothingSizeClick(view: View) {
        Tracker.onClick(view)
        KeyboardUtils.hideKeyboard(this)
        PickerData.showOptionPicker(
            this,
            PickerData.getClothingSizes(),
            PickerData.indexOfName(PickerData.getClothingSizes(), binding.tvClothingSize.text.toString()),
            { _, bean ->
                binding.tvClothingSize.text = bean.name
                binding.tvClothingSize.tag = bean.code
                CommonHelper.applyTextAndHintColor(binding.tvClothingSize)
            },
            object : PickerData.LabelProvider<CommonPickerBean>() {
                override fun getLabel(item: CommonPickerBean): String = item.name
            }
        )
    }

    private fun onSaveClick(view: View) {
        Tracker.onClick(view)
        // Nothing is sent unless every checked field passes.
        if (validateForm()) {
            // 无已有成员信息时新增，否则更新
            if (member == null) {
                // In add mode, member is null, so the bean carries a null signUpId.
                presenter?.submitMember(buildSubmitBean())
            } else {
                presenter?.removeMember(buildSubmitBean())
            }
        }
    }

    /**
     * The watcher holds the activity so it can reach the binding to update the birthday field from
     * the ID card.
     */
    private class FieldTextWatcher(
        private val counter: TextView?,
        private val maxLength: Int,
        private val field: TextView,
        private val activity: SportsManInformationActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // For example, 5 characters in the employer field show "(5/20)". With no counter,
            // nothing is written.
            counter?.text = "(${s?.length}/$maxLength)"
            // 输入变化后重置字段标签颜色
            CommonHelper.applyTextAndHintColor(field)
            //输入身份证号自动获取生日
            if (field == activity.binding.etIdCard) {
                // At least 14 characters are needed because the substrings read up to index 14.
                if (StringUtils.hasText(activity.binding.etIdCard.text) && activity.binding.etIdCard.text.length >= 14) {
                    val text = activity.binding.etIdCard.text
                    // Characters 6–9 give the year, 10–11 the month and 12–13 the day. For
                    // example, "12345619851120" yields "1985-11-20".
                    val birthDay = text.substring(6, 10) + "-" + text.substring(10, 12) + "-" + text.substring(12,14)
                    activity.binding.tvBirthday.text = birthDay
                    CommonHelper.applyTextAndHintColor(activity.binding.tvBirthday)

                }
            }
        }
    }

    private fun bindTextWatcher(field: TextView?, counter: TextView?, maxLength: Int) {
        // A null field binds nothing.
        field?.addTextChangedListener(FieldTextWatcher(counter, maxLength, field, this))
    }


    /** 校验必填项，有问题则标记并滚动到第一个；返回 true 表示通过 */
    private fun validateForm(): Boolean {
        // Each check below runs even after an earlier one fails, so every invalid field gets
        // marked, but only the first one scrolls.
        scrolled = false
        var ok = true

        // 姓名
        if (binding.etName.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etName)
            scrollToField(binding.etName.top)
            ok = false
        }

        //性别
        if (binding.tvSex.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvSex)
            scrollToField(binding.tvSex.top)
            ok = false
        }
        // 身份证
        if (!IdCardValidator.isValid(binding.etIdCard.text.toString())) {
            CommonHelper.setTextAndHintColor(binding.etIdCard)
            scrollToField(binding.etIdCard.top)
            ok = false
        }

        // 出生日期
        if (binding.tvBirthday.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvBirthday)
            scrollToField(binding.tvBirthday.top)
            ok = false
        }

        // 服装尺码
        if (binding.tvClothingSize.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvClothingSize)
            scrollToField(binding.tvClothingSize.top)
            ok = false
        }

        // 工作单位
        if (binding.etEmployer.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etEmployer)
            scrollToField(binding.etEmployer.top)
            ok = false
        }

        // 最佳成绩
        if (binding.etBestGrade.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etBestGrade)
            scrollToField(binding.etBestGrade.top)
            ok = false
        }

        return ok
    }

    private fun scrollToField(top: Int) {
        if (!scrolled) {
            scrolled = true
            // The view scrolls horizontally to 0 and vertically to the given top value.
            binding.scrollView.smoothScrollTo(0, top)
        }
    }

    /**
     * Picker fields send their tag code, while typed fields and birthday send their visible text.
     * signUpId is null when adding.
     */
    private fun buildSubmitBean(): CourseGroupMemberSubmitBean {
        // In edit mode, clothingSize is the stored string until the picker replaces the tag with a
        // code. memberType is always "MEMBER".
        return CourseGroupMemberSubmitBean(
            birthday = binding.tvBirthday.text?.toString(),
            bpPoints = binding.etBestGrade.text?.toString(),
            clothingSize = binding.tvClothingSize.tag?.toString(),
            courseId = courseId,
            groupId = groupId,
            idCard = binding.etIdCard.text?.toString(),
            memberType = "MEMBER",
            name = binding.etName.text?.toString(),
            nation = binding.tvNationality.tag?.toString(),
            phone = binding.etPhone.text?.toString(),
            signUpId = member?.signUpId,
            sex = binding.tvSex.tag?.toString(),
            workCompany = binding.etEmployer.text?.toString(),
        )
    }

    /**
     * Either callback shows the saved toast and finishes the activity.
     */
    override fun showProgress() {
        ToastUtils.show("保存成功")
        this@SportsManInformationActivity.finish()
    }

    override fun hideProgress() {
        ToastUtils.show("保存成功")
        this@SportsManInformationActivity.finish()
    }


}
