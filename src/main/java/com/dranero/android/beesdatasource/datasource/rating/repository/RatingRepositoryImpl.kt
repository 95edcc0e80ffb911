/*
 * Passes rating config reads straight to the remote config provider without caching, so each call
 * returns whatever the provider returns at that moment.
 */
package com.dranero.android.beesdatasource.datasource.rating.repository

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingEndpoints
import com.dranero.android.beesdatasource.datasource.rating.provider.RatingFirebaseRemoteConfigProvider

class RatingRepositoryImpl(
    private val firebaseRemoteConfigProvider: RatingFirebaseRemoteConfigProvider
) : RatingRepository {
    override fun getConfigs(): RatingConfigs = firebaseRemoteConfigProvider.getConfigs()
    override fun getEndpoints(): RatingEndpoints = firebaseRemoteConfigProvider.getEndpoints()
}
