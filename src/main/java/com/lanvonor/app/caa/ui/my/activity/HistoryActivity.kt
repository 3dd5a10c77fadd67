/*
 * Shows the history list fragment and puts a delete icon in the navigation bar for clearing all
 * history. getContentViewId adds the fragment into android.R.id.content and returns 0. initHead
 * builds the bar, then looks up the icon and hides it. Clearing asks for confirmation and calls
 * cleanHistory. On success it reloads the fragment from its first page and hides the icon again.
 * clearButton is public and starts hidden.
 */
package com.lanvonor.app.caa.ui.my.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.synonor.network.responseHandle.ApiCallback
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.my.bean.CleanHistorySubmitBean
import com.lanvonor.app.caa.widget.dialog.BindPhoneDialog
import com.synonor.common.widget.view.navigationbar.DefaultNavigationBar
import com.synonor.network.responseHandle.ApiException
import app.fragment.HistoryCollectionFragment
import app.rx.RxTransformers
import app.rx.autoDispose
import app.util.FragmentUtils
import app.util.ToastUtils

class HistoryActivity : BaseActivity() {
    private var navigationBar: DefaultNavigationBar? = null
    var clearButton: ImageView? = null

    /**
     * The request runs only when the dialog reports a confirm. It uses RxTransformers.noScope()
     * rather than this activity's scope.
     */
    private val onClearClick = { activity: HistoryActivity, view: View ->
        Tracker.onClick(view)
        BindPhoneDialog(
            activity, "是否清空历史记录？",
            null
        ) { isConfirm ->
            if (isConfirm) {
                ApiServiceHolder.getService()
                    .cleanHistory(CleanHistorySubmitBean())
                    .autoDispose(RxTransformers.noScope())
                    .subscribe(object : ApiCallback<Unit>() {
                        override fun onError(e: ApiException?) {
                            ToastUtils.show(e?.errorMessage)
                        }
                        override fun onSuccess(o: Unit?) {
                            fragment.reloadFromFirstPage()
                            clearButton?.visibility = View.INVISIBLE
                        }
                    })
            }
        }.show()
    }

    /**
     * Reuses a HistoryCollectionFragment already in the content container, for example after the
     * activity is recreated. Otherwise it creates a new one, so only one instance is used.
     */
    private val fragment: HistoryCollectionFragment by lazy {
        supportFragmentManager.findFragmentById(android.R.id.content) as? HistoryCollectionFragment
            ?: HistoryCollectionFragment()
    }

    /**
     * The isAdded check stops the same fragment from being added twice.
     */
    override fun getContentViewId(bundle: Bundle?): Int {
        if (!fragment.isAdded) FragmentUtils.add(supportFragmentManager, fragment, android.R.id.content)
        return 0
    }

    override fun initHead() {
        navigationBar = DefaultNavigationBar.Builder(this)
            .setTitle("历史记录")
            .setRightIcon(R.mipmap.icon_course_delete)
            .setRightClickListener { view -> onClearClick(this, view) }
            .create()

        // This is null if the navigation view or the ivRightBt view is absent. The safe calls then
        // skip hiding the icon.
        clearButton = navigationBar?.navigationView?.findViewById<ImageView>(R.id.ivRightBt)
        clearButton?.visibility = View.INVISIBLE
    }
}
