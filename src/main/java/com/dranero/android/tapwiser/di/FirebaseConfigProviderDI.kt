/*
 * Builds remote-config wiring in Koin. The environment name comes from shared preferences under
 * the "env" qualifier. It is then passed, together with a Firebase remote-config instance, into
 * one shared FirebaseRemoteConfigProviderConfiguration.
 */
package com.dranero.android.tapwiser.di

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProviderConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import org.koin.core.qualifier.named
import org.koin.dsl.module

object FirebaseConfigProviderDI {
    val module = module {
        // Environment name stored in shared preferences, exposed under the "env" qualifier
        factory(named("env")) {
            // A missing stored value becomes an empty string, so consumers always get a String.
            // Because this is a factory, the preference is read again on every request.
            get<SharedPreferencesProvider>()
                .retrieve(String::class.java, DataType.STRING, "bees_configuration_environment")
                .orEmpty()
        }

        // The one remote-config instance, for the providers that take it from Koin.
        single<FirebaseRemoteConfig> { Firebase.remoteConfig }

        single {
            val firebaseConfiguration = Firebase.remoteConfig
            // The environment is read once, when this singleton is first built, so later changes
            // to the preference don't reach this instance.
            FirebaseRemoteConfigProviderConfiguration(firebaseConfiguration, get(named("env")), get())
        }
    }
}
