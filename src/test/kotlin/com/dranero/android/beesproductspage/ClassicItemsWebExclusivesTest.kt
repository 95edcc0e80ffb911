/*
 * Checks the two ways the classic items list of a web-exclusive category opens the category's
 * signed page: in an outside browser when one handles http links, and on the app's own
 * web-exclusives page otherwise. `startWebExclusives` starts the app with web exclusives enabled
 * in the browse configuration. It then builds an Optimizely manager from a local datafile that
 * puts every user in variant_a of web_exclusives, and adds that manager as a feature-flag
 * provider. Each test opens the category with openAccountSwitch and waits for a started browser
 * intent or for the web page.
 */
package com.dranero.android.beesproductspage

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.beeshome.optimizelyDatafile
import com.dranero.android.browsecommons.webviewexclusive.ui.WebViewExclusiveComposeFragment
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.optimizely.ab.android.sdk.OptimizelyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.OptimizelyFeatureFlagClient
import unnamed.SdkFeatureFlags

/**
 * The classic items list of a web-exclusive category (web exclusives on in the browse configuration
 * and the experiment, the Compose browse screens off): nothing to order in the app, so the list asks
 * the backend to sign the category's web page and opens it in a browser, or, with none, on the app's web-exclusives page.
 */
@RunWith(RobolectricTestRunner::class)
class ClassicItemsWebExclusivesTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * The configs string takes the place of the hexaDsmEnabled member, so the Compose screens stay
     * off while webExclusives is enabled.
     */
    private fun startWebExclusives(): NavHostFragment {
        val host = app.startClassicBrowse("\"webExclusives\": {\"enabled\": true}, ")
        // The event handler does nothing, so no events are sent; initialize is given the datafile
        // string directly.
        val manager = OptimizelyManager.builder().withSDKKey("web-exclusives").withEventHandler { }.build(app.application)
        manager.initialize(app.application, optimizelyDatafile("web_exclusives", "variant_a"), false, false)
        app.koin.get<SdkFeatureFlags>().addProvider(OptimizelyFeatureFlagClient(manager, null))
        return host
    }

    @Test
    fun `a web-exclusive category with nothing to order opens its signed web page in a browser`() {
        val host = startWebExclusives()
        // Robolectric's package manager knows no browser by default. An activity that answers
        // browsable VIEW intents for http gives the items list one to start, and the component's
        // name itself is of no importance.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.application.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
            })
        }

        app.koin.get<BaseAppActions>().openAccountSwitch("Web only", "web-only", null, null)
        assertEquals(R.id.itemsFragment, host.navController.awaitDestination(R.id.itemsFragment))
        var started: Intent? = null
        // nextStartedActivity hands back, and consumes, the next intent started from the activity,
        // or null while there is none yet.
        awaitUntil { started = shadowOf(host.requireActivity()).nextStartedActivity; started != null }
        // The started intent may be a chooser that wraps the view intent in EXTRA_INTENT;
        // otherwise it is the view intent itself.
        val page = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started!!
        // The path must end with the category's id and a signature parameter must be present; its
        // value is not checked. The failure message is the whole URL.
        assertTrue(page.dataString, page.data!!.path!!.endsWith("/sso/pages/web-only") && page.data!!.getQueryParameter("signature") != null)
    }

    @Test
    fun `with no browser, the signed web page opens on the app's web-exclusives page`() {
        // No browser is registered here, so the list falls back to the app's web-exclusives
        // destination.
        val host = startWebExclusives()
        app.koin.get<BaseAppActions>().openAccountSwitch("Web only", "web-only", null, null)
        assertEquals(R.id.webViewExclusiveComposeFragment, host.navController.awaitDestination(R.id.webViewExclusiveComposeFragment))
        var page: WebViewExclusiveComposeFragment? = null
        // The fragment counts as shown once it is the nav host's primary navigation fragment and
        // its view exists.
        awaitUntil { page = host.childFragmentManager.primaryNavigationFragment as? WebViewExclusiveComposeFragment; page?.view != null }
        val webView = page!!.webViewExclusiveController.webView
        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertTrue(url.toString(), url.path!!.endsWith("/sso/pages/web-only") && url.getQueryParameter("signature") != null)
        // The loader shows until the page has loaded; then the page shows under the top bar.
        assertFalse(webView.isAttachedToWindow)
        // Robolectric's WebView loads nothing, so the page's finish is reported by hand through
        // its client.
        shadowOf(webView).webViewClient.onPageFinished(webView, url.toString())
        awaitUntil { webView.isAttachedToWindow }
    }
}
