package unnamed

/**
 * Whether experiments (rather than remote config) decide the checkout's delivery-date list: the
 * experiment client's toggle, off when it decides nothing or "off".
 */
class ToggleOptimizelyFeatureFlag(private val experimentClient: FeatureFlagClient) {
    fun isEnabled(): Boolean =
        experimentClient.decideVariation(KEY, "", hashMapOf()).let { it != null && it != "off" }

    private companion object {
        const val KEY = "flag_toggle_optimizely_delivery_date_list"
    }
}
