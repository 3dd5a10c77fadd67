/*
 * Checks that DebugModeActivity opens with the production option selected. Tapping another
 * environment must switch BaseUrls.optMode, AppConfig.environment() and the stored net_environment
 * preference together, and change the API URL to match.
 */
package com.lanvonor.app.caa.ui.debug

import android.widget.RadioButton
import app.config.AppConfig
import app.util.SpUtils
import com.lanvonor.app.caa.R
import com.synonor.network.module.BaseUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugModeActivityTest {

    @Test
    fun pickingAnEnvironmentSwitchesAndStoresIt() {
        val activity = Robolectric.buildActivity(DebugModeActivity::class.java).setup().get()
        assertTrue(activity.findViewById<RadioButton>(R.id.rb_product).isChecked)

        // The rb_test option maps to BETA_MODE and the stored name "beta".
        activity.findViewById<RadioButton>(R.id.rb_test).performClick()
        assertEquals(BaseUrls.OptMode.BETA_MODE, BaseUrls.optMode)
        assertEquals("beta", AppConfig.environment())
        // The default "prod" passed to getString would show up here if nothing had been saved.
        assertEquals("beta", SpUtils.getString("net_environment", "prod"))
        assertTrue(BaseUrls.getApiUrl().contains("beta"))

        // A second pick overwrites the stored value with "dev".
        activity.findViewById<RadioButton>(R.id.rb_dev).performClick()
        assertEquals(BaseUrls.OptMode.DEV_MODE, BaseUrls.optMode)
        assertEquals("dev", SpUtils.getString("net_environment", "prod"))
    }
}
