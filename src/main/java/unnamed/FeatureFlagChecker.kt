package unnamed

/**
 * A feature decided per vendor and user, e.g. by an experiment.
 */
interface FeatureFlagChecker {
    fun isEnabled(vendorId: String?, userId: String, accountId: String): Boolean
}
