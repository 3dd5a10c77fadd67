/*
 * Base fragment that ties a layout, a fixed set of init hooks and an optional event dispatcher to
 * the fragment lifecycle. onAttach caches the BaseActivity host and onCreate hands state to
 * initArgs. onCreateView inflates the layout from getContentViewId and raises isViewReady, and
 * onViewCreated runs the init hooks only while that flag is set. The dispatcher registered in
 * onCreateView is unregistered in onDestroyView, and the host is dropped in onDetach.
 */
package app.base.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.view.BaseView
import base.activity.BaseActivity
import com.synonor.base.event.EventDispatcher

/**
 * fragment基类
 *
 */
abstract class BaseFragment : SupportFragment(), BaseView, ContentViewProvider {

  /**
   * Host cached in onAttach and cleared in onDetach; it is null whenever the attaching activity is
   * not a BaseActivity.
   */
  private var host: BaseActivity? = null

  fun isHostReady(): Boolean {
    return getHostActivity() != null && isAdded
  }

  var contentView: View? = null

  var eventDispatcher: EventDispatcher? = null

  /**
   * Renamed on the JVM because the default getter name would clash with getHostActivity().
   */
  val hostActivity: BaseActivity?
    @JvmName("hostActivityOrNull") get() = getHostActivity()

  fun getHostActivity(): BaseActivity? {
    // Falls back to the current activity when no host is cached, for example before onAttach; the
    // safe cast gives null for other activity types.
    var host = this.host
    if (host == null) {
      host = activity as? BaseActivity
    }
    return host
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is Activity) {
      host = context as? BaseActivity
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!isViewReady) {
      // Receives the saved-state bundle, so on first creation the argument is null.
      initArgs(savedInstanceState)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val layoutResId = getContentViewId(savedInstanceState)
    // A zero id means no layout resource: the view then comes from the superclass, and a null
    // result there throws below.
    contentView = if (layoutResId != 0) {
      inflater.inflate(
          layoutResId,
          container,
          false
      )
    } else {
      super.onCreateView(inflater, container, savedInstanceState)
    }
    if (contentView == null) {
      throw IllegalArgumentException("getContentLayout must View or LayoutId")
    }
    isViewReady = true
    // A dispatcher assigned before this point is kept; the default one is fetched only when a
    // subclass opts in through needsEventDispatcher.
    if (eventDispatcher == null && needsEventDispatcher()) {
      eventDispatcher = EventDispatcher.getDefault()
    }
    eventDispatcher?.register(this)
    return contentView
  }

  open fun needsEventDispatcher(): Boolean {
    return false
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    eventDispatcher?.unregister(this)
  }

  override fun onDetach() {
    super.onDetach()
    host = null
  }

  override fun onPause() {
    super.onPause()
    // Visibility is reported only for a fragment that is neither hidden nor marked invisible to
    // the user; onResume mirrors this with true.
    if (!isHidden && userVisibleHint) {
      dispatchVisibility(false, false, false)
    }
  }

  override fun onResume() {
    super.onResume()
    if (!isHidden && userVisibleHint) {
      dispatchVisibility(true, false, false)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Initialisation order is the view hook, data, listeners, views, the after-views hook, then
    // loadData.
    if (isViewReady) {
      onViewCreated(view)
      initData()
      initListener()
      initViews(contentView)
      initView(contentView)
      initViewsAfter()
      loadData()
    }
  }

  /**
   * 初始化Arguments
   *
   * @param arguments
   */
  open fun initArgs(arguments: Bundle?) {
  }

  /**
   * 懒加载
   */
  override fun checkLazyLoad() {
    // Runs lazyLoad at most once per ready view: clearing both flags makes later calls do nothing
    // until they are set again.
    if (isViewReady && needsLazyLoad) {
      lazyLoad()
      isViewReady = false
      needsLazyLoad = false
    }
  }

  /**
   * 懒加载
   */
  open fun lazyLoad() {}

  /**
   * 初始化数据
   */
  fun initData() {}

  /**
   * 初始化组件后自动执行的操作
   */
  open fun initViewsAfter() {}

  /**
   * 初始化监听事件
   */
  fun initListener() {}

  override fun showLoading() {}

  override fun hideLoading() {}

  companion object Factory {
    /**
     * 构建Fragment
     *
     * @return
     */
    fun <T : BaseFragment> newInstance(target: Class<T>, args: Bundle?): T? {
      var fragment: T? = null
      try {
        // Requires a public no-argument constructor; any Throwable is swallowed, so a failed
        // construction returns null.
        fragment = target.newInstance()
        if (args != null) {
          // Copies the mappings so later edits to the caller's bundle do not reach the fragment.
          val copy = Bundle()
          copy.putAll(args)
          fragment!!.arguments = copy
        }
      } catch (e: Throwable) {
      }
      return fragment
    }
  }
}
