/*
 * Wraps an OptimizelyManager's client so it can serve the feature, experiment and flag interfaces.
 * Each decision, activation and variable lookup first merges the constructor's default attributes
 * with the call's attributes, then passes userId and the merged map to the client. Listener
 * methods register handlers on the client and return the ID it assigns, which
 * removeNotificationListener takes back. addTrackListener, addActivateNotificationListener and
 * removal return null when the notification center is null.
 */
package unnamed

import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.notification.ActivateNotification
import com.optimizely.ab.notification.DecisionNotification
import com.optimizely.ab.optimizelyjson.OptimizelyJSON
import kotlin.reflect.KClass

@Suppress("TooManyFunctions")
class OptimizelyFeatureFlagClient(
    private val manager: OptimizelyManager,
    private val defaultAttributes: Map<String, Any>?
) : FeatureStateProvider, ExperimentClient, FeatureFlagProvider {

    override val priority: Int = 2

    override fun refreshFeatureFlags() {}

    override fun decideVariation(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): String? {
        val userContext =
            manager.optimizely.createUserContext(userId, mergeAttributes(attributes))
        // Returns null when no user context is created or no decision comes back.
        return userContext?.decide(experimentKey)?.variationKey
    }

    override fun decideVariables(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): OptimizelyJSON? =
        manager.optimizely.createUserContext(userId, mergeAttributes(attributes))?.decide(experimentKey)?.variables

    /**
     * Reports every feature as available, whatever its key.
     */
    override fun isFeatureAvailable(feature: FeatureFlag2) = true
    override fun addDecisionListener(callback: (DecisionNotification) -> Unit): Int {
        return manager.optimizely.addDecisionNotificationHandler { callback(it) }
    }

    override fun addTrackListener(callback: (ExperimentContext) -> Unit): Int? {
        return manager.optimizely.notificationCenter?.addNotificationHandler(ExperimentContext::class.java) { callback(it) }
    }

    override fun activate(experimentKey: String, userId: String, attributes: Map<String, Any>): String? =
        manager.optimizely.activate(experimentKey, userId, mergeAttributes(attributes))?.key

    override fun addActivateNotificationListener(listener: (ActivateNotification) -> Unit): Int? =
        manager.optimizely.notificationCenter?.addNotificationHandler(ActivateNotification::class.java) { listener(it) }

    override fun isFeatureEnabled(feature: FeatureFlag2): Boolean {
        return manager.optimizely.isFeatureEnabled(feature.moduleKey, "")
    }

    override fun <T : Any> getVariableValue(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T? {
        val allAttributes = mergeAttributes(attributes)
        // Chooses the typed client getter from kClass, and any other class yields null.
        return when (kClass) {
            Boolean::class -> manager.optimizely.getFeatureVariableBoolean(feature.moduleKey, variableKey, userId, allAttributes)
            String::class -> manager.optimizely.getFeatureVariableString(feature.moduleKey, variableKey, userId, allAttributes)
            Int::class -> manager.optimizely.getFeatureVariableInteger(feature.moduleKey, variableKey, userId, allAttributes)
            Double::class -> manager.optimizely.getFeatureVariableDouble(feature.moduleKey, variableKey, userId, allAttributes)
            OptimizelyJSON::class -> getJsonVariable<T>(variableKey, feature, userId, allAttributes)
            else -> null
        } as? T
    }

    /**
     * Defaults are copied first and the call's attributes second, so on a shared key the call
     * wins. For example, defaults {a=1, b=2} with attributes {b=3} give {a=1, b=3}. A null map on
     * either side adds nothing, and a new map is built on every call.
     */
    fun mergeAttributes(attributes: Map<String, Any>?): HashMap<String, Any> {
        val allAttributes = HashMap<String, Any>()
        defaultAttributes?.let { allAttributes.putAll(it.toMap()) }
        attributes?.let { allAttributes.putAll(it.toMap()) }
        return allAttributes
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getJsonVariable(
        variableKey: String,
        feature: FeatureFlag2,
        userId: String,
        allAttributes: HashMap<String, Any>
    ): T? {
        // A non-blank key reads that one JSON variable. A blank key instead returns all of the
        // feature's variables, and both results are cast unchecked to T.
        return if (variableKey.isNotBlank()) {
            manager.optimizely.getFeatureVariableJSON(feature.moduleKey, variableKey, userId, allAttributes)
        } else {
            manager.optimizely.getAllFeatureVariables(feature.moduleKey, userId, allAttributes)
        } as T?
    }

    /**
     * Returns null when the notification center is null, and otherwise the center's result for the
     * ID.
     */
    override fun removeNotificationListener(notificationId: Int): Boolean? {
        return manager.optimizely.notificationCenter?.removeNotificationListener(notificationId)
    }
}
