/*
 * Contract for reading the rating module's configs and endpoints, implemented over the shared
 * module remote config provider.
 */
package com.dranero.android.beesdatasource.datasource.rating.provider

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingEndpoints

interface RatingFirebaseRemoteConfigProvider {
    fun getConfigs(): RatingConfigs
    fun getEndpoints(): RatingEndpoints
}
