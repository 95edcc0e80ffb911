package unnamed

import android.content.Context

/**
 * The app's feature flags: the sources added here (development overrides in debug builds, remote
 * config, experiments) decide each flag, and a flag no source holds keeps its default.
 */
class SdkFeatureFlags(
    context: Context,
    isDebug: Boolean?
) : FeatureFlagManager(context, isDebug, null), FeatureFlagProvider {

    fun addProvider(provider: FeatureStateProvider) = addFeatureFlagProvider(provider)

    /** Fetches the remote flags. */
    fun initialize() = refreshRemoteFlags()
}
