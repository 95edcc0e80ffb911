/*
 * Covers storage backed by SharedPreferences and the network settings taken from remote config.
 * Stored objects, a per-user flag and typed primitives are saved and read back through
 * repositories and SharedPreferencesProvider. The general_configuration default feeds
 * GeneralRepository and the qualified Long and Boolean values that Koin provides for the network
 * layer. Each test gets a fresh Koin from DataSourceTestRule.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.dranero.android.beesdatasource.datasource.accountinfo.models.sharedpreferences.AccountInfo
import com.dranero.android.beesdatasource.datasource.accountinfo.repository.AccountInfoRepository
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentRepository
import com.dranero.android.beesdatasource.datasource.general.repository.GeneralRepository
import com.dranero.android.beesdatasource.exceptions.NoAllowedDataTypeSharedPreferencesProviderException
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesAndEnvironmentTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    @Test
    fun `an object is kept as JSON and read back, a missing one gives the default`() {
        val accountInfo = dataSource.koin.get<AccountInfoRepository>()
        // Nothing has been saved yet, so the read gives null rather than an empty object.
        assertNull(accountInfo.getAccountInfo())

        accountInfo.saveAccountInfo(AccountInfo("acc-1", "Corner shop"))
        assertEquals(AccountInfo("acc-1", "Corner shop"), accountInfo.getAccountInfo())

        // After removal, the read gives null again.
        accountInfo.removeAccountInfo()
        assertNull(accountInfo.getAccountInfo())
    }

    @Test
    fun `the data-consent notice is remembered per user`() {
        val consent = dataSource.koin.get<DataConsentRepository>()

        consent.setDataConsentNotificationViewed("user-1")

        assertEquals(true, consent.hasDataConsentNotificationViewed("user-1"))
        // Only user-1 was marked, so the flag is kept per user id.
        assertEquals(false, consent.hasDataConsentNotificationViewed("user-2"))
    }

    @Test(expected = NoAllowedDataTypeSharedPreferencesProviderException::class)
    fun `a value that cannot be serialized is refused`() {
        // A plain Any matches no allowed DataType, so save throws.
        dataSource.koin.get<SharedPreferencesProvider>().save(Any(), "key")
    }

    @Test
    fun `a primitive keeps its type and missing keys read as the type's zero`() {
        val preferences = dataSource.koin.get<SharedPreferencesProvider>()
        // Saved as a Long and read back with DataType.LONG, keeping its type.
        preferences.save(42L, "count")

        assertEquals(42L, preferences.retrieve(Long::class.java, DataType.LONG, "count"))
        // A missing key reads as the type's zero, such as 0 for INT.
        assertEquals(0, preferences.retrieve(Int::class.java, DataType.INT, "missing"))
        assertEquals("", preferences.retrieve(String::class.java, DataType.STRING, "missing"))
    }

    @Test
    fun `the environment block is found in any case and gives the network settings`() {
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf("general_configuration" to """{"PROD": {"configs": {"apiResponseTimeout": 25, "gZIPEnabled": true}}}""")
        )

        assertEquals(25, dataSource.koin.get<GeneralRepository>().getConfigs().apiResponseTimeout)
        // The timeout of 25 in the config reaches the qualified Long as 25L, and GZIP_RESPONSE
        // follows gZIPEnabled.
        assertEquals(25L, dataSource.koin.get<Long>(named("API_RESPONSE_TIMEOUT_QUALIFIER")))
        assertEquals(true, dataSource.koin.get<Boolean>(named("GZIP_RESPONSE")))
    }

    @Test
    fun `without remote values the network settings fall back to their defaults`() {
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())

        // With no general_configuration value, the timeout falls back to 10 and gzip is off.
        assertEquals(10L, dataSource.koin.get<Long>(named("API_RESPONSE_TIMEOUT_QUALIFIER")))
        assertEquals(false, dataSource.koin.get<Boolean>(named("GZIP_RESPONSE")))
    }
}
