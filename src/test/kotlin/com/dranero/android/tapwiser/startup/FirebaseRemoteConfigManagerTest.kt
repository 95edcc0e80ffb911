/*
 * Builds FirebaseRemoteConfigManager over the remote-config-update repository from
 * DataSourceTestRule's Koin. It then reads what the build left on the Firebase Remote Config
 * singleton and on the multi-language repository. With nothing stored, the defaults' language
 * shows and the minimum fetch interval is zero. With an app version stored and no update flagged,
 * the interval is twelve hours.
 */
package com.dranero.android.tapwiser.startup

import android.app.Application
import com.dranero.android.beesdatasource.DataSourceTestRule
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepository
import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseRemoteConfigManagerTest {

    @get:Rule
    val dataSource = DataSourceTestRule()

    @Test
    fun `the app's remote-config defaults apply and a first start may fetch at once`() {
        FirebaseRemoteConfigManager(dataSource.koin.get())

        assertEquals("es-AR", dataSource.koin.get<MultiLanguageRepository>().getConfigs().defaultLanguage)
        assertEquals(0L, Firebase.remoteConfig.settings.minimumFetchIntervalInSeconds)
    }

    @Test
    fun `a config fetched for this app version is fetched again after twelve hours`() {
        val updates = dataSource.koin.get<RemoteConfigUpdateRepository>()
        updates.setAppVersion("22.1.2")
        updates.setShouldUpdate(false)

        FirebaseRemoteConfigManager(updates)

        // 12 hours × 3600 seconds = 43200, which is the interval for a version already fetched.
        assertEquals(43200L, Firebase.remoteConfig.settings.minimumFetchIntervalInSeconds)
    }
}
