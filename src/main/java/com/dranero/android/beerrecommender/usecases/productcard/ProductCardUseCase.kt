/*
 * Gets the current user's variant of a product-card A/B experiment and reports the exposure to
 * analytics. requestVariant registers an activation listener, reads the first emitted user and
 * activates the experiment. It removes the listener in finally, so the listener never outlives the
 * call, even when activation throws. While the listener is registered, each activation
 * notification becomes an ExperimentViewed event that is tracked through a lazily built analytics
 * handler.
 */
package com.dranero.android.beerrecommender.usecases.productcard

import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.analytics.SegmentTracking
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.optimizely.ab.config.Experiment
import com.optimizely.ab.config.Variation
import com.segment.generated.ExperimentViewed
import kotlinx.coroutines.flow.first

import com.optimizely.ab.notification.ActivateNotification
import unnamed.FeatureFlagProvider as SDKFeatureFlagsDI

class ProductCardUseCase(
    private val userRepository: UserRepository,
    private val sdkFeatureFlagsDI: SDKFeatureFlagsDI,
    private val sdkAnalyticsDI: SDKAnalyticsDI
) {
    /**
     * Built on the first tracked event, so calls that fire no activation never create it.
     */
    private val analyticsHandler by lazy {
        AnalyticsHandler(sdkAnalytics = sdkAnalyticsDI)
    }

    fun activateNotification(): Int? =
        sdkFeatureFlagsDI.addActivateNotificationListener { notification ->
            val segmentEvent = getSegmentEvent(notification)
            trackExperimentViewed(segmentEvent)
        }

    fun deactivateNotification(subscription: Int?) {
        // A null subscription is skipped and no removal call is made.
        subscription?.let {
            sdkFeatureFlagsDI.removeNotificationListener(it)
        }
    }

    fun getSegmentEvent(notification: ActivateNotification): ExperimentViewed =
        SegmentTracking.logExperimentViewedRecommendation(
            experimentParam = Experiment(notification.experiment.id, notification.experiment.key, null),
            variation = Variation(notification.variation.id, notification.variation.key)
        )

    fun trackExperimentViewed(
        experimentViewed: com.segment.generated.ExperimentViewed
    ) {
        analyticsHandler.trackExperimentViewed(experimentViewed)
    }

    suspend fun requestVariant(): String {
        val subscription = activateNotification()
        val variant = try {
            // Only the first emitted user is used; a null user activates with an empty user ID.
            val user = userRepository.getCurrentUser().first()

            sdkFeatureFlagsDI.activate(
                EXPERIMENT_KEY,
                userId = user?.userID ?: "",
            )
        } finally {
            deactivateNotification(subscription)
        }
        // A null variant comes back as an empty string, so callers always receive a non-null
        // value.
        return variant ?: ""
    }

    companion object {
        const val EXPERIMENT_KEY = "_as_ab_recommender_product_cards_test"
    }
}
