package com.dranero.android.sdk

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.SdkModules

/**
 * Starts Koin with the SDK's modules as the app start joins them (SdkModules), plus the two
 * network settings that the data layer's GeneralDataSourceDI declares, in a debug build (only a
 * debug client speaks plain HTTP, as the backend on loopback does).
 */
class SdkKoinRule(private val extra: List<Module> = emptyList()) : ExternalResource() {

    lateinit var koin: Koin
        private set

    val application: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // The device as the app expects it: allowed to use the network, and online.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        koin = startKoin {
            androidContext(application)
            modules(SdkModules.modules + generalSettings + extra)
        }.koin
    }

    override fun after() {
        stopKoin()
    }

    private val generalSettings = module {
        single(qualifier = named("isDebug")) { true }
        single(qualifier = named("API_RESPONSE_TIMEOUT_QUALIFIER")) { 10L }
        single(qualifier = named("GZIP_RESPONSE")) { false }
    }
}
