/*
 * Checks the reports view model's signed URL against a backend that SdkKoinRule starts when
 * withBackend = true. SDKOAuth is initialised in @Before, each test signs in through an activity,
 * and only then asks the view model from Koin for a URL. signedUrl turns the view model's success
 * and error callbacks into one string result.
 */
package com.dranero.android.sdk.actions

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.actions.modules.reports.ReportsViewModel
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The reports web view's signed URL: the view model as the SDK's actions load it, the redirect
 * path and cookie from the remote-config defaults, the SSO call to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportsWebViewTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun startBackend() {
        SDKOAuth.init(app.application)
    }

    private fun signIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The error callback rethrows, so a failed sign-in fails the test instead of leaving it
        // signed out.
        SDKOAuth.getInstance().signIn(activity, { _, _ -> }, { throw it })
        // Five idle passes of the main looper let the callbacks posted by sign-in run.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The signed URL, or "error" when the view model falls back. */
    private fun signedUrl(): String {
        var result: String? = null
        app.koin.get<ReportsViewModel>().getSignedUrl(onSuccess = { result = it }, onError = { result = "error" })
        // getSignedUrl answers asynchronously, so the loop idles the main looper every 20 ms until
        // a result arrives or 10 seconds pass. If the time runs out, result!! throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun `the signed-in user gets a signed URL of the reports page that the backend opens`() {
        signIn()

        val url = signedUrl()

        assertTrue(url, url.startsWith(app.backend.baseUrl + "sso/pages/reports?"))
        // A real HTTP request to the signed URL must return 200 with a body naming the reports
        // page.
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        assertEquals(200, page.code)
        assertTrue(page.body!!.string().contains("\"page\":\"reports\""))
        // The cookie is built from the view model's locale language and the fixed path "/reports".
        assertEquals("language=${app.koin.get<ReportsViewModel>().getLocale().language}; path=/reports",
            app.koin.get<ReportsViewModel>().buildCookieHeader())
    }

    @Test
    fun `when the backend cannot be reached the view falls back`() {
        signIn()
        // Once the backend is closed, the request fails and the onError branch yields "error".
        app.backend.close()

        assertEquals("error", signedUrl())
    }
}
