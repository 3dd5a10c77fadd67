/*
 * Opens the option picker from PickerData on a themed AppCompat activity with the education levels
 * and position 4 preselected. It then checks that tapping the last child of the picker's top bar
 * hands that item back to the callback as "position:name".
 */
package app.common

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lanvonor.app.caa.R
import com.lanvonor.app.caa.ui.training.bean.CommonPickerBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerDataTest {
    class Host : AppCompatActivity() {
        /**
         * The app theme is set before super.onCreate so that it is in place when the activity
         * creates its views.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun optionPickerHandsBackThePickedItem() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val picked = mutableListOf<String>()
        // 4 is the preselected position. The callback appends "position:name" to picked, and the
        // LabelProvider labels each item by its name.
        PickerData.showOptionPicker(activity, PickerData.getEducationLevels(), 4,
            { position, item -> picked += "$position:${item.name}" },
            object : PickerData.LabelProvider<CommonPickerBean>() {
                override fun getLabel(item: CommonPickerBean) = item.name
            })
        // Runs the pending main-looper tasks so the picker's views are attached before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val topBar = activity.findViewById<ViewGroup>(R.id.rv_topbar)
        // The last child of the top bar is clicked without scrolling, so the item returned is the
        // preselected one at index 4.
        topBar.getChildAt(topBar.childCount - 1).performClick()
        assertEquals(listOf("4:本科"), picked)
    }
}
