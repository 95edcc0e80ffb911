package unnamed

import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import android.content.Context
import com.dranero.android.sdk.featureflag.provider.enums.SettingsFlag
import com.optimizely.ab.notification.ActivateNotification
import com.optimizely.ab.notification.DecisionNotification
import kotlin.reflect.KClass

/**
 * Class to handle the feature flags checks with method to extract and parse the feature flag variables
 *
 * @constructor constructor for the Feature Flag manager
 * @property context context used to create the development provider
 * @property isDebug enables the development provider
 */
abstract class FeatureFlagManager(
    private var context: Context?,
    private val isDebug: Boolean?,
    developmentFeatureFlagProvider: FeatureStateSource?
) : FeatureFlagClient {

    private var featureFlagProviders: MutableList<FeatureStateProvider> = mutableListOf()

    /**
     * Falls back to building a source from context. It stays null when neither a source nor a
     * context is given, and then every development flag reads as enabled.
     */
    private var developmentFlagProvider: FeatureStateSource? =
        developmentFeatureFlagProvider ?: createDevelopmentProvider()

    /**
     * Method to explicitly ask for the decision tracking basing it on the feature flag/variable given
     *
     * @param experimentKey experiment key
     * @param userId user ID
     * @param attributes custom associated attributes
     * @return decision string
     */
    override fun decideVariation(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): String? = this.findOptimizelyProvider()
        ?.decideVariation(experimentKey, userId, attributes)

    override fun decideVariables(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): OptimizelyJSON? = this.findOptimizelyProvider()
        ?.decideVariables(experimentKey, userId, attributes)

    /**
     * Add Listener to Optimizely
     *
     * @param callback lambda
     * @return when adding listener successfully the ID is returned, otherwise null
     */
    fun addDecisionCallback(callback: (ExperimentContext) -> Unit): Int? =
        findOptimizelyProvider()?.addTrackListener(callback)

    /**
     * Add Listener to Optimizely
     *
     * @param callback lambda
     * @return when adding listener successfully the ID is returned, otherwise null
     */
    fun addNotificationCallback(callback: (DecisionNotification) -> Unit): Int? =
        findOptimizelyProvider()?.addDecisionListener(callback)

    /**
     * Add feature flag provider to the providers list
     *
     * @param provider feature flag provider
     */
    fun addFeatureFlagProvider(provider: FeatureStateProvider?) {
        // A null provider is ignored and nothing else happens, including adding the development
        // source.
        provider ?: return

        // In debug, the development source is added before the new provider is checked, so it is
        // present even if that provider is rejected.
        this@FeatureFlagManager.addDevelopmentProviderIfDebug()

        // This also matches subclasses of the provider's class. A second provider of the same
        // class is dropped without notice.
        val repeated = this.featureFlagProviders.filterIsInstance(provider.javaClass)

        // Remote and Optimizely providers are only kept when their development flag allows them.
        // Any other provider type is always kept if it is not a repeat.
        if (repeated.isEmpty() && when (provider) {
                is RemoteFeatureFlags -> isDevelopmentFlagEnabled(SettingsFlag.USE_REMOTE_CONFIG)
                is OptimizelyFeatureFlagClient -> isDevelopmentFlagEnabled(SettingsFlag.USE_OPTIMIZELY_CONFIG)
                else -> true
            }
        ) {
            this.featureFlagProviders.add(provider)
        }
    }

    /**
     * Add development feature state source if app is running in debug mode and haven't added it yet
     */
    private fun addDevelopmentProviderIfDebug() {
        // At most one FeatureStateSource is added. When isDebug is false or null it is never added
        // here.
        if (this.isDebug == true && this.featureFlagProviders.filterIsInstance<FeatureStateSource>().isEmpty()) {
            this.developmentFlagProvider?.let { this.featureFlagProviders.add(it) }
        }
    }

    /**
     * Find the highest priority Optimizely provider
     *
     * @return optimizely client provider
     */
    private fun findOptimizelyProvider(): ExperimentClient? {
        // The list is ascending by priority, so the lowest value wins. The sort is stable, so on
        // equal priority the earliest added provider wins.
        val providers = this.featureFlagProviders
            .sortedWith(PriorityOrderFirst())
            .filterIsInstance<ExperimentClient>()

        return providers.firstOrNull()
    }

    /**
     * Creates a provider for development purposes
     *
     * @return a feature state source
     */
    private fun createDevelopmentProvider(): FeatureStateSource? =
        this.context?.let {
            FeatureStateSource(it)
        }

    /**
     * Find the providers that supports the feature, sorts them by priority and returns the first
     *
     * @param feature feature flag
     * @return feature flag provider
     */
    private fun findProviderFor(feature: FeatureFlag2): FeatureStateProvider? {
        // When no provider reports the feature available, this returns null. isFeatureEnabled then
        // returns feature.defaultValue and getVariable returns null.
        val providers = this.featureFlagProviders
            .filter { it.isFeatureAvailable(feature) }
            .sortedWith(PriorityOrderSecond())

        return providers.firstOrNull()
    }

    /**
     * Extract the value from a variable by the feature flag or its variable key,
     * based on user id, from the provider that supports the feature
     *
     * @param feature feature flag
     * @param userId application user ID
     * @param variableKey variable key in case it has been specified in the feature flag
     * @param attributes custom associated attributes
     * @param kClass expected variable type
     * @return new Variable <T> or Null
     */
    fun <T : Any> getVariable(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T? =
        this.findProviderFor(feature)?.getVariableValue(
            feature,
            userId,
            variableKey,
            attributes,
            kClass
        )

    /**
     * Check if the feature is enabled or not
     *
     * @param feature feature flag
     * @return boolean value
     */
    fun isFeatureEnabled(feature: FeatureFlag2): Boolean =
        this.findProviderFor(feature)?.isFeatureEnabled(feature) ?: feature.defaultValue

    /**
     * Refresh only remote feature flag providers
     */
    fun refreshRemoteFlags() {
        // Only remote sources (FeatureFlagSource) are refreshed. Other providers keep their
        // current values.
        this.featureFlagProviders
            .filterIsInstance<FeatureFlagSource>()
            .forEach { provider -> provider.refreshFeatureFlags() }
    }

    /**
     * Remove the notification listener with the given id from the Optimizely provider
     *
     * @param notificationId notification id
     * @return result of the removal, or null when there is no Optimizely provider
     */
    fun isNotificationSent(notificationId: Int): Boolean? =
        findOptimizelyProvider()?.removeNotificationListener(notificationId)

    /** Activates an experiment on the Optimizely provider: the variation's key, null when there is none. */
    fun activate(experimentKey: String, userId: String, attributes: Map<String, Any>): String? =
        findOptimizelyProvider()?.activate(experimentKey, userId, attributes)

    fun addActivateNotificationListener(listener: (ActivateNotification) -> Unit): Int? =
        findOptimizelyProvider()?.addActivateNotificationListener(listener)

    fun removeNotificationListener(notificationId: Int): Boolean? = isNotificationSent(notificationId)

    /**
     * Check if feature flag as a development flag is enabled
     *
     * @param feature development feature flag
     * @return boolean value
     */
    fun isDevelopmentFlagEnabled(feature: FeatureFlag2): Boolean =
        this.developmentFlagProvider?.isFeatureEnabled(feature) ?: true
}
