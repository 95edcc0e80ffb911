package unnamed

/** Tells whether a feature is on. */
interface FeatureFlagProvider {

    fun isFeatureEnabled(feature: FeatureFlag2): Boolean

    fun isEnabled(feature: FeatureFlag2): Boolean = isFeatureEnabled(feature)
}
