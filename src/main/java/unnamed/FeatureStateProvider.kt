package unnamed

import kotlin.reflect.KClass

/**
 * A source of feature states (development overrides, remote config, experiments). The lowest
 * [priority] wins among the sources that have a feature available.
 */
interface FeatureStateProvider {

    val priority: Int

    fun refreshFeatureFlags()

    fun isFeatureAvailable(feature: FeatureFlag2): Boolean

    fun isFeatureEnabled(feature: FeatureFlag2): Boolean

    fun <T : Any> getVariableValue(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T?
}
