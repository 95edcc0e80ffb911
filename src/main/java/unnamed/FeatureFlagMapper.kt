package unnamed

/**
 * The support adapter's flag mapper, over the app's feature flags; the adapter's providers read the
 * flags they need themselves, so it carries no members of its own.
 */
class FeatureFlagMapper(private val featureFlags: FeatureFlagProvider)
