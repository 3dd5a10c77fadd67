/*
 * Feeds a pager from two parallel lists. The count comes from fragmentList, so title needs at
 * least as many entries, or getPageTitle throws.
 */
package app.home.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabFragmentAdapter(
    fm: FragmentManager,
    val title: ArrayList<String>,
    val fragmentList: ArrayList<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return title[position]
    }
}
