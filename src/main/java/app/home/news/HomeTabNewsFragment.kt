/*
 * Builds a news page with two header tabs over a two-page pager and a horizontal row of label
 * chips for the remaining subjects of one channel. initViews reads channelBean, so it relies on
 * initArgs having stored the argument first. Tab taps, page swipes and onTabSelected all end up at
 * the pager position or at selectAnnouncementTab/selectAdvisoryTab, which keep the header styling
 * and the pager page in step. ArticleListFragment fills the announcement time through
 * setAnnouncementTime, and setAdvisoryTime fills the advisory one.
 */
package app.home.news

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.fragment.BaseFragment
import app.home.adapter.NewsLabelAdapter
import app.home.pager.TabFragmentAdapter
import app.ui.base.BaseTrackFragment
import app.util.ActivityNavigator
import app.util.DensityUtil
import app.util.ScreenUtils
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.databinding.FragmentHomeTabNewsBinding
import com.lanvonor.app.caa.ui.home.HomeTabNewsAdvisoryFragment
import com.lanvonor.app.caa.ui.home.activity.CommonArticleListActivity
import com.lanvonor.app.caa.ui.home.bean.ListChannelAndSubjectBean
import com.synonor.base.view.FragmentBindingDelegate

/**
 * 公告，资讯
 */
class HomeTabNewsFragment : BaseTrackFragment() {
    override fun getContentViewId(bundle: Bundle?): Int = R.layout.fragment_home_tab_news

    private val mDataBinding by FragmentBindingDelegate(FragmentHomeTabNewsBinding::class.java)

    private var channelAdapter: NewsLabelAdapter? = null

    private var pagerAdapter: TabFragmentAdapter? = null

    /**
     * Indexing with size - 2 needs at least two children; more are shown as labels.
     */
    private var channelBean: ListChannelAndSubjectBean? = null

