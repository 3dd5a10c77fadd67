/*
 * Checks that each CaaApplication.onCreate sets the network mode from the stored net_environment
 * value and builds ApiServiceHolder.service. DEV_MODE is set first so that the move to PROD_MODE
 * shows the choice came from onCreate. Storing "beta" and then starting again moves the mode to
 * BETA_MODE.
 */
package com.lanvonor.app.caa.app

import app.api.ApiServiceHolder
import app.util.SpUtils
import com.synonor.network.module.BaseUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CaaApplicationTest {

    @Test
    fun bootsOnProductionThenAppliesTheStoredEnvironmentAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as CaaApplication
        BaseUrls.setOptMode(BaseUrls.OptMode.DEV_MODE)
        app.onCreate()
        // Nothing stored yet: the default "prod" runs on the production mode, with the API modules built.
        assertEquals(BaseUrls.OptMode.PROD_MODE, BaseUrls.optMode)
        assertNotNull(ApiServiceHolder.service)

        SpUtils.putString("net_environment", "beta")
        // The stored value takes effect only when onCreate runs again.
        app.onCreate()
        assertEquals(BaseUrls.OptMode.BETA_MODE, BaseUrls.optMode)
    }
}
