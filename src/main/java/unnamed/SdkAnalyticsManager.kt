/*
 * Sets up the Segment-based analytics SDK once, while the object is built, choosing integrations
 * and middlewares from consent state, feature flags and the Segment key. Dependencies come from
 * Koin lazily, but the enable flags are property initializers, so the consent, flag and key
 * providers are resolved as soon as the object is built. The init block reads those flags through
 * the factory methods, passes what they return to the segment configuration call, and registers
 * Braze lifecycle callbacks when Braze is on. Setup errors are logged, not thrown, and the startup
 * interaction is ended whether setup succeeds or fails.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.dranero.android.beesdatasource.datasource.segmentmiddleware.SegmentMiddlewareRepository
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.dranero.android.sdk.featureflag.provider.enums.AnalyticsFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.BrazeFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.FullStoryFeatureFlag
import com.dranero.android.sdk.featureflag.provider.enums.SegmentMiddlewareFeatureFlag
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.braze.BrazeActivityLifecycleCallbackListener
import com.newrelic.agent.android.NewRelic
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.Integration
import org.koin.java.KoinJavaComponent
import java.util.HashMap

/**
 * SdkAnalyticsManager - Initializes the Analytics SDK with composed middlewares (Segment/FullStory and Drop Event)
 *
 * Each middleware concern (Braze, FullStory, Drop Event) is encapsulated in its own private factory method.
 */
