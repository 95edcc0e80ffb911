package unnamed

/**
 * The support section's contact flags from the remote config (customer_support_configuration).
 */
class FeatureFlagFirebaseRepository(private val consentStateProvider: ConsentStateProvider) {

    suspend fun getFeatureFlagState(): FeatureFlagState = FeatureFlagState(
        isEmailEnabled = FeatureToggles.isEmailContactEnabled(),
        isPhoneEnabled = FeatureToggles.isPhoneContactEnabled(),
    )
}
