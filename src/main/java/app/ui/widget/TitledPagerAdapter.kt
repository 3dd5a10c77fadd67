/*
 * Feeds a fragment pager from two parallel lists, matching each fragment to its tab title by
 * position.
 */
package app.ui.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

class TitledPagerAdapter(
    fm: androidx.fragment.app.FragmentManager,
    private val titles: ArrayList<String>,
    private val fragments: ArrayList<Fragment>
) :
    FragmentPagerAdapter(fm) {
    /**
     * The count comes from fragments alone, so titles needs at least as many entries, or
     * getPageTitle throws IndexOutOfBoundsException.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
