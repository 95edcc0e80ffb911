package unnamed

/**
 * The support section's contact options switched on: e-mail and phone.
 */
data class FeatureFlagState(
    val isEmailEnabled: Boolean,
    val isPhoneEnabled: Boolean,
)