    /**
     * Pager order is announcement at 0, then advisory at 1, which the page listener and both
     * select methods depend on.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun getPageName(): String = "sy_news"

    override fun isTrackingEnabled(): Boolean = true

    override fun initViews(root: View) {

        // The top offset equals the status bar height plus 84dp.
        mDataBinding.root.setPadding(0, ScreenUtils.getStatusBarHeight() + DensityUtil.dp2px(84f), 0, 0)

        // 最后两个子栏目分别对应公告和资讯，其余作为标签显示
        mDataBinding.tvAnnouncement.text = channelBean?.children?.get(channelBean?.children!!.size - 2)?.subjectName
        mDataBinding.tvAdvisory.text = channelBean?.children?.get(channelBean?.children!!.size - 1)?.subjectName

        // If newInstance returns null, the fragment is not added and the pager has one page fewer.
        BaseFragment.newInstance(
            ArticleListFragment::class.java,
            Bundle().apply {
                putSerializable("bean", channelBean?.children?.get(channelBean?.children!!.size - 2))
            }
        )?.let { fragments.add(it) }

        BaseFragment.newInstance(
            HomeTabNewsAdvisoryFragment::class.java,
            Bundle().apply {
                putSerializable("bean", channelBean?.children?.get(channelBean?.children!!.size - 1))
            }
        )?.let { fragments.add(it) }

        // The title list is empty because the header views act as the tab titles.
        pagerAdapter = TabFragmentAdapter(childFragmentManager, arrayListOf<String>(), fragments)

        mDataBinding.viewPager.adapter = pagerAdapter
        mDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the header in step with swipes: page 0 selects announcement, and any other
            // page selects advisory.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    selectAnnouncementTab()
                } else {
                    selectAdvisoryTab()
                }
            }
        })

        channelAdapter = NewsLabelAdapter().apply {
            // Leaves out the last two children. With 5 children, items 0 to 2 become labels, and
            // with exactly 2 the row is empty.
            setList(channelBean?.children?.subList(0, channelBean?.children!!.size - 2))
            // Opens the article list activity with the tapped child as its "bean".
            setOnItemClickListener { _, _, position ->
                ActivityNavigator.startActivity(
                    Bundle().apply { putSerializable("bean", data[position]) },
                    this@HomeTabNewsFragment.context,
                    CommonArticleListActivity::class.java
                )
            }
        }
        mDataBinding.rvNewsLabel.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = channelAdapter
        }

        // Header taps go through the same select methods as swipes, and those methods also move
        // the pager.
        mDataBinding.linAnnouncement.setOnClickListener {
            selectAnnouncementTab()
        }
        mDataBinding.linAdvisory.setOnClickListener {
            selectAdvisoryTab()
        }
    }

    fun selectAdvisoryTab() {
        // Setting currentItem below fires onPageSelected, which calls this method again, and this
        // early return ends that loop because isSelected is already true by then.
        if (mDataBinding.tvAdvisory.isSelected) {
            return
        }
        mDataBinding.tvAdvisory.isSelected = true
        mDataBinding.tvAdvisory.typeface = Typeface.DEFAULT_BOLD
        mDataBinding.tvAdvisory.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_DC3333))
        mDataBinding.tvAdvisoryTime.visibility = View.VISIBLE

        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. Without a context no icon is shown.
        val redImg = context?.let {
            ContextCompat.getDrawable(it, R.mipmap.icon_new_label)?.apply {
                setBounds(
                    0,
                    0,
                    minimumWidth,
                    minimumHeight
                )
            }
        }

        mDataBinding.tvAdvisory.setCompoundDrawables(redImg, null, null, null)

        // Clears every part of the announcement tab's selected state, undoing
        // selectAnnouncementTab.
        mDataBinding.tvAnnouncementTime.visibility = View.GONE
        mDataBinding.tvAnnouncement.isSelected = false
        mDataBinding.tvAnnouncement.typeface = Typeface.DEFAULT
        mDataBinding.tvAnnouncement.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_333333))
        mDataBinding.tvAnnouncement.setCompoundDrawables(null, null, null, null)
        // Moves to the advisory page and swaps the header background to match.
        mDataBinding.viewPager.currentItem = 1
        mDataBinding.ivBackground.setImageResource(R.mipmap.icon_news_right)
    }

    fun setAdvisoryTime(time: String) {
        mDataBinding.tvAdvisoryTime.text = time
    }

    fun selectAnnouncementTab() {
        if (mDataBinding.tvAnnouncement.isSelected) {
            return
        }
        mDataBinding.tvAnnouncement.isSelected = true
        mDataBinding.tvAnnouncement.typeface = Typeface.DEFAULT_BOLD
        mDataBinding.tvAnnouncement.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_DC3333))

        // Only the selected tab shows its update time.
        mDataBinding.tvAnnouncementTime.visibility = View.VISIBLE

        val redImg = context?.let {
            ContextCompat.getDrawable(it, R.mipmap.icon_news_label_left)?.apply {
                setBounds(
                    0,
                    0,
                    minimumWidth,
                    minimumHeight
                )
            }
        }

        mDataBinding.tvAnnouncement.setCompoundDrawables(redImg, null, null, null)

        // Mirror of selectAdvisoryTab: resets the advisory tab fully.
        mDataBinding.tvAdvisoryTime.visibility = View.GONE
        mDataBinding.tvAdvisory.isSelected = false
        mDataBinding.tvAdvisory.typeface = Typeface.DEFAULT
        mDataBinding.tvAdvisory.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_333333))

        mDataBinding.tvAdvisory.setCompoundDrawables(null, null, null, null)
        // Moves to the announcement page and swaps the background to the left-side image.
        mDataBinding.viewPager.currentItem = 0
        mDataBinding.ivBackground.setImageResource(R.mipmap.icon_news_left)
    }

    fun setAnnouncementTime(time: String) {
        mDataBinding.tvAnnouncementTime.text = time
    }

    override fun onTabSelected(channelId: Int, subjectId: Int) {
        // Ignores calls for other channels. A subjectId equal to the last child's opens page 1,
        // and any other id, including a label's, opens page 0. For example, with last two
        // subjectIds 7 and 8, subject 8 gives 1, while 7 or 3 gives 0.
        if (channelBean?.channelId == channelId) {
            mDataBinding.viewPager.currentItem =
                if (channelBean?.children?.get(channelBean?.children!!.size - 1)?.subjectId == subjectId) 1 else 0
        }
    }

    override fun initArgs(bundle: Bundle?) {
        super.initArgs(bundle)
        // The argument must be a ListChannelAndSubjectBean, and initViews reads it through
        // channelBean.
        channelBean = arguments?.getSerializable("bean") as ListChannelAndSubjectBean
    }
}
