/*
 * Declares the lookup that decides one cart feature flag for a shopper and returns its
 * ExperimentResult.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.optimizely

import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig
import com.dranero.android.beesdatasource.datasource.cart.repository.ExperimentResult

interface OptimizelyCartProvider {
    fun activeExperiment(flagKey: String, optimizelyConfig: OptimizelyCartConfig): ExperimentResult
}
