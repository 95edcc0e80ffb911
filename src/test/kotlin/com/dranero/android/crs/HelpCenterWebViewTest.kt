/*
 * Opens a help-center page through WebViewNavigation from a plain Activity, follows the started
 * intent through ActivityChain to the WebViewActivity, and checks the toolbar title and the URL
 * handed to the WebView. It then drives the WebView's client with hand-built main-frame requests.
 * The client's return value decides the outcome: true means the link is taken away from the
 * WebView and a VIEW intent is started, and false means the page loads the link itself.
 */
package com.dranero.android.crs

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.dranero.android.crs.common.view.WebViewActivity
import com.dranero.android.crs.navigation.webview.WebViewNavigation
import com.dranero.android.tapwiser.ActivityChain
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A help-center page opened as the support code opens one (WebViewNavigation, as a comment's link
 * does): its title and address; a link to one of the app's own paths goes to the system, another one
 * stays in the page.
 */
@RunWith(RobolectricTestRunner::class)
class HelpCenterWebViewTest {

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun opensThePageAndHandsTheAppsOwnLinksToTheSystem() {
        // setup() runs the activity through to its resumed state, so it can start other
        // activities.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewNavigation.open(host, "https://help.example/hc/en-us/articles/42", "Returns")
        // The started intent is followed until a WebViewActivity is built; the !! fails the test
        // if the chain never reaches one.
        val screen = ActivityChain(shadowOf(host).nextStartedActivity).runUntil(WebViewActivity::class.java)!!
        val webView = screen.findViewById<WebView>(R.id.webView)
        assertEquals("Returns", screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The URL is read from the WebView's shadow, which records the last URL it was asked to
        // load.
        assertEquals("https://help.example/hc/en-us/articles/42", shadowOf(webView).lastLoadedUrl)

        val client = shadowOf(webView).webViewClient
        // Builds a main-frame GET request with a user gesture and no redirect, so only the URL
        // differs between the cases below.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A shop checkout path returns true, so the WebView does not load it, and an ACTION_VIEW
        // intent is started instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://shop.example/checkout/cart")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        // Another help-center article returns false, so the WebView loads it in the page.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://help.example/hc/en-us/articles/43")))
    }
}
