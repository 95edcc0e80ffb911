package com.dranero.android.sdk

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.BackendStandIn
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import kotlinx.coroutines.runBlocking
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
 * debug client speaks plain HTTP, as the backend on loopback does). With [withBackend], the backend
 * stand-in runs on loopback for the test, the base-URL setting points at it and the remote-config
 * defaults (relative endpoints) are applied, as the app's start does. With [environment], the data layer
 * keeps that environment as the configuration step's choice before the start.
 */
class SdkKoinRule(
    private val extra: List<Module> = emptyList(),
    private val withBackend: Boolean = false,
    private val environment: String? = null
) : ExternalResource() {

    lateinit var koin: Koin
        private set

    lateinit var backend: BackendStandIn
        private set

    val application: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        environment?.let {
            application.getSharedPreferences("com.dranero.android.beesdatasource.dataprovider", Context.MODE_PRIVATE)
                .edit().putString("bees_configuration_environment", it).commit()
        }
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
        if (withBackend) {
            backend = BackendStandIn.start()
            NetworkSettings.baseUrl = backend.baseUrl
            FirebaseRemoteConfigManager(koin.get())
        }
    }

    override fun after() {
        if (withBackend) backend.close()
        stopKoin()
    }

    /**
     * Signs user-1 in with [accountId] (of vendor-1) as its current account, single and multi-contract;
     * with a [store], at that store as the account's own and only one.
     */
    fun signIn(accountId: String = "acc-1", store: Store? = null) = runBlocking {
        val account = MultiContractAccount(accountId, "20-111", "Corner shop")
        koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                currentAccount = Account(accountId = accountId, vendorId = "vendor-1"),
                currentMultiContractAccount = store?.let { account.copy(storeInfo = StoreInfo(it, it, listOf(it))) } ?: account
            )
        )
    }

    private val generalSettings = module {
        single(qualifier = named("isDebug")) { true }
        single(qualifier = named("API_RESPONSE_TIMEOUT_QUALIFIER")) { 10L }
        single(qualifier = named("GZIP_RESPONSE")) { false }
    }

    /**
     * The start configures the Segment tracker that the features' events go through; Segment sets up
     * its integrations on its own thread, and the events wait for them.
     */
    fun segmentReady() {
        val analytics = koin.get<SDKAnalyticsDI>()
        if (analytics.getTracker(Trackers.SEGMENT) == null) analytics.configure().segment(application, key = "write-key")
        val tracker = analytics.getTracker(Trackers.SEGMENT)!!
        val segment = (tracker.javaClass.getDeclaredField("analytics\$delegate").apply { isAccessible = true }.get(tracker) as Lazy<*>).value
        val integrations = com.segment.analytics.Analytics::class.java.getDeclaredField("integrations").apply { isAccessible = true }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (integrations.get(segment) != null) return
            Thread.sleep(20)
        }
        throw AssertionError("Segment not ready in time")
    }
}
