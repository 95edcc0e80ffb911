package unnamed

/**
 * Whether experiments (rather than remote config) decide a checkout feature.
 */
interface ToggleOptimizelyFeatureFlag {
    fun isEnabled(): Boolean
}
