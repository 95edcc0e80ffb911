package com.dranero.fintech.credit

import android.net.Uri
import android.webkit.WebView
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.awaitDestination
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.fintech.credit.presentation.credit.fragment.CreditWebViewFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppNavigationActions

/**
 * Where remote config turns the credit web view on, the credit root opens it: first the sign-on
 * page (the full journey, the user's access token and a one-time code the identity service issued
 * them), then, once that page is done, the credit page of the account.
 */
@RunWith(RobolectricTestRunner::class)
class CreditWebViewTest {

    @get:Rule
    val app = AppStartRule()

    @Test
    fun `the web view signs on first, then opens the account's credit page`() {
        val (main, navController) = app.main()
        app.creditFlags("isRedesignedScreenEnabled" to false, "isCreditWebViewEnabled" to true)
        navController.navigate(AppNavigationActions.actionOpenCredit(null))

        assertEquals(R.id.creditWebView, navController.awaitDestination(R.id.creditWebView))
        val webView = main.awaitFragment<CreditWebViewFragment>().requireView().findViewById<WebView>(R.id.credit_web_view)
        val signOn = await { shadowOf(webView).lastLoadedUrl }
        val page = Uri.parse(signOn)
        assertTrue(signOn, signOn.startsWith(NetworkSettings.baseUrl.trimEnd('/') + "/credit/sso?"))
        assertEquals("credit_full_sign_in", page.getQueryParameter("journey"))
        // The backend's sign-on takes the page as the app opens it: a token, and the code it issued the user.
        val answer = (URL(signOn).openConnection() as HttpURLConnection).run { responseCode to inputStream.reader().readText() }
        assertEquals(200, answer.first)
        assertTrue(answer.second, "\"userId\"" in answer.second)

        shadowOf(webView).webViewClient.onPageFinished(webView, signOn)
        val credit = await { shadowOf(webView).lastLoadedUrl?.takeIf { it != signOn } }
        assertTrue(credit, credit.startsWith(NetworkSettings.baseUrl.trimEnd('/') + "/credit/webview?accountId=acc-1&appVersion="))
    }
}
