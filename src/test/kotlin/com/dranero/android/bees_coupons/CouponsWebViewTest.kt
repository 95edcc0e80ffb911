/*
 * Launches the whole app through `AppStartRule` with remote-config defaults that turn on account
 * info and the account hub with its coupons entry. The test then taps the account tab, finds the
 * "Coupons" button in the hub's list and follows it to the coupons web view. It reads the URL the
 * shadow WebView last loaded and fetches that page over HTTP from the backend. Next it calls the
 * JavaScript interface registered under `CouponsJsInterface.TAG` directly, as page scripts would.
 * Each bridge call is checked by waiting for a new loaded URL, or, for back, for the hub
 * destination.
 */
package com.dranero.android.bees_coupons

import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranero.account.orchestrator.ui.MyAccountHubFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.DsmBottomBar
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CouponsJsInterface
import java.net.URL
import java.time.Duration

/**
 * The hub's coupons entry opens the coupons page of the signed-in user's account (the React page
 * the backend serves), and the page's bridge opens another coupons page and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsWebViewTest {

    @get:Rule
    val app = AppStartRule()

    /**
     * Unlike a silent wait, this throws an `AssertionError` carrying `what` after about 10 s.
     * `idleFor` also advances the looper clock by 100 ms per round, so delayed posts run too.
     */
    private fun idleUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The check runs after at least one idle step, so even an already-true condition lets
            // queued work run first.
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    @Test
    fun `the coupons entry opens the account's coupons page and its bridge opens another page and goes back`() {
        // The defaults are edited before the activity launches, so the hub reads them at start.
        // Each JSON value is keyed by "prod".
        val defaults = remoteConfigDefaults(app.application)
        defaults["account_info_configuration"] = """{"prod": {"enabled": true}}"""
        defaults["my_account_hub_configuration"] = """{"prod": {"enabled": true, "endpoints": {}, "configs": {"coupons": {"isEnabled": true}, "settings": {"isEnabled": true}}}}"""
        val applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
        // `setDefaultsAsync` completes through the main looper, so the loop must idle it.
        // Launching before completion could start the hub with the previous defaults.
        while (!applied.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // `runUntil` returns the launched `MainActivity`; the `!!` and the cast fail if it does
        // not come up.
        val main = app.launch().runUntil(MainActivity::class.java)!! as FragmentActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = host.navController
        DsmBottomBar(main).tap("account")
        navController.awaitDestination(R.id.accountModuleOrchestratorFragment)

        var coupons: Button? = null
        // The hub is found as the nav host's primary fragment, and its list is scanned for a
        // Button whose text is "Coupons". Until the hub has rendered the list, this yields null
        // and the poll continues.
        idleUntil("the hub shows a coupons entry") {
            val list = (host.childFragmentManager.primaryNavigationFragment as? MyAccountHubFragment)
                ?.view?.findViewById<LinearLayout>(R.id.myAccountHubList)
            coupons = (0 until (list?.childCount ?: 0)).mapNotNull { list!!.getChildAt(it) as? Button }
                .firstOrNull { it.text.toString() == "Coupons" }
            coupons != null
        }
        assertTrue(coupons!!.isEnabled)
        coupons!!.performClick()
        // `awaitDestination` returns the id it reached, which must be the coupons web view.
        assertEquals(R.id.couponsWebViewFragment, navController.awaitDestination(R.id.couponsWebViewFragment))

        var shown: WebView? = null
        // The coupons fragment's root view is itself the WebView.
        idleUntil("the coupons page is shown") { shown = host.childFragmentManager.primaryNavigationFragment?.view as? WebView; shown != null }
        val webView = shown!!
        idleUntil("the page is loaded") { shadowOf(webView).lastLoadedUrl != null }
        val address = shadowOf(webView).lastLoadedUrl
        // The loaded address must be the backend's base URL plus "coupons/?data=". The message
        // argument prints the actual address on failure.
        assertTrue(address, address.startsWith(app.backend.baseUrl + "coupons/?data="))
        // `URL.readText` performs a real GET, so the page content comes from the backend rather
        // than from the WebView.
        val page = URL(address).readText()
        // The page must carry the account's display name with its id, the user id, and a call into
        // the React bridge.
        assertTrue(page, "Corner shop (acc-1)" in page && "user-1" in page)
        assertTrue(page, "CouponsInterface.navigateToReact(" in page)

        // What the page's details button runs.
        val bridge = shadowOf(webView).getJavascriptInterface(CouponsJsInterface.TAG) as CouponsJsInterface
        bridge.navigateToReact("""{"destination": "details", "parameters": {"accountId": "acc-1"}}""")
        // `lastLoadedUrl` keeps its old value until the next load, so inequality with the previous
        // address marks the new page.
        idleUntil("the details page is loaded") { shadowOf(webView).lastLoadedUrl != address }
        val details = shadowOf(webView).lastLoadedUrl
        // The parameters of the bridge JSON end up in the query: "accountId" "acc-1" becomes the
        // trailing "&accountId=acc-1".
        assertTrue(details, details.startsWith(app.backend.baseUrl + "coupons/details?data=") && details.endsWith("&accountId=acc-1"))
        assertTrue(URL(details).readText().contains("<h1 id=\"page\">details</h1>"))

        // The legacy (Drupal) page of a target: the account by its name in the key, the page by the target's path.
        bridge.navigateToDrupal("""{"destination": "history", "parameters": {"page": "2"}}""")
        idleUntil("the legacy page is loaded") { shadowOf(webView).lastLoadedUrl != details }
        val legacy = URL(shadowOf(webView).lastLoadedUrl).readText()
        // The history page renders its target name and still carries the account's display name
        // and id.
        assertTrue(legacy, "<h1 id=\"page\">history</h1>" in legacy && "Corner shop (acc-1)" in legacy)

        // Going back leaves the web view and returns to the hub destination.
        bridge.navigateBack()
        assertEquals(R.id.accountModuleOrchestratorFragment, navController.awaitDestination(R.id.accountModuleOrchestratorFragment))
    }
}
