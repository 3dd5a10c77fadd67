/*
 * Base activity that pins font scale and xdpi on every resource lookup, publishes CREATE and
 * DESTROY into a private subject for RxLifecycle binding, and runs a fixed startup order:
 * initData, layout from getContentViewId, optional EventBus registration, then initHead, initView
 * and loadData. Subclasses override these hooks instead of onCreate.
 */
package base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import base.BaseInit
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.base.view.BaseView
import org.greenrobot.eventbus.EventBus
import util.ScreenAdapter

abstract class BaseActivity : AppCompatActivity(), BaseView, BaseInit {
    /**
     * Read on every getResources call by both ScreenAdapter and the xdpi formula, so a new value
     * applies from the next lookup.
     */
    var fitSize=375

    /**
     * Only this class emits into it, and only CREATE and DESTROY; as a BehaviorSubject it hands
     * late subscribers the latest event.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    private fun getWantXdpi(resources: Resources): Float {
        // Example: a screen 1080 px wide with fitSize 375 gives 72 × 1080 / 375 = 207.36.
        return 72f * resources.displayMetrics.widthPixels / fitSize
    }

    /**
     * Resets the unadapted resources so sp text ignores the user's system font size setting.
     */
    private fun updateConfiguration() {
        val resources: Resources? = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1.0f) {
            val newConfig: Configuration = resources.configuration
            newConfig.fontScale = 1.0f
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // RxLifecycle ends the stream at the event paired with the latest one; since CREATE is the
        // only event emitted before DESTROY, bound streams end at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun getResources(): Resources {
        val fallbackResources = super.getResources()
        val res: Resources = when (fallbackResources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenAdapter.adaptPortrait(
                fallbackResources,
                fitSize
            )
            else -> ScreenAdapter.adaptLandscape(
                fallbackResources,
                fitSize, false
            )
        }
        // Pin the font scale to 1 and xdpi to the design width
        val wantXdpi = getWantXdpi(res)
        val resConfig = res.configuration
        val resDisplayMetrics = res.displayMetrics
        // Writes back only when a value differs, so lookups with settled values skip
        // updateConfiguration.
        if (resConfig.fontScale != 1.0f || resDisplayMetrics.xdpi != wantXdpi) {
            if (resConfig.fontScale != 1.0f) {
                resConfig.fontScale = 1.0f
            }
            if (resDisplayMetrics.xdpi != wantXdpi) {
                resDisplayMetrics.xdpi = wantXdpi
            }
            res.updateConfiguration(resConfig, resDisplayMetrics)
        }
        return res
    }

    open fun lifecycle(): Observable<ActivityEvent> {
        // hide() keeps callers from casting back to the subject and emitting events.
        return lifecycleSubject.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
        window.setBackgroundDrawable(null)
        updateConfiguration()
        // initData runs before the layout id is requested so subclasses can read saved state
        // first; a 0 from getContentViewId skips setContentView.
        initData(savedInstanceState)
        val contentViewId = getContentViewId(savedInstanceState)
        if (contentViewId != 0) {
            setContentView(contentViewId)
        }
        // 注册
        if (isRegisterEventBus()) {
            // EventBus throws if the class hierarchy has no @Subscribe methods, so override
            // isRegisterEventBus to true only when subscribers exist.
            EventBus.getDefault().register(this)
        }
        initHead()
        initView()
        loadData()
    }

    override fun onDestroy() {
        // DESTROY is emitted before super.onDestroy so bound streams end first; unregistering
        // relies on isRegisterEventBus returning the same value as at creation.
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }


    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return 0
    }

    open fun isRegisterEventBus(): Boolean {
        return false
    }


    open fun initData(savedInstanceState: Bundle?) {}

    open fun initHead() {}

    open fun initView() {}

    fun initView(lay: View) {}

    open fun loadData() {}
}
