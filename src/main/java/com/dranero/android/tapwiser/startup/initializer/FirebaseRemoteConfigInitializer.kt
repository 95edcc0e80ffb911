/*
 * Creates the FirebaseRemoteConfigManager with the remote config update repository from Koin,
 * after KoinInitializer has run. SdkLogsInitializer depends on it, so it runs before the logs and
 * configuration setup.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.tapwiser.startup.manager.FirebaseRemoteConfigManager
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FirebaseRemoteConfigInitializer : Initializer<FirebaseRemoteConfigManager>, KoinComponent {

    /**
     * Lazy so the repository is fetched from Koin only when create runs, not when the initializer
     * is constructed.
     */
    private val remoteConfigRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RemoteConfigUpdateRepository>()
    }

    override fun create(context: Context): FirebaseRemoteConfigManager =
        FirebaseRemoteConfigManager(remoteConfigRepository)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java
    )
}
