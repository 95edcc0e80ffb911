package unnamed

import com.optimizely.ab.optimizelyjson.OptimizelyJSON

/** Experiment decisions of the feature-flag SDK. */
interface FeatureFlagClient {
    fun decideVariation(experimentKey: String, userId: String, attributes: HashMap<String, Any>): String?

    /** The variables of the user's decision for an experiment, null when none is decided. */
    fun decideVariables(experimentKey: String, userId: String, attributes: HashMap<String, Any>): OptimizelyJSON?
}
