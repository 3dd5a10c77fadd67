/*
 * Forwards each ViewPager page event to a MagicIndicator through an added page change listener,
 * then syncs the indicator once to the current page.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.lanvonor.app.caa.widget.tablayout.MagicIndicator;

/** Makes a MagicIndicator follow a ViewPager. */
public final class TabLayoutBinder {
    private TabLayoutBinder() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // The listener only fires on later changes, so the page already shown is passed on here
        // once.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
