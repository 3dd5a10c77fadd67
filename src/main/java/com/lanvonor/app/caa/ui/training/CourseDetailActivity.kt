/*
 * Shows one training course loaded by id. start packs the id into the launching bundle, initData
 * reads it back, and every onResume fetches the course detail from the API service. The result
 * fills the name, sign-up window, opening date, sign-up button and rich-text content. The fetched
 * bean is kept in courseDetail, which both the share icon and the sign-up button read, so what
 * they do depends on whether a fetch has succeeded yet. The request is bound to the activity
 * lifecycle through RxTransformers.
 */
package com.lanvonor.app.caa.ui.training

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import app.common.Analytics
import app.common.WebPageUrls
import loading.LoadingUtils
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.DateUtils2
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToastUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.CourseDetailBean
import com.lanvonor.app.caa.databinding.ActivityCourseDetailBinding
import com.lanvonor.app.caa.ui.bean.ShareBean
import com.lanvonor.app.caa.widget.dialog.ShareBottomDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.module.BaseUrls
import com.synonor.network.responseHandle.ApiException
import com.synonor.richtext.RichTextHelper

class CourseDetailActivity : BaseActivity() {
    companion object {
        /**
         * The id travels under EXTRA_COURSE_ID; a null id is stored as a null value in the bundle.
         */
        fun start(mContext: Context?, courseId: Int?) {
            val bundle = bundleOf(EXTRA_COURSE_ID to courseId)
            ActivityNavigator.startWithBundle(bundle, mContext, CourseDetailActivity::class.java)
        }

        private const val EXTRA_COURSE_ID = "EXTRA_COURSE_ID"
    }

    /**
     * Inflated on first access, which also sets it as the content view, so the first use of
     * binding decides when the layout appears.
     */
    private val binding: ActivityCourseDetailBinding by lazy {
        ActivityCourseDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private var courseId: Int? = null
    private var courseDetail: CourseDetailBean? = null
    override fun initData(mBundle: Bundle?) {
        super.initData(mBundle)
        // Bundle.getInt returns 0 when the key is absent or holds null, so in those cases courseId
        // becomes 0 rather than null.
        courseId = intent?.extras?.getInt(EXTRA_COURSE_ID)
    }

    override fun initHead() {
        super.initHead()
        DefaultNavigationBar.Builder(this)
            .setTitle(getString(R.string.course_detail))
            .setRightIcon(R.mipmap.article_detail_page_icon_share)
            .setRightClickListener {
                // Sharing needs a loaded detail; before the first successful fetch, the else
                // branch only shows a not-ready toast.
                courseDetail?.let {
                    ShareBottomDialog(
                        ShareBean(
                            it.courseName.orEmpty(),
                            it.content.orEmpty(),
                            null,
                            BaseUrls.getFullUrl(it.imgUrl),
                            WebPageUrls.instance.courseRegPageUrl + courseId
                        ),
                        4, this
                    ).show()
                } ?: run {
                    ToastUtils.show("分享数据未准备好")
                }
            }
            .create()
    }

    override fun initView() {
        super.initView()
        binding.tvSignUp.setOnClickListener {
            Analytics.trackEvent(this,"click_class_sign", Analytics.buildParams())
            // Routing reads the last fetched group. An auditState of 1 or 2 opens the registration
            // record for its groupId. Anything else, including a null group or a detail not yet
            // loaded, opens the sign-up form for courseId.
            when (courseDetail?.group?.auditState) {
                1 -> {
                    CourseRegistrationDetailActivity.start(this, courseDetail?.group?.groupId)
                }
                2 -> {
                    CourseRegistrationDetailActivity.start(this, courseDetail?.group?.groupId)
                }
                else -> CourseSignUpActivity.start(this, courseId)
            }
        }
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun hideLoading() {
        LoadingUtils.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume rather than once refreshes the button state whenever the user
        // returns, for example from the sign-up screen.
        ApiServiceHolder.service.getCourseDetail(courseId)
            .compose(RxTransformers.bindLifecycle(this))
            .subscribe(object : ApiCallback<CourseDetailBean>() {
                override fun onSuccess(bean: CourseDetailBean?) {
                    // Stored even when null, so a null response also disables sharing and sends
                    // the button to the sign-up form.
                    courseDetail = bean
                    bean?.let {
                        binding.tvCourseName.text = it.courseName
                        binding.tvRegistrationStartsTime.text =
                            formatDate(it.signUpStartTime.orEmpty())
                        binding.tvRegistrationDeadlineTime.text =
                            formatDate(it.signUpEndTime.orEmpty())
                        // A missing start time shows the pending text instead of a formatted date.
                        binding.tvOpeningTime.text = it.startTime?.let { startTime ->
                            formatDate(startTime)
                        } ?: "待定"

                        when (it.signState) {
                            3 -> {//报名结束
                                binding.tvSignUp.delegate.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@CourseDetailActivity,
                                        R.color.bg_210505
                                    )
                                )
                                binding.tvSignUp.setText(R.string.closed)
                                // This runs after initView set the listener, which turned
                                // clickability on, so closed and not-yet-open courses ignore taps
                                // until a later fetch reports another state.
                                binding.tvSignUp.isClickable = false
                            }
                            1 -> {//未开始报名
                                binding.tvSignUp.delegate.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@CourseDetailActivity,
                                        R.color.bg_210505
                                    )
                                )
                                binding.tvSignUp.setText(R.string.not_open)
                                binding.tvSignUp.isClickable = false
                            }
                            else -> {//报名中
                                binding.tvSignUp.delegate.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@CourseDetailActivity,
                                        R.color.bg_DC3333
                                    )
                                )
                                binding.tvSignUp.isClickable = true
                                binding.tvSignUp.setText(R.string.sign_up)
                            }
                        }
                        // The content is laid out to the screen width less 30dp; for example, at
                        // density 3 a 1080px screen gives 1080 - 90 = 990px.
                        RichTextHelper.getInstance().loadRichText(this@CourseDetailActivity, it.content,
                            binding.tvCourseContent, ScreenUtils.getScreenWidth() - DensityUtil.dp2px(30f))
                    }
                }

                override fun onFailure(ex: ApiException?) {
                    ToastUtils.show(ex?.message ?: "加载失败")
                }
            })
    }


    /**
     * Parses the server string to epoch millis and re-formats it with a date-only pattern,
     * dropping any time of day.
     */
    private fun formatDate(date: String): String {
        return DateUtils2.millis2String(DateUtils2.string2Millis(date), "yyyy-MM-dd")
    }

}
