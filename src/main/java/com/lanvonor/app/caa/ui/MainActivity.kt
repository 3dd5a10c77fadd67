/*
 * Builds the app's main screen: a bottom navigation bar with three tabs (home, match, mine), each
 * backed by a fragment created when the activity is constructed. Startup has two paths: initData
 * reads a push-notice URI from the launch intent and routes its extras to RouterCmdParser, and
 * initView sets up the system bars, asks the server for a home notice, and builds the navigation
 * bar. Tab changes adjust system-bar fitting and call updateTabGrayscale, which desaturates the
 * page content and the first tab when a stored configuration's status allows it. A LogoutEvent
 * from EventBus switches back to the first tab.
 */
package com.lanvonor.app.caa.ui

import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.api.ApiServiceHolder
import base.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.bean.ConfigureBean
import com.lanvonor.app.caa.bean.LogoutEvent
import com.lanvonor.app.caa.databinding.ActivityMainBinding
import com.lanvonor.app.caa.router.RouterCmdParser
import com.lanvonor.app.caa.ui.home.bean.HomeDialogBean
import com.lanvonor.app.caa.ui.match.MatchFragment
import com.lanvonor.app.caa.ui.my.MineFragment
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.widget.view.widget.BottomNavigation.bean.NavigationIconInfo
import com.synonor.network.responseHandle.ApiException
import app.account.AgreementConfig
import app.base.fragment.BaseFragment
import fragments.SystemDialogFragment
import app.home.news.HomeFragment
import app.rx.RxTransformers
import app.rx.autoDispose
import com.synonor.network.responseHandle.ApiCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.push.NExtras
import app.push.PushHelper
import app.router.core.Router
import app.common.VersionUpdater
import util.AppManager
import app.util.ConversionUtils
import app.util.JsonUtils
import app.util.SpUtils

@Route(path = "/szxd/mainActivity")
class MainActivity : BaseActivity() {

    /**
     * Reading binding for the first time inflates the layout and also makes it the content view,
     * so the first access to binding is what puts the layout on screen.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }

    /**
     * Only the last three arguments are set on each entry: the unselected icon, the selected icon
     * and the label. The list order sets the tab positions 0, 1 and 2 used by the tab listener and
     * by selectTab.
     */
    val tabs = mutableListOf(
        NavigationIconInfo(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            R.mipmap.tab_home_unselect,
            R.mipmap.tab_home_select,
            "首页"
        ),

        NavigationIconInfo(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            R.mipmap.tab_match_unselect,
            R.mipmap.tab_match_select,
            "赛事"
        ),

        NavigationIconInfo(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            R.mipmap.tab_mine_unselect,
            R.mipmap.tab_mine_select,
            "我的"
        ),

        )

    /**
     * Must stay in the same order as tabs, because the navigation bar pairs tabs and fragments by
     * position.
     */
    val fragments = ArrayList<Fragment>()

    private val homeFragment by lazy {
        BaseFragment.newInstance(HomeFragment::class.java, null)!!
    }

    private val matchFragment by lazy {
        BaseFragment.newInstance(MatchFragment::class.java, null)!!
    }

    private val mineFragment by lazy {
        BaseFragment.newInstance(MineFragment::class.java, null)!!
    }

    /**
     * Runs during construction, so all three lazy fragments are created here, before any lifecycle
     * callback. The add order home, match, mine matches the tab order.
     */
    init {
        fragments.add(homeFragment)
        fragments.add(matchFragment)
        fragments.add(mineFragment)
    }

    /** 检查更新 */
    private fun checkUpdate() {
        val versionUpdater = VersionUpdater(this)
        // Only loadHomeDialog calls this, and only when the notice response has no body, so this
        // path never shows the update check alongside the notice dialog.
        versionUpdater.checkVersion(false)
    }

