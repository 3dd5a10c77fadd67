/*
 * Builds one text title per entry of mTitles, plus a rounded line indicator, for the pager
 * navigator. normalColor, selectedColor and indicatorColor are color resource ids, not ARGB
 * values. They are resolved through the application object rather than the context argument. A tap
 * on a title is first recorded with Tracker and then reported to click with that title's index.
 * When scaleEnabled is true, the title also scales as selection changes.
 */
package app.home.pager

import app.navigator.NavigatorAdapter
import app.navigator.PagerIndicator
import app.navigator.PagerTitleView
import app.util.ApplicationHolder
import app.util.DensityUtil

import android.content.Context

import androidx.core.content.ContextCompat

import com.bytedance.applog.tracker.Tracker
import com.lanvonor.app.caa.widget.tablayout.indicators.LinePagerIndicator
import com.lanvonor.app.caa.widget.tablayout.titles.ColorTransitionPagerTitleView
import com.lanvonor.app.caa.widget.tablayout.titles.ScaleTransitionPagerTitleView

class TabNavigatorAdapter(
    val mTitles: List<String>,
    val normalColor: Int,
    val selectedColor: Int,
    val indicatorColor: Int,
    val lineWidthDp: Float = 25f,
    val scaleEnabled: Boolean = true,
    val textSize: Float = 20f,
    val click: (Int) -> Unit
) : NavigatorAdapter() {

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getTitleView(context: Context?, index: Int): PagerTitleView {
        val simplePagerTitleView: ColorTransitionPagerTitleView
        // The two branches differ only in the view class created. Any new setup step has to go
        // into both branches, or scaled and unscaled tabs will behave differently.
        if (scaleEnabled) {
            simplePagerTitleView = ScaleTransitionPagerTitleView(context)
            simplePagerTitleView.setTextSize(textSize)
            simplePagerTitleView.text = mTitles[index]
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(ApplicationHolder.getApplication(), normalColor))
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ApplicationHolder.getApplication(), selectedColor))
            simplePagerTitleView.setOnClickListener { view ->
                Tracker.onClick(view)
                // index is captured when the view is built, so the callback receives that tab's
                // position, 0 to mTitles.size - 1.
                click.invoke(index)
            }
        } else {
            simplePagerTitleView = ColorTransitionPagerTitleView(context)
            simplePagerTitleView.setTextSize(textSize)
            simplePagerTitleView.text = mTitles[index]
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(ApplicationHolder.getApplication(), normalColor))
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ApplicationHolder.getApplication(), selectedColor))
            simplePagerTitleView.setOnClickListener { view ->
                Tracker.onClick(view)
                click.invoke(index)
            }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): PagerIndicator? {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(
            ContextCompat.getColor(
                ApplicationHolder.getApplication(),
                indicatorColor
            )
        )
        // lineWidthDp is converted to pixels here, so the default of 25 becomes 25dp at the
        // device's density.
        indicator.setLineWidth(DensityUtil.dpToPx(lineWidthDp))
        indicator.mode = 2
        // The ends of the indicator line are rounded with a fixed 3dp radius, whatever the line
        // width.
        indicator.roundRadius = DensityUtil.dpToPx(3f)
        return indicator
    }

}
