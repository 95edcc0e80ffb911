/*
 * Answers each cart feature check by passing one fixed flag key and the given config to
 * OptimizelyCartProvider.activeExperiment, returning its result unchanged.
 */
package com.dranero.android.beesdatasource.datasource.cart.repository

import com.dranero.android.beesdatasource.datasource.cart.model.optimizely.OptimizelyCartConfig
import com.dranero.android.beesdatasource.datasource.cart.provider.optimizely.OptimizelyCartProvider

internal class OptimizelyCartRepositoryImpl(private val optimizelyCartProvider: OptimizelyCartProvider) :
    OptimizelyCartRepository {
    override fun isFeatureOrderLimitMessagesEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult {
        return optimizelyCartProvider.activeExperiment("flag_feature_order_limit_messages", optimizelyConfig = optimizelyCartConfig)
    }

    override fun isFeatureSummaryDynamicEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult {
        return optimizelyCartProvider.activeExperiment("flag_feature_summary_dynamic", optimizelyConfig = optimizelyCartConfig)
    }

    override fun isFeatureDiscountCTAMessageEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult {
        // The key string, not the method name, decides which flag is read; here it differs from
        // the name.
        return optimizelyCartProvider.activeExperiment("flag_feature_discount_cta_add_more_get_off", optimizelyConfig = optimizelyCartConfig)
    }

    override fun isFeatureGPABannerEnabled(optimizelyCartConfig: OptimizelyCartConfig): ExperimentResult {
        // The GPA banner check reads the cart footer paid delivery key, so changing this string
        // changes which flag controls the banner.
        return optimizelyCartProvider.activeExperiment("flag_feature_cart_footer_paid_delivery", optimizelyConfig = optimizelyCartConfig)
    }
}
