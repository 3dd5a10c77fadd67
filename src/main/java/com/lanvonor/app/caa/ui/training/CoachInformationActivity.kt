/*
 * Shows a form for a coach's details within a course group, filled in from a Member when one is
 * passed, and hands the entries to CourseGroupMemberPresenter. start packs the course id, group id
 * and optional member into a bundle. initView reads them back, attaches the text watchers and
 * fills the fields. bindingListeners wires the pickers and the save button. Picker fields keep the
 * displayed name in their text and the code in their tag, and buildSubmitBean sends the tags.
 * Saving first runs validateForm, which marks every empty or invalid field and scrolls to the
 * first one.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import base.BaseMvpActivity
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.bean.Member
import com.lanvonor.app.caa.databinding.ActivityCoachInformationBinding
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import com.lanvonor.app.caa.ui.training.bean.CourseGroupMemberSubmitBean
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import app.common.CommonHelper
import app.util.IdCardUtils
import app.common.PickerData
import course.CourseGroupMemberPresenter
import java.util.Calendar
import java.util.Date
import loading.LoadingUtils
import app.progress.ProgressView
import app.util.ActivityNavigator
import app.util.KeyboardUtils
import app.util.StringUtils
import app.util.ToastUtils

class CoachInformationActivity : BaseMvpActivity<CourseGroupMemberPresenter>(), ProgressView {
    /**
     * The layout is inflated on first access, and that same access sets it as the content view, so
     * whichever code touches binding first also puts the screen up.
     */
    private val binding by lazy {
        ActivityCoachInformationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * courseId and groupId come from the intent and are copied into every submit bean. A non-null
     * member means the form is prefilled and its signUpId is sent.
     */
    private var courseId: String? = null
    private var groupId: String? = null
    private var member: Member? = null

    override fun createPresenter(): CourseGroupMemberPresenter {
        return CourseGroupMemberPresenter(this)
    }

    /**
     * Both progress callbacks show the same saved toast and close the screen, so either one
     * arriving ends the activity.
     */
    override fun showProgress() {
        ToastUtils.showToast("保存成功")
        finish()
    }

    override fun hideProgress() {
        ToastUtils.showToast("保存成功")
        finish()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle("教练员信息")
            .build()
    }

    override fun initView() {
        // Local copy so the lazy delegate is not re-read on every line below.
        val binding = binding

        // These three fields pass no counter view. Their watcher only recolours the field, and for
        // the ID field it also fills the birthday.
        binding.etName.bindTextLimit()
        binding.etIdCard.bindTextLimit()
        binding.etPhone.bindTextLimit()

        // The limit only appears in the counter label here. For example, typing 5 characters into
        // the employer field shows "(5/20)".
        binding.etEmployer.bindTextLimit(binding.tvEmployerTextCount, maxLength = 20)
        binding.etJob.bindTextLimit(binding.tvJobTextCount, maxLength = 20)
        binding.etYearsOfTeaching.bindTextLimit(binding.tvYearsOfTeachingTextCount, maxLength = 30)
        binding.etBestGrade.bindTextLimit(binding.tvBestGradeTextCount, maxLength = 30)

        courseId = intent.getStringExtra("COURSE_ID")
        groupId = intent.getStringExtra("GROUP_ID")
        member = intent.getParcelableExtra<Member>("EXTRA_COURSE_INFO")

        // The ethnicity defaults to the first picker entry, with its code in the tag, so a new
        // form already has a nation code. A passed member overwrites both below.
        binding.tvNationality.text = PickerData.getEthnicities()[0].name
        binding.tvNationality.tag = PickerData.getEthnicities()[0].code

        member?.let {
            binding.etName.setText(it.name)
            // A sex of 0 shows 男 and any other value shows 女. The raw value goes into the tag,
            // which is what gets submitted.
            binding.tvSex.text = if (it.sex == 0) { "男" } else { "女" }
            binding.tvSex.tag = it.sex?.toString()
            // The tags take the stored codes too, so saving without the pickers keeps them.
            binding.tvNationality.text = PickerData.getEthnicityName(it.nation)
            binding.tvNationality.tag = it.nation
            binding.etIdCard.setText(it.idCard)
            binding.tvBirthday.text = it.birthday
            binding.tvEducation.text = PickerData.getEducationName(it.education.toString())
            binding.tvEducation.tag = it.education
            binding.etPhone.setText(it.phone)
            binding.tvClothingSize.text = it.clothingSize
            binding.tvClothingSize.tag = it.clothingSize
            binding.etEmployer.setText(it.workCompany)
            binding.etJob.setText(it.workTitle)
            binding.etYearsOfTeaching.setText(it.workYear)
            binding.etBestGrade.setText(it.bpPoints)
        }

        // 绑定事件
        bindingListeners()
    }

    private fun EditText.bindTextLimit(
        countTV: TextView? = null,
        maxLength: Int = 0,
    ) {
        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                countTV?.text = "(${s?.length}/$maxLength)"
                CommonHelper.applyTextAndHintColor(this@bindTextLimit)

                // Fill the birthday from the ID card number
                if (!StringUtils.hasText(binding.etIdCard.text) || binding.etIdCard.text.length < 14) return
                // Only edits to the ID field itself rewrite the birthday, so typing in another
                // field never overwrites a birthday chosen in the date picker.
                if (this@bindTextLimit != binding.etIdCard) return
                val id = binding.etIdCard.text
                // Characters 6–9 give the year, 10–11 the month and 12–13 the day. For example, an
                // ID whose characters 6–13 are 19900307 yields 1990-03-07.
                val str = "${id.subSequence(6, 10)}-${id.subSequence(10, 12)}-${id.subSequence(12, 14)}"
                binding.tvBirthday.text = str
                CommonHelper.applyTextAndHintColor(binding.tvBirthday)
            }

        })
    }

    private fun bindingListeners() {
        val binding = binding
        // 性别
        binding.tvSex.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            KeyboardUtils.hideKeyboard(this@CoachInformationActivity)
            // The picker opens on the entry whose name matches the current text. On pick, the name
            // goes into the text and the code into the tag.
            PickerData.showOptionPicker(
                this,
                PickerData.getGenders(),
                PickerData.indexOfName(PickerData.getGenders(), binding.tvSex.text.toString()),
                { _, item ->
                    binding.tvSex.text = item.name
                    binding.tvSex.tag = item.code
                    CommonHelper.applyTextAndHintColor(binding.tvSex)
                },
                object : PickerData.LabelProvider<CommonPickerBean>() {
                    override fun getLabel(item: CommonPickerBean): String = item.name
                }
            )
        }

        // 民族
        binding.tvNationality.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            KeyboardUtils.hideKeyboard(this@CoachInformationActivity)
            PickerData.showOptionPicker(
                this,
                PickerData.getEthnicities(),
                PickerData.indexOfName(PickerData.getEthnicities(), binding.tvNationality.text.toString()),
                { _, item ->
                    binding.tvNationality.text = item.name
                    binding.tvNationality.tag = item.code
                    CommonHelper.applyTextAndHintColor(binding.tvNationality)
                },
                object : PickerData.LabelProvider<CommonPickerBean>() {
                    override fun getLabel(item: CommonPickerBean): String = item.name
                }
            )
        }

        // 生日
        binding.tvBirthday.setOnClickListener { view: View ->
            Tracker.onClick(view)
            // The earliest selectable date is 1 January 1940. The other calendar fields keep the
            // current time.
            val minDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, 1940)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
            }
            // Only the formatted string is kept, as the field's text, and buildSubmitBean sends
            // that text as the birthday. The Date argument is unused.
            PickerData.showDatePicker(this, null, minDate) { date: Date?, date1: String? ->
                binding.tvBirthday.text = date1
                CommonHelper.applyTextAndHintColor(binding.tvBirthday)
            }
        }

        // 学历
        binding.tvEducation.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            KeyboardUtils.hideKeyboard(this@CoachInformationActivity)
            PickerData.showOptionPicker(
                this,
                PickerData.getEducationLevels(),
                PickerData.indexOfName(PickerData.getEducationLevels(), binding.tvEducation.text.toString()),
                { _, item ->
                    binding.tvEducation.text = item.name
                    binding.tvEducation.tag = item.code
                    CommonHelper.applyTextAndHintColor(binding.tvEducation)
                },
                object : PickerData.LabelProvider<CommonPickerBean>() {
                    override fun getLabel(item: CommonPickerBean): String = item.name
                }
            )
        }

        // 支服尺码
        binding.tvClothingSize.setOnClickListener { view: View? ->
            Tracker.onClick(view)
            KeyboardUtils.hideKeyboard(this@CoachInformationActivity)
            PickerData.showOptionPicker(
                this,
                PickerData.getClothingSizes(),
                PickerData.indexOfName(PickerData.getClothingSizes(), binding.tvClothingSize.text.toString()),
                { _, item ->
                    binding.tvClothingSize.text = item.name
                    binding.tvClothingSize.tag = item.code
                    CommonHelper.applyTextAndHintColor(binding.tvClothingSize)
                },
                object : PickerData.LabelProvider<CommonPickerBean>() {
                    override fun getLabel(item: CommonPickerBean): String = item.name
                }
            )
        }

        binding.tvSave.setOnClickListener { v ->
            Tracker.onClick(v)
            // Nothing is sent unless every check passes. Which presenter call is used depends only
            // on whether a member came in; both receive the same bean.
            if (validateForm()) {
                if (member == null) {
                    presenter?.submitMember(buildSubmitBean())
                } else {
                    presenter?.removeMember(buildSubmitBean())
                }
            }
        }
    }

    /**
     * Picker fields send their tag (the code set by the picker), not the displayed name. signUpId
     * stays null when the screen was opened without a member.
     */
    private fun buildSubmitBean(): CourseGroupMemberSubmitBean {
        return CourseGroupMemberSubmitBean(
            birthday = binding.tvBirthday.text?.toString(),
            bpPoints = binding.etBestGrade.text?.toString(),
            clothingSize = binding.tvClothingSize.tag?.toString(),
            courseId = courseId,
            education = binding.tvEducation.tag?.toString(),
            groupId = groupId,
            idCard = binding.etIdCard.text?.toString(),
            memberType = "COACH",
            name = binding.etName.text?.toString(),
            nation = binding.tvNationality.tag?.toString(),
            phone = binding.etPhone.text?.toString(),
            sex = binding.tvSex.tag?.toString(),
            signUpId = member?.signUpId,
            workCompany = binding.etEmployer.text?.toString(),
            workTitle = binding.etJob.text?.toString(),
            workYear = binding.etYearsOfTeaching.text?.toString()
        )
    }

    /**
     * Set by the first scroll in a validation pass, so later invalid fields in the same pass do
     * not move the view again.
     */
    private var scrolled = false
    /**
     * top is the view's offset within its parent. The scroll is smooth and only vertical.
     */
    private fun scrollToView(top: Int) {
        if (!scrolled) {
            scrolled = true
            binding.scrollView.smoothScrollTo(0, top)
        }
    }

    private fun validateForm(): Boolean {
        // Cleared on each save attempt so the new pass can scroll again.
        scrolled = false
        // Every check runs even after a failure, so all bad fields are marked at once. The scroll
        // goes to the first failing field in this order: name, sex, ID card, birthday, education,
        // phone, clothing size, employer, job, years of teaching, best grade.
        var isValid = true


        if (binding.etName.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etName)
            isValid = false
            scrollToView(binding.etName.top)
        }

        // Picker fields are checked by their displayed text, not their tag.
        if (binding.tvSex.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvSex)
            isValid = false
            scrollToView(binding.tvSex.top)
        }

        // Unlike the name check, this delegates the whole ID card rule, including the empty case,
        // to IdCardUtils.
        if (!IdCardUtils.isValidIdCard(binding.etIdCard.text.toString())) {
            CommonHelper.setTextAndHintColor(binding.etIdCard)
            isValid = false
            scrollToView(binding.etIdCard.top)
        }

        if (binding.tvBirthday.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvBirthday)
            isValid = false
            scrollToView(binding.tvBirthday.top)
        }

        if (binding.tvEducation.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvEducation)
            isValid = false
            scrollToView(binding.tvEducation.top)
        }

        // Fails when the phone is empty or when CommonHelper.isValidPhoneNumber rejects it.
        if (binding.etPhone.text.isNullOrEmpty() || !CommonHelper.isValidPhoneNumber(binding.etPhone.text?.toString())) {
            CommonHelper.setTextAndHintColor(binding.etPhone)
            isValid = false
            scrollToView(binding.etPhone.top)
        }

        if (binding.tvClothingSize.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.tvClothingSize)
            isValid = false
            scrollToView(binding.tvClothingSize.top)
        }

        if (binding.etEmployer.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etEmployer)
            isValid = false
            scrollToView(binding.etEmployer.top)
        }

        if (binding.etJob.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etJob)
            isValid = false
            scrollToView(binding.etJob.top)
        }

        if (binding.etYearsOfTeaching.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etYearsOfTeaching)
            isValid = false
            scrollToView(binding.etYearsOfTeaching.top)
        }

        if (binding.etBestGrade.text.isNullOrEmpty()) {
            CommonHelper.setTextAndHintColor(binding.etBestGrade)
            isValid = false
            scrollToView(binding.etBestGrade.top)
        }

        return isValid
    }

    companion object {
        /**
         * The keys here must match the ones initView reads. Leaving member null opens an empty
         * form whose save goes through submitMember with no signUpId.
         */
        fun start(context: Context, courseId: String?, groupId: String?, member: Member? = null) {
            val bundle = Bundle()
            bundle.putString("COURSE_ID", courseId)
            bundle.putString("GROUP_ID", groupId)
            bundle.putParcelable("EXTRA_COURSE_INFO", member)
            ActivityNavigator.startActivity(bundle, context, CoachInformationActivity::class.java)
        }
    }
}
