package unnamed

/**
 * The SDK's feature flags as the support adapter's data module names them; the adapter reads each
 * flag through the app's FeatureFlagProvider, so it carries no members of its own.
 */
class SdkFeatureFlagsDI
