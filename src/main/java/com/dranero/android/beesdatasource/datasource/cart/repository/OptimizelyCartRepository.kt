/*
 * Declares four cart feature-flag checks, each taking an OptimizelyCartConfig and returning an
 * ExperimentResult rather than a plain Boolean.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig

interface OptimizelyCartRepository {
    fun isFeatureOrderLimitMessagesEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult

    fun isFeatureSummaryDynamicEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult

    fun isFeatureDiscountCTAMessageEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult

    fun isFeatureGPABannerEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult
}
