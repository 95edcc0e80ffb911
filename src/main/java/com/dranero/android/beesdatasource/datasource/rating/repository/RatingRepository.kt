package com.dranero.android.beesdatasource.datasource.rating.repository

import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingConfigs
import com.dranero.android.beesdatasource.datasource.rating.models.firebaseremoteconfig.RatingEndpoints

/**
 * The rating module's remote configuration: its configs and endpoints.
 */
interface RatingRepository {
    fun getConfigs(): RatingConfigs
    fun getEndpoints(): RatingEndpoints
}
