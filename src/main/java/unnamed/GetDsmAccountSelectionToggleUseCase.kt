package unnamed

import com.dranero.android.sdk.featureflag.provider.enums.GeneralFeatureFlag

/** Whether account selection uses its DSM screen: it follows the app's DSM switch. */
class GetDsmAccountSelectionToggleUseCase(private val sdkFeatureFlags: FeatureFlagProvider) {
    fun isEnabled(): Boolean = sdkFeatureFlags.isFeatureEnabled(GeneralFeatureFlag.HEXA_DSM_ENABLED)
}
