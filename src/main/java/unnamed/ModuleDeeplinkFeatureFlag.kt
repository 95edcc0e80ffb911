/*
 * A FeatureFlag2 for a module's deeplinks. Only moduleKey is required; every other field has a
 * default.
 */
package unnamed

data class ModuleDeeplinkFeatureFlag(
    override val defaultValue: Boolean = false,
    override val explanation: String = "",
    override val feature: String = "deeplinkEnabled",
    override val isFeature: Boolean = true,
    override val key: String = "configs",
    override val moduleKey: String,
) : FeatureFlag2
