/*
 * Starts a plain Koin context from the release keys module together with the zone and app modules,
 * and checks the keys it yields. The Segment key is set as a system property before startKoin. The
 * After step stops Koin and clears that property, so neither carries over into other tests.
 */
package com.dranero.android.sdk

import android.app.Application
import com.dranero.android.keys.di.KeysDI
import com.dranero.android.tapwiser.di.BeesAppDI
import com.dranero.android.tapwiser.di.ZoneDI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ApiKeyProvider
import unnamed.AppSecrets

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeysTest {

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("keys.segmentAnalyticsKey")
    }

    @Test
    fun `the release keys module gives the keys set for the build and no made-up ones`() {
        // Set before the graph starts; the key read back must equal it.
        System.setProperty("keys.segmentAnalyticsKey", "segment-write-key")
        val koin = startKoin { modules(KeysDI.instance.getModule("release") + ZoneDI.module + BeesAppDI.module) }.koin
        val secrets = koin.get<AppSecrets>()

        assertEquals("segment-write-key", secrets.segmentAnalyticsKey())
        // The New Relic token is set nowhere here and is expected blank, not a generated value.
        assertEquals("", secrets.newRelicToken())
        // ApiKeyProvider yields the same Segment key as AppSecrets.
        assertEquals("segment-write-key", koin.get<ApiKeyProvider>().segmentAnalyticsKey())
    }
}
