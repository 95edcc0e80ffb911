/*
 * Checks the SDK's Segment wiring in two directions. An event built with the generated
 * SocialMediaOpened builder reaches Segment's middleware chain under its event name with
 * snake_case properties. With every tracker removed, the segment lookup returns null and asks for
 * a restart. A module overriding SDKAnalyticsActions counts restartApp calls in restarts, and the
 * first test waits on a latch because the payload may arrive on another thread.
 */
package com.dranero.android.sdk

import android.app.Application
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.analytics.Configuration
import com.dranero.android.sdk.analytics.di.SDKAnalyticsActions
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.TrackPayload
import com.segment.generated.SocialMediaOpened
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackingTest {

    /**
     * Counts restartApp calls; each new test instance starts it at 0.
     */
    private var restarts = 0

    /**
     * override = true lets this definition replace the SDK's own SDKAnalyticsActions binding.
     */
    @get:Rule
    val sdk = SdkKoinRule(
        listOf(module(override = true) {
            // The app restarts its process; here the request is counted.
            factory<SDKAnalyticsActions> {
                object : SDKAnalyticsActions {
                    override fun restartApp() {
                        restarts++
                    }
                }
            }
        })
    )

    @Test
    fun `a generated event is sent through the Segment tracker under its name`() {
        val sent = mutableListOf<BasePayload>()
        val latch = CountDownLatch(1)
        // Records each payload, then passes it on unchanged so the chain continues.
        val capture = Middleware { chain ->
            sent += chain.payload()
            latch.countDown()
            chain.proceed(chain.payload())
        }
        // Segment is configured with the capturing middleware before the tracker is looked up.
        sdk.koin.get<SDKAnalyticsDI>().configure()
            .segment(sdk.application, key = "write-key", middlewares = setOf(capture))

        // The !! fails the test if no tracker is bound.
        val tracker = sdk.koin.getOrNull<AnalyticsTracker>()!!
        tracker.track {
            trackSocialMediaOpened(
                SocialMediaOpened.Builder().screenName("BEES_APP").linkName("-").build()
            )
        }

        // Allows up to 10 s for the middleware to see a payload; a timeout fails the assertion.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        // single() also fails if more than one payload was sent.
        val payload = sent.single() as TrackPayload
        assertEquals("Social Media Opened", payload.event())
        assertEquals("BEES_APP", payload.properties()["screen_name"])
        assertEquals("-", payload.properties()["link_name"])
    }

    @Test
    fun `without a Segment tracker the lookup gives null and asks the app to restart`() {
        // Empties the shared Configuration's trackers by calling its internal method through
        // reflection.
        Configuration.instance.let { configuration ->
            val method = Configuration::class.java.getDeclaredMethod("removeAllAnalyticsTracker\$app")
            method.isAccessible = true
            method.invoke(configuration)
        }
        assertNull(sdk.koin.get<SDKAnalyticsDI>().segment())
        // The null lookup requested exactly one restart.
        assertEquals(1, restarts)
    }
}
