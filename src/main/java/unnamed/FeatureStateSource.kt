package unnamed

import android.content.Context
import kotlin.reflect.KClass

/**
 * Development overrides of feature states, kept on the device. An override that is set wins over
 * every other source (priority 0); a feature without one is left to the others.
 */
class FeatureStateSource(context: Context) : FeatureStateProvider {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val priority: Int = 0

    override fun refreshFeatureFlags() = Unit

    override fun isFeatureAvailable(feature: FeatureFlag2): Boolean = preferences.contains(keyOf(feature))

    override fun isFeatureEnabled(feature: FeatureFlag2): Boolean =
        preferences.getBoolean(keyOf(feature), feature.defaultValue)

    fun setFeatureEnabled(feature: FeatureFlag2, enabled: Boolean?) {
        preferences.edit().apply {
            if (enabled == null) remove(keyOf(feature)) else putBoolean(keyOf(feature), enabled)
        }.apply()
    }

    override fun <T : Any> getVariableValue(
        feature: FeatureFlag2,
        userId: String,
        variableKey: String,
        attributes: HashMap<String, Any>,
        kClass: KClass<T>
    ): T? = null

    private fun keyOf(feature: FeatureFlag2) = "${feature.moduleKey}.${feature.key}.${feature.feature}"

    private companion object {
        const val PREFERENCES_NAME = "development_feature_flags"
    }
}
