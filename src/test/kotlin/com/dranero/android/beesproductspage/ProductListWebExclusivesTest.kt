/*
 * Drives the whole app under Robolectric to one category's product list with web exclusives
 * switched on, then checks what the page's web-site button launches. The test starts MainActivity
 * first. It then makes the experiment answer through an Optimizely client built from a local
 * datafile and registered with the SDK's feature flags, and sets the remote-config web exclusives
 * for one category id. It also registers a browser that can view http addresses with the package
 * manager. Only after all of this does it open the search results for that category, so the flags
 * and the browser are in place when the list loads.
 */
package com.dranero.android.beesproductspage

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.WebExclusives
import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.WebExclusivesContent
import com.dranero.android.beeshome.optimizelyDatafile
import com.dranero.android.deals.ComposeScreenReader
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.ui.MainActivity
import com.optimizely.ab.android.sdk.OptimizelyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BrowseFlags
import unnamed.OptimizelyFeatureFlagClient
import unnamed.SdkFeatureFlags

/**
 * The product list of a web-exclusive category (web exclusives on in the remote config and the
 * experiment): nothing to order in the app, so the page offers the web site, and its button opens
 * the backend's signed address of the category in a browser chooser.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListWebExclusivesTest : ComposeScreenReader() {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `a web-exclusive category offers the web site, opened signed in a browser chooser`() {
        // The activity must be running before its fragment manager is read for the nav host below;
        // the `!!` fails the test at once if the start never reaches MainActivity.
        main = app.launch().runUntil(MainActivity::class.java)!!
        val manager = OptimizelyManager.builder().withSDKKey("web-exclusives").withEventHandler { }.build(app.application)
        // The manager is initialised from the datafile `optimizelyDatafile` gives for this
        // experiment and variant, so the flag decision comes from that datafile.
        manager.initialize(app.application, optimizelyDatafile("web_exclusives", "variant_a"), false, false)
        app.koin.get<SdkFeatureFlags>().addProvider(OptimizelyFeatureFlagClient(manager, null))
        app.koin.get<BrowseFlags>().webExclusives =
            WebExclusives(enabled = true, contents = listOf(WebExclusivesContent(categoryId = "web-only")))
        // The page's intent is later checked to name this package, so the package manager needs an
        // activity that filters browsable, default ACTION_VIEW intents for http.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.application.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }

        val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The category id passed here is the one listed in the web exclusives above, which is what
        // makes this list the web-only case.
        app.koin.get<BaseAppActions>().openSearchResults("Web only", "web-only", null, null, "Home")
        assertEquals(R.id.productListFragment, navController.awaitDestination(R.id.productListFragment))
        await { shows("Go to our web site") }
        onScreen().first { it.text() == "Go to our web site" }.click()

        // The click starts a chooser rather than the browser itself; the page to open travels
        // inside it as EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val page = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(browser.packageName, page.`package`)
        // The failure message is the full data string, so a failing run shows the address
        // received. The path must end with the category's pages route, and a signature query
        // parameter must be present, whatever its value.
        assertTrue(page.dataString, page.data!!.path!!.endsWith("/sso/pages/web-only") && page.data!!.getQueryParameter("signature") != null)
    }
}
