package unnamed

import kotlin.reflect.KClass

/**
 * A remote feature-state source: a feature is available when the source holds a configuration
 * for it ([isEnabled]), and then [isRemoteEnabled] gives its state.
 */
interface FeatureFlagSource : FeatureStateProvider {

    fun isEnabled(feature: FeatureFlag2): Boolean

    fun isRemoteEnabled(feature: FeatureFlag2): Boolean

    fun <T : Any> getVariant(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T?

    override fun isFeatureAvailable(feature: FeatureFlag2): Boolean = isEnabled(feature)

    override fun isFeatureEnabled(feature: FeatureFlag2): Boolean = isRemoteEnabled(feature)

    override fun <T : Any> getVariableValue(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T? = getVariant(feature, userId, variableKey, attributes, kClass)
}
