/*
 * Decides whether the delivery date feature is on for a vendor, user and account. It asks the
 * feature flag client for a variation of one fixed key. The attributes sent are the combined
 * account and user id and the vendor. Only the exact variation "on" counts as enabled.
 */
package unnamed

class DeliveryDateFeatureFlag(
    val sdkFeatureFlags: FeatureFlagClient
): FeatureFlagChecker {

    companion object {
        private const val KEY = "flag_feature_delivery_date_list"
    }

    override fun isEnabled(vendorId: String?, userId: String, accountId: String): Boolean {
        // A null vendor returns false without querying the client. A null variation also gives
        // false, and any other value, such as "On", is false.
        vendorId?: return false
        // For accountId "a1" and userId "u2", the UserId attribute is "a1_u2".
        return sdkFeatureFlags.decideVariation(KEY, userId,
            hashMapOf(
                "UserId" to "${accountId}_$userId",
                "partnerStore" to vendorId,
            )
        )?.let { it.isOn() } ?: false
    }

    fun String.isOn(): Boolean {
        return this == "on"
    }
}