@Suppress("MagicNumber")
class SdkAnalyticsManager(
    context: Context,
    val isDebug: Boolean = false,
    val useEuEndpoint: Boolean = false
) {

    /**
     * Each inject returns a Lazy, so a dependency is looked up only when its getter below is first
     * read.
     */
    private val applicationLazy: Lazy<Application> = KoinJavaComponent.inject(Application::class.java)
    private val sdkConfigLazy: Lazy<ConsentManager> = KoinJavaComponent.inject(ConsentManager::class.java)
    private val sdkAnalyticsLazy: Lazy<SDKAnalyticsDI> = KoinJavaComponent.inject(SDKAnalyticsDI::class.java)
    private val loggerLazy: Lazy<AppLogger> = KoinJavaComponent.inject(AppLogger::class.java)
    private val featureFlagsLazy: Lazy<FeatureFlagProvider> = KoinJavaComponent.inject(FeatureFlagProvider::class.java)
    private val analyticsConfigLazy: Lazy<ApiKeyProvider> = KoinJavaComponent.inject(ApiKeyProvider::class.java)
    private val segmentRepositoryLazy: Lazy<SegmentMiddlewareRepository> =
        KoinJavaComponent.inject(SegmentMiddlewareRepository::class.java)

    private val application: Application get() = applicationLazy.value
    private val sdkConfig get() = sdkConfigLazy.value
    private val sdkAnalytics get() = sdkAnalyticsLazy.value
    private val logger get() = loggerLazy.value
    private val featureFlags get() = featureFlagsLazy.value
    private val analyticsConfig get() = analyticsConfigLazy.value
    private val segmentRepository get() = segmentRepositoryLazy.value

    /**
     * Evaluated on every read. When analytics is off it logs and returns the fallback key, so
     * Segment is still configured, but with that constant in place of the provider key.
     */
    private val segmentKey: String
        get() = if (analyticsEnabled) {
            analyticsConfig.segmentAnalyticsKey()
        } else {
            logger.info(TAG, "SDK Analytics is disabled or the Segment key is returned empty")
            SDK_ANALYTICS_FALLBACK_KEY
        }

    /**
     * Analytics needs no pending consent notification, the global flag, and a non-empty Segment
     * key. For example, pending consent makes this false, and then every flag below is false as
     * well, since each one depends on it.
     */
    private val analyticsEnabled = !sdkConfig.isConsentNotificationNeeded() &&
        featureFlags.isEnabled(AnalyticsFeatureFlag.ANALYTICS_ENABLED) &&
        analyticsConfig.segmentAnalyticsKey() != ""

    private val brazeEnabled = analyticsEnabled &&
        featureFlags.isEnabled(BrazeFeatureFlag.BRAZE_ENABLED)

    private val fullStoryEnabled = analyticsEnabled &&
        featureFlags.isEnabled(FullStoryFeatureFlag.FULLSTORY_ENABLE) &&
        featureFlags.isEnabled(FullStoryFeatureFlag.IS_FULLSTORY_SEGMENT_INTEGRATION_ENABLED)

    /**
     * Built on brazeEnabled, so this can be on only when Braze, and therefore analytics, is on.
     */
    private val dropEventEnabled = brazeEnabled &&
        featureFlags.isEnabled(SegmentMiddlewareFeatureFlag.MODULE) &&
        featureFlags.isEnabled(SegmentMiddlewareFeatureFlag.DROP_EVENT_PROPERTY_ENABLED)

    /**
     * This block must stay after the flag properties, because the factory methods read them;
     * placed earlier, they would still hold their default of false.
     */
    init {
        val interaction = NewRelic.startInteraction(StartupMilestone.SDK_ANALYTICS_INITIALIZER.interactionName)
        // runCatching catches failures inside this block only; exceptions from the property
        // initializers above leave the constructor.
        runCatching {
            val resolvedSegmentKey = segmentKey
            // The tag is read before segment() so that the FullStory middleware can be built with
            // it.
            val analyticsTag = sdkAnalytics.configure().getAnalyticsTag()
            sdkAnalytics.configure().segment(
                context = context,
                key = resolvedSegmentKey,
                debug = isDebug,
                integrations = createSegmentIntegrations(context),
                middlewares = createFullStoryMiddlewares(context, analyticsTag),
                destinationMiddlewares = createDropEventMiddlewares(),
                segmentUrl = resolveApiHost(useEuEndpoint)
            )
            registerBrazeCallbacks()
            logger.info(TAG, "SDK Analytics initialized")
        }.onFailure { error ->
            logger.error(TAG, error.message, error)
        }
        // Set whether or not the attempt succeeded, so it means initialization ran, not that it
        // worked.
        initialized = true
        NewRelic.endInteraction(interaction)
    }

    /**
     * Creates Segment integration factories.
     *
     * Currently supports: BrazeIntegrationFactory
     * Returns: Set of Integration.Factory configured for this integration
     */
    private fun createSegmentIntegrations(context: Context): Set<Integration.Factory> {
        if (brazeEnabled) {
            return setOf(BrazeIntegrationFactory.create(context, analyticsConfig))
        }

        logger.info(TAG, "Braze is disabled or the Segment / Braze key is returned empty")
        return emptySet()
    }

    /**
     * Creates FullStory middlewares.
     *
     * Middlewares enrich or replace events in the Segment pipeline with analytics-provider-specific configuration.
     * Extends Segment with initializing FullStory session
     *
     * Returns: Set of Middleware instances for this integration
     */
    private fun createFullStoryMiddlewares(context: Context, analyticsTag: String): Set<Middleware> {
        if (fullStoryEnabled) {
            return setOf(AnalyticsConfigFactory(context, analyticsTag).create())
        }

        logger.info(TAG, "Segment / FullStory integration is disabled")
        return emptySet()
    }

    /**
     * Creates Drop Event Property middleware.
     *
     * Middlewares enrich or replace events in the Segment pipeline with analytics-provider-specific configuration.
     * Extends Segment with EventPropertyFilterMiddleware for dynamically blocking event properties per Braze event
     *
     * Returns: HashMap of Middleware instances mapped to their integration names
     */
    private fun createDropEventMiddlewares(): HashMap<String, Middleware> {
        val middlewares = hashMapOf<String, Middleware>()

        if (dropEventEnabled) {
            // The repository is read only here, so its Koin lookup happens only when Drop Event is
            // enabled.
            val configs = segmentRepository.getConfigs()
            val propertiesToDrop = configs.dropEventProperty.propertiesToDrop
            // Keyed by integration name, so the filter applies to that one destination only.
            middlewares["Appboy"] =
                EventPropertyFilterMiddleware(propertiesToDrop)
        } else {
            logger.info(TAG, "Drop Event Property middleware is disabled")
        }

        return middlewares
    }

    private fun resolveApiHost(useEuEndpoint: Boolean): String? {
        // Returns null for the default endpoint. The parameter shadows the constructor property,
        // but init passes the same value.
        return if (useEuEndpoint) SEGMENT_EU_API_HOST else null
    }

    private fun registerBrazeCallbacks() {
        // Returns early when Braze is off, so the Application is resolved from Koin only when
        // Braze is on.
        if (!brazeEnabled) return

        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        logger.info(TAG, "Braze lifecycle callbacks registered")
    }

    companion object {
        private const val TAG = "SdkAnalyticsManager"
        private const val SDK_ANALYTICS_FALLBACK_KEY = "FALLBACK_KEY"
        private const val SEGMENT_EU_API_HOST = "events.eu1.segmentapis.com/v1"
        /**
         * Lives in the companion, so it is shared by every instance and stays true once any
         * instance has finished its init block.
         */
        var initialized = false
    }
}