    /**
     * If the launch intent carries a URI (see createIntent), it is parsed as a push notice.
     * Nothing happens when the URI is missing, the notice cannot be parsed, or it has no n_extras.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (intent.data != null) {
            intent.data?.let { uri ->
                val notice = PushHelper.parseNotice(uri.toString())
                notice?.n_extras?.let { raw ->
                    handleNotificationExtra(PushHelper.parseExtras(raw))
                }
            }
        }
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarEnable(false)
            .navigationBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(false).init()
        // The request is started before the navigation bar is built; its result is delivered later
        // through the callback and is bound to this activity's lifecycle by autoDispose.
        loadHomeDialog()
        binding.bottomNavigationBar
            .setTabs(tabs)
            .setFragments(fragments)
            .setFragmentManager(supportFragmentManager)
            .setLifecycle(lifecycle)
            .setOffscreenLimit(1)
            .setDefaultPosition(0)
            .setSpacing(-2)
            .setLabelOffset(0)
            .setSmoothScroll(false)
            .setOnTabChangeListener { view, position ->
                var isHome = false
                // Each position applies its own fitsSystemWindows setting before init(). Position
                // 1 is the only one that fits system windows.
                ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true)
                    .fitsSystemWindows(false).apply {
                        when (position) {
                            0 -> {
                                fitsSystemWindows(false).init()
                                updateTabGrayscale(true)
                            }

                            1 -> {
                                fitsSystemWindows(true).init()
                                updateTabGrayscale(false)
                            }

                            2 -> {
                                // Opening the mine tab without the agreement accepted launches the
                                // account screen. ImmersionBar is not re-initialised in this
                                // branch, and the grayscale is not changed.
                                if (!AgreementConfig.isAccepted()) {
                                    Router.startWithContext(
                                        this@MainActivity,
                                        "/account/SelectAccountActivity"
                                    )
                                    isHome = true
                                } else {
                                    updateTabGrayscale(false)
                                    fitsSystemWindows(false).init()
                                }
                            }
                        }
                    }

                // Returns true only in the agreement redirect case above; the navigation bar
                // receives this value.
                isHome
            }
            .build()

        // Runs after build() because updateTabGrayscale reads the tab view list, which the
        // navigation bar fills while building.
        updateTabGrayscale(true)

    }

    private fun dispatchRouterCmd(cmd: String) {
        RouterCmdParser.getInstance().handleUrl(cmd)
    }

    /**
     * Does nothing unless the stored JSON under CONFIGURE_INFO parses to a ConfigureBean whose
     * status passes ConversionUtils.isOne. A missing key reads as "", so the method returns at the
     * null check.
     */
    private fun updateTabGrayscale(isHome: Boolean) {
        val jsonString = SpUtils.getString("CONFIGURE_INFO", "")
        val configureBean = JsonUtils.fromJson<ConfigureBean>(jsonString, ConfigureBean::class.java)
        if (configureBean == null || !ConversionUtils.isOne(configureBean.status))
            return
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // ViewPager 内容按是否首页设置饱和度
        val view1 = binding.bottomNavigationBar.getmViewPager()
        // A saturation of 0 renders the page content in grayscale and 1 restores full color. The
        // filter is applied through the paint of a hardware layer on the ViewPager.
        colorMatrix.setSaturation(if (isHome) 0f else 1f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        view1.setLayerType(View.LAYER_TYPE_HARDWARE, paint)

        // tab首页特殊处理
        val mTabViewList: MutableList<View> =
            binding.bottomNavigationBar.getmTabViewList()
        // The first tab view is always set to saturation 0, whatever isHome is. This needs at
        // least one tab view to exist.
        mTabViewList[0].let {
            colorMatrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
            it.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * super is not called, so Back never pops this activity normally; it always goes through
     * AppManager.exit().
     */
    override fun onBackPressed() {
        AppManager.exit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onLogoutEvent(event: LogoutEvent) {
        selectTab(0)
    }

    /**
     * Only index 0 reapplies the grayscale before switching. For other indices, any color change
     * comes from the tab listener.
     */
    fun selectTab(i: Int) {
        if (i == 0) {
            updateTabGrayscale(true)
        }
        binding.bottomNavigationBar.selectTab(i)
    }

    private fun loadHomeDialog() {
        ApiServiceHolder.getService()
            .getNotificationByOsId()
            .autoDispose(RxTransformers.autoDisposable(this))
            .subscribe(object : ApiCallback<HomeDialogBean>() {
                override fun onSuccess(t: HomeDialogBean?) {
                    t?.let {
                        SystemDialogFragment.newInstance(it.title ?: "", it.content ?: "")
                            .apply { isCancelable = false }
                            .show(supportFragmentManager, "SystemDialogFragment")
                    } ?: run {
                        // If the body is null, the update check runs instead of the dialog.
                        // onError below is empty, so after a failed request neither the dialog nor
                        // the update check happens.
                        checkUpdate()
                    }
                }

                override fun onError(e: ApiException?) {

                }
            })
    }


    /**
     * Returns true so the base activity registers with EventBus, which onLogoutEvent needs in
     * order to receive LogoutEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    fun handleNotificationExtra(nExtra: NExtras) {
        // The command is the path with actionId added as a query, e.g. path "/a/b" and actionId 7
        // give "/a/b?actionId=7". A null value is written as the text null.
        dispatchRouterCmd("${nExtra.path}?actionId=${nExtra.actionId}")
    }


    companion object Launcher {
        /**
         * The uri becomes the intent data that initData reads. Passing null starts the activity
         * without notice handling.
         */
        fun createIntent(context: Context, uri: Uri?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.data = uri
            return intent
        }
    }
}
