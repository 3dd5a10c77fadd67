/*
 * Shows the full course list on top of BaseListFragment. It supplies a CourseListLoader built with
 * this fragment as the presenter, and an AllCourseAdapter whose item clicks open the course
 * detail. Its loading hooks map onto LoadingUtils.
 */
package app.training.list

import app.common.Analytics
import com.lanvonor.app.caa.bean.CourseListBean
import com.lanvonor.app.caa.ui.training.CourseDetailActivity
import com.lanvonor.app.caa.ui.training.adapter.AllCourseAdapter
import course.CourseListLoader
import listui.BaseListFragment
import loading.LoadingUtils

class AllCourseFragment : BaseListFragment<CourseListBean, CourseListLoader, AllCourseAdapter>() {
    override fun createAdapter(): AllCourseAdapter {
        return AllCourseAdapter().apply {
            // Logs the analytics event first, then opens the detail for the courseId at the
            // clicked position in adapter.data.
            setOnItemClickListener { adapter, view, position ->
                Analytics.trackEvent(this@AllCourseFragment.context, "click_train_all_class", Analytics.buildParams())
                // This reads the fragment's adapter property, not the lambda's adapter parameter,
                // and position must lie within its data.
                CourseDetailActivity.start(this@AllCourseFragment.context, this@AllCourseFragment.adapter.data[position].courseId)
            }
        }
    }

    override fun createPresenter(): CourseListLoader = CourseListLoader(this)

    override fun hideLoading() {
        // Hide and show both use the shared LoadingUtils indicator instead of a view inside this
        // fragment.
        LoadingUtils.dismiss()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }
}
