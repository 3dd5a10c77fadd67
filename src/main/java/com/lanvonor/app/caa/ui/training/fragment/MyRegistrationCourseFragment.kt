/*
 * Lists the user's course registrations, with data loaded by MyRegistrationCourseLoader and rows
 * bound by MyRegistrationCourseAdapter, both handed to the base list class through the create
 * methods. Every resume reloads from the first page. A row tap opens the registration detail for
 * that row's groupId. The delete icon asks for confirmation, then calls the delete endpoint and
 * removes the row locally only on success.
 */
package com.lanvonor.app.caa.ui.training.fragment

import android.os.Bundle
import android.view.View
import app.api.ApiServiceHolder
import app.common.Analytics
import app.ui.decoration.GridDividerDecoration
import app.util.DensityUtil
import app.util.ToastUtils
import com.synonor.network.responseHandle.ApiCallback
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.MyRegistrationCourseInfo
import com.lanvonor.app.caa.param.CourseSignUpDeleteParam
import com.lanvonor.app.caa.ui.training.CourseRegistrationDetailActivity
import com.lanvonor.app.caa.ui.training.adapter.MyRegistrationCourseAdapter
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.network.responseHandle.ApiException
import course.MyRegistrationCourseLoader
import listui.BaseListFragment
import loading.LoadingUtils
import app.rx.RxTransformers

//我的报名
class MyRegistrationCourseFragment : BaseListFragment<MyRegistrationCourseInfo, MyRegistrationCourseLoader, MyRegistrationCourseAdapter>() {

    /**
     * Builds the fragment with an empty arguments bundle, and nothing in this class reads values
     * from it.
     */
    companion object {
        fun newInstance(): MyRegistrationCourseFragment {
            return MyRegistrationCourseFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun createAdapter(): MyRegistrationCourseAdapter {

        return MyRegistrationCourseAdapter().apply {
            // Whole-row taps go to the detail screen, while child-view taps go to the delete
            // handler, which filters them by view id.
            this.setOnItemClickListener { _, _, i ->
                onItemClickInner(i)
            }

            this.setOnItemChildClickListener { _, view, i ->
                onDeleteClickInner(this, view, i)
            }
        }

    }

    override fun createPresenter(): MyRegistrationCourseLoader {
        return MyRegistrationCourseLoader(this)
    }


    /**
     * Both loading callbacks drive the shared LoadingUtils indicator.
     */
    override fun hideLoading() {
        LoadingUtils.hide()
    }

    override fun showLoading() {
        LoadingUtils.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        val mRv = recyclerView
        // Adds 15dp divider spacing around every item, outer edges included.
        mRv.addItemDecoration(GridDividerDecoration(DensityUtil.dp(15f), includeEdge = true))

    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once at creation, so coming back from the detail
        // screen or any other screen refreshes the list from the first page.
        presenter.loadData(firstPageIndex, true);
    }


    private fun onItemClickInner(i: Int) {
        Analytics.trackEvent(context, "click_train_mine_xinxi", Analytics.buildParams())
        // The index comes straight from the adapter's click callback, so it addresses adapter.data
        // directly.
        val infoBase = adapter.data.get(i)
        CourseRegistrationDetailActivity.start(requireContext(), infoBase.groupId)
    }

    private fun onDeleteClickInner(courseAdapter: MyRegistrationCourseAdapter, view: View, position: Int) {

        val v = view.id
        if (v == R.id.iv_course_delete) {
            // groupId and position are captured when the icon is tapped, and the success callback
            // later removes the row at that same captured position.
            val groupId = adapter.data.get(position).groupId
            val param = CourseSignUpDeleteParam(groupId)
            val context = context
            if (context != null) {
                // The callback receives true only when the confirm button is pressed, and any
                // other outcome leaves the list untouched.
                val dialog1 = BindPhoneDialog(context, "确定删除报名表吗？", null) { isClickOkBtn ->
                    if (isClickOkBtn) {
                        ApiServiceHolder.service.deleteCourseSignUp(param)
                            .compose(RxTransformers.bind(this))
                            .subscribe(object : ApiCallback<Any>() {
                                override fun onSuccess(unused: Any?) {
                                    ToastUtils.show("删除成功")
                                    adapter.data.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    // After the removal, rows from position to the end move up by
                                    // one and are rebound. For example, deleting index 1 of 5
                                    // leaves a size of 4 and rebinds indices 1 to 3, a count of 3.
                                    adapter.notifyItemRangeChanged(position, courseAdapter.data.size - position)
                                }

                                override fun onError(e: ApiException?) {
                                    // On failure the error message from the exception is shown and
                                    // the list is left as it was.
                                    ToastUtils.show(e?.errorMessage)
                                }
                            })
                    }

                }
                dialog1.show()
            }
        }
    }

}
