package unnamed

/** Experiment decisions of the feature-flag SDK. */
interface FeatureFlagClient {
    fun decideVariation(experimentKey: String, userId: String, attributes: HashMap<String, Any>): String?
}
