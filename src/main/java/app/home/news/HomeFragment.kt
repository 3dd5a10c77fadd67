/*
 * Builds the home screen's channel tabs from a server list and recolours the header to match the
 * page on screen. lazyLoad fetches the channels, and on success setupTabs turns each known channel
 * type into a child fragment, a tab title and one entry in each per-tab colour list, then wires
 * the tab strip to the ViewPager. Page changes run selectPage, which reads those lists by page
 * index, and updateColors lets callers overwrite the current page's entries. All per-tab lists
 * share the pager index, so they must keep the same length and order.
 */
package app.home.news

import app.common.Analytics
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.api.ApiServiceHolder
import app.ui.base.BaseTrackFragment
import com.synonor.network.responseHandle.ApiCallback
import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentHomeBinding
import com.lanvonor.app.caa.ui.MainActivity
import com.lanvonor.app.caa.ui.article.EditArticleActivity
import com.lanvonor.app.caa.ui.home.HomeTabFitnessHallFragment
import com.lanvonor.app.caa.ui.home.HomeTabNationalTeamFragment
import com.lanvonor.app.caa.ui.home.HomeTabRecommendFragment
import com.lanvonor.app.caa.ui.home.HomeTabRunChinaFragment
import com.lanvonor.app.caa.ui.home.HomeTabVipFragment
import com.lanvonor.app.caa.ui.home.activity.SearchActivity
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.lanvonor.app.caa.widget.tablayout.CommonNavigator
import com.lanvonor.app.caa.widget.tablayout.indicators.LinePagerIndicator
import com.lanvonor.app.caa.widget.tablayout.titles.ScaleTransitionPagerTitleView
import com.lanvonor.app.caa.widget.tablayout.titles.SimplePagerTitleView
import com.synonor.base.view.FragmentBindingDelegate
import com.synonor.network.responseHandle.ApiException
import app.account.AgreementConfig
import loading.LoadingUtils
import app.base.fragment.BaseFragment
import app.navigator.NavigatorAdapter
import app.navigator.PagerIndicator
import app.navigator.PagerTitleView
import app.home.pager.TabFragmentAdapter
import app.router.core.Router
import app.rx.RxTransformers
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.ScreenUtils
import app.util.ToastUtils

/**
 * The header background, search box, publish button and tab strip are all themed per tab; the
 * fields below hold the state that setupTabs builds and that selectPage and updateColors read.
 */
class HomeFragment : BaseTrackFragment() {
   private val mDataBinding: FragmentHomeBinding by FragmentBindingDelegate(FragmentHomeBinding::class.java)
   /**
    * Assigned once the channel list has loaded.
    */
   var pagerAdapter: TabFragmentAdapter? = null
   /**
    * Created by the navigator adapter's getIndicator and kept here so that updateColors can
    * recolour it later.
    */
   var indicator: LinePagerIndicator? = null
   /**
    * Index last passed to selectPage; updateColors writes its colours at this index.
    */
   var position: Int = 0
   var commonNavigator: CommonNavigator? = null
   /**
    * Server list as received, kept for switchToChannel. It may contain types that got no tab.
    */
   private var channels: List<ListChannelAndSubjectBean>? = null
   /**
    * Appended in step with channelTypes, one entry per accepted channel, in server order.
    */
   private val channelNames: ArrayList<String> = ArrayList()
   private val channelTypes: ArrayList<String> = ArrayList()
   private val fragments: ArrayList<Fragment> = ArrayList()

   // 选中字体颜色
   private val selectedColors: ArrayList<Int> = ArrayList()

   // 未选中字体颜色
   private val unselectedColors: ArrayList<Int> = ArrayList()
   /**
    * Like the colour lists above, this holds one entry per tab in tab order and is filled in
    * setupTabs.
    */
   private val backgroundColors: ArrayList<Int> = ArrayList()
   private val searchBgColors: ArrayList<Int> = ArrayList()
   private val releaseColors: ArrayList<Int> = ArrayList()
   private val releaseBgColors: ArrayList<Int> = ArrayList()
   /**
    * Prebuilt titles that the navigator adapter returns by index.
    */
   private val titleViews: ArrayList<SimplePagerTitleView> = ArrayList()

   override fun initViews(view: View?) {
      super.initViews(view)
      // A top padding equal to the status bar height keeps the header content below the status
      // bar.
      mDataBinding.background.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0)
      // This listener is registered before any adapter exists and only recolours the header; the
      // listener added in setupTabs drives the tab strip.
      mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
         override fun onPageScrollStateChanged(i: Int) {
         }

