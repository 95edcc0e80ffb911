package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import com.dranero.android.beesdatasource.datasource.location.repository.LocationRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Parameter to initialize the FirebaseRemoteConfigProvider.
 * @param firebaseRemoteConfig Instance of FirebaseRemoteConfig.
 * @param environment The environment it will use to get the correct data.
 *
 */
data class FirebaseRemoteConfigProviderConfiguration(
    val firebaseRemoteConfig: FirebaseRemoteConfig,
    val environment: String,
    val locationRepository: LocationRepository? = null
)