         override fun onPageScrolled(i: Int, v: Float, i1: Int) {
         }

         override fun onPageSelected(i: Int) {
            selectPage(i)
         }
      })
      mDataBinding.tvSearch.setOnClickListener(View.OnClickListener { view ->
         Tracker.onClick(view)
         // Search needs no login; the click is logged before SearchActivity starts.
         Analytics.trackEvent(this@HomeFragment.requireContext(), "click_sy_search", Analytics.buildParams())
         ActivityNavigator.start(getContext(), SearchActivity::class.java)
      })
      mDataBinding.tvRelease.setOnClickListener(View.OnClickListener { view ->
         Tracker.onClick(view)
         // Publishing needs a login. Logged-in users are logged and sent to the editor, and all
         // others go to the account selection route.
         if (AgreementConfig.isLoggedIn()) {
            // The check avoids requireContext, which throws when the fragment is not attached.
            if (getContext() != null) {
               Analytics.trackEvent(
                  this@HomeFragment.requireContext(),
                  "click_sy_publish",
                  Analytics.buildParams()
               )
               ActivityNavigator.start(getContext(), EditArticleActivity::class.java)
            }
         } else {
            Router.navigate(getActivity(), "/account/SelectAccountActivity")
         }
      })
      // The error label also works as a retry button that repeats the channel request.
      mDataBinding.tvError.setOnClickListener(View.OnClickListener { view ->
         Tracker.onClick(view)
         lazyLoad()
      })
   }

   /**
    * Requests the channel list. A failure shows the message and the retry label, and only a
    * non-null success builds the tabs.
    */
   override fun lazyLoad() {
      ApiServiceHolder.getService().listChannelAndSubject()
         .compose(RxTransformers.bind(this))
         .subscribe(object : ApiCallback<List<ListChannelAndSubjectBean>>() {
            public override fun onFailure(e: ApiException?) {
               ToastUtils.show(e?.errorMessage)
               mDataBinding.tvError.setVisibility(View.VISIBLE)
            }

            public override fun onSuccess(data: List<ListChannelAndSubjectBean>?) {
               // A null payload is ignored, so the screen is left without tabs and without the
               // error label.
               if (data != null) {
                  setupTabs(data)
               }
            }
         })
   }

   override fun hideLoading() {
      LoadingUtils.dismiss()
   }

   override fun showLoading() {
      LoadingUtils.show()
   }

   override fun getContentViewId(bundle: Bundle?): Int {
      return R.layout.fragment_home
   }

   /**
    * Applies the header colours of the page at position and recolours every title from that page's
    * theme. Example with recommend at 0 and news at 1: selecting 1 gives an opaque white
    * background, sets title 1 to the bg_DC3333 colour and sets title 0 to bg_666666. The colour
    * lists must already be filled; setupTabs fills them before it sets the adapter.
    */
   fun selectPage(position: Int) {
      this.position = position
      mDataBinding.background.setBackgroundColor(backgroundColors.get(position))
      mDataBinding.tvSearch.getDelegate().setBackgroundColor(searchBgColors.get(position))
      mDataBinding.tvRelease.setTextColor(releaseColors.get(position))
      mDataBinding.tvRelease.getDelegate().setStrokeColor(releaseBgColors.get(position))
      for (i in 0 until channelNames.size) {
         val titleView: SimplePagerTitleView = titleViews.get(i)
         if (this.position == i) {
            titleView.setTextColor(selectedColors.get(this.position))
         } else {
            titleView.setTextColor(unselectedColors.get(this.position))
         }
         titleView.setNormalColor(unselectedColors.get(this.position))
         titleView.setSelectedColor(selectedColors.get(i))
      }
   }

   /**
    * Overrides the theme of the current tab. It applies only when type equals the type of the page
    * the ViewPager shows, so a tab that is off screen cannot recolour the header. bgColor is used
    * as a colour value, while the other three colour arguments are resource ids resolved through
    * ContextCompat. The new values replace the entries at position, so later selectPage calls for
    * this page keep them.
    */
   fun updateColors(bgColor: Int, searchBgColor: Int, selectedColor: Int, unSelectedColor: Int, type: String) {
      if (currentType == type) {
         mDataBinding.background.setBackgroundColor(bgColor)
         mDataBinding.tvSearch.getDelegate().setBackgroundColor(ContextCompat.getColor(requireContext(), searchBgColor))
         selectedColors[position] = ContextCompat.getColor(requireContext(), selectedColor)
         unselectedColors[position] = ContextCompat.getColor(requireContext(), unSelectedColor)
         backgroundColors[position] = bgColor
         searchBgColors[position] = ContextCompat.getColor(requireContext(), searchBgColor)
         // The field stays null until the navigator has asked for an indicator. After setColors,
         // the indicator is attached to the navigator again.
         if (indicator != null) {
            indicator!!.setColors(selectedColors)
         }
         if (commonNavigator != null) {
            commonNavigator!!.setPagerIndicator(indicator)
         }

         for (i in 0 until channelNames.size) {
            val titleView: SimplePagerTitleView = titleViews.get(i)
            if (position == i) {
               titleView.setTextColor(selectedColors[position])
            } else {
               titleView.setTextColor(unselectedColors[position])
            }
            titleView.setSelectedColor(selectedColors[position])
            titleView.setNormalColor(unselectedColors[position])
         }
      }
   }

   val currentType: String
      get() {
         // Reads channelTypes at the ViewPager's current item. Before the tabs are built the list
         // is empty and the getter falls through to an empty string.
         if (channelTypes.size > mDataBinding.viewPager.getCurrentItem()) {
            return channelTypes.get(mDataBinding.viewPager.getCurrentItem())
         }
         return ""
      }

   // 切换到指定频道所在的 Tab
   fun switchToChannel(type: Int, channelId: Int) {

      // Walks the stored server list. When no list has loaded yet, the range is empty and nothing
      // happens.
      for (i in 0 until (if (channels != null) channels!!.size else 0)) {
         val channel = channels?.get(i)
         // The channelId argument is compared with the channel's channelId. Only the first match
         // is used.
         if (channel != null && channelId == channel.channelId) {
            // When the fragment is attached to MainActivity, that activity's tab 0 is selected
            // first; otherwise only the pager moves.
            val mainActivity: MainActivity? = getAttachedActivity() as? MainActivity
            if (mainActivity != null) {
               mainActivity.selectTab(0)
            }
            // The pager index is the channel's position in channels.
            mDataBinding.viewPager.setCurrentItem(i)
            break
         }
      }
   }

   /**
    * Turns the server list into tabs. It hides the error label and keeps the list, then builds
    * fragments, names and types in one pass, colours in a second pass and title views in a third.
    * Finally it attaches the navigator, adapter and listeners. Channel types other than the six
    * handled ones get no tab. Apart from titleViews, the lists are appended to without being
    * cleared first.
    */
   private fun setupTabs(channels: List<ListChannelAndSubjectBean>) {
      mDataBinding.tvError.setVisibility(View.GONE)
      this.channels = channels

      // 添加 TabFragment
      for (i in channels.indices) {
         val channel: ListChannelAndSubjectBean = channels.get(i)
         val args = Bundle()
         // Each tab fragment receives its channel bean under the key bean.
         args.putSerializable("bean", channel)
         // Every accepted type adds one name and one type, but a fragment is added only when
         // newInstance returns non-null.
         when (channels.get(i).type) {
            "recommend" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabRecommendFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            "news" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabNewsFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            "nationalTeam" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabNationalTeamFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            "runChina" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabRunChinaFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            "fitness" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabFitnessHallFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            "association" -> {
               val fragment: Fragment? = BaseFragment.newInstance(HomeTabVipFragment::class.java, args)
               if (fragment != null) {
                  fragments.add(fragment)
               }
               channelNames.add(channel.channelName)
               channelTypes.add(channel.type)
            }

            else -> {}
         }
      }

      // 根据频道类型设置各 Tab 的颜色
      for (i in channelTypes.indices) {
         // Every type the first loop accepts has a colour case here, so each of the six colour
         // lists gets exactly one entry per tab, in tab order.
         when (channelTypes.get(i)) {
            "recommend", "nationalTeam", "association" -> {
               selectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               unselectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               // Alpha 0 leaves the header background fully transparent for these tabs; the news
               // branch uses opaque white instead.
               backgroundColors.add(Color.argb(0, 255, 255, 255))
               searchBgColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               releaseColors.add(ContextCompat.getColor(requireContext(), R.color.bg_DC3333))
               releaseBgColors.add(ContextCompat.getColor(requireContext(), R.color.text_D8D8D8))
            }

            "news", "attention" -> {
               selectedColors.add(ContextCompat.getColor(requireContext(), R.color.bg_DC3333))
               unselectedColors.add(ContextCompat.getColor(requireContext(), R.color.bg_666666))
               backgroundColors.add(Color.argb(255, 255, 255, 255))
               searchBgColors.add(ContextCompat.getColor(requireContext(), R.color.bg_F3F3F3))
               releaseColors.add(ContextCompat.getColor(requireContext(), R.color.bg_DC3333))
               releaseBgColors.add(ContextCompat.getColor(requireContext(), R.color.text_D8D8D8))
            }

            "fitness" -> {
               selectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               unselectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               backgroundColors.add(Color.argb(0, 255, 255, 255))
               searchBgColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               releaseColors.add(ContextCompat.getColor(requireContext(), R.color.bg_93A9D9))
               releaseBgColors.add(ContextCompat.getColor(requireContext(), R.color.bg_93A9D9))
            }

            "runChina" -> {
               selectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               unselectedColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               // Alpha 0 makes this colour fully transparent, whatever its RGB parts are.
               backgroundColors.add(Color.argb(0, 103, 69, 255))
               searchBgColors.add(ContextCompat.getColor(requireContext(), R.color.white))
               releaseColors.add(ContextCompat.getColor(requireContext(), R.color.bg_FF6745E1))
               releaseBgColors.add(ContextCompat.getColor(requireContext(), R.color.white))
            }

            else -> {}
         }
      }

      // Cleared before rebuilding, because the navigator adapter hands out titles by index from
      // this list.
      titleViews.clear()
      // 添加 TabLayout
      for (i in channelNames.indices) {
         val commonPagerTitleView = ScaleTransitionPagerTitleView(getContext())
         commonPagerTitleView.setText(channelNames.get(i))
         commonPagerTitleView.setNormalColor(unselectedColors.get(i))
         commonPagerTitleView.setSelectedColor(selectedColors.get(i))
         commonPagerTitleView.setOnClickListener(View.OnClickListener { view ->
            Tracker.onClick(view)
            // Each title moves the pager to its own index, which the lambda captures.
            mDataBinding.viewPager.setCurrentItem(i)
         })
         titleViews.add(commonPagerTitleView)
      }
      val navigator = CommonNavigator(getContext())
      // The adapter reports one tab per name and returns the prebuilt title views, so titleViews
      // and channelNames must be the same size.
      navigator.setAdapter(object : NavigatorAdapter() {
         public override fun getCount(): Int {
            return channelNames.size
         }

         public override fun getIndicator(context: Context?): PagerIndicator? {
            // A new indicator is created on every call and stored in the field that updateColors
            // recolours. It is given the whole selectedColors list.
            indicator = LinePagerIndicator(context)
            if (indicator != null) {
               indicator!!.setColors(selectedColors)
            }
            if (indicator != null) {
               // dp2px converts the 25 dp line width, and the 3 dp corner radius below, to pixels.
               indicator!!.setLineWidth(DensityUtil.dp2px(25.0f))
            }
            if (indicator != null) {
               indicator!!.setMode(2)
            }
            if (indicator != null) {
               indicator!!.setRoundRadius(DensityUtil.dp2px(3.0f))
            }
            return indicator
         }

         public override fun getTitleView(context: Context?, index: Int): PagerTitleView {
            return titleViews.get(index)
         }
      })
      commonNavigator = navigator
      mDataBinding.tabLayout.setNavigator(commonNavigator)
      // The adapter gets the name and fragment lists built above.
      pagerAdapter = TabFragmentAdapter(getChildFragmentManager(), channelNames, fragments)
      // ViewPager与TabLayout联动
      mDataBinding.viewPager.setAdapter(pagerAdapter)
      // An offscreen limit equal to the tab count keeps every tab's fragment alive once it has
      // been created.
      mDataBinding.viewPager.setOffscreenPageLimit(fragments.size)
      // This second listener forwards pager events to the tab strip so that it follows swipes;
      // header recolouring stays in the listener from initViews.
      mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
         override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            mDataBinding.tabLayout.onPageScrolled(i, v, i1)
         }

         override fun onPageSelected(i: Int) {
            mDataBinding.tabLayout.onPageSelected(i)
            // Opening the association tab while logged out sends the user to account selection.
            // The pager still moves to that tab.
            if (channelTypes.get(i) == "association" && !AgreementConfig.isLoggedIn()) {
               Router.navigate(getActivity(), "/account/SelectAccountActivity")
            }
         }

         override fun onPageScrollStateChanged(i: Int) {
            mDataBinding.tabLayout.onPageScrollStateChanged(i)
         }
      })
      // Starts on the first recommend tab. selectPage is called directly so the colours apply even
      // when that tab is already the current item and no page change fires. With no recommend tab,
      // nothing is recoloured until the page changes.
      for (i in channelTypes.indices) {
         if (channelTypes.get(i) == "recommend") {
            selectPage(i)
            mDataBinding.viewPager.setCurrentItem(i, true)
            break
         }
      }
   }
}
