package unnamed

import com.optimizely.ab.optimizelyjson.OptimizelyJSON

import com.optimizely.ab.notification.ActivateNotification
import com.optimizely.ab.notification.DecisionNotification

interface ExperimentClient {

    fun decideVariation(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): String?

    /** The variables of the user's decision for an experiment, null when none is decided. */
    fun decideVariables(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): OptimizelyJSON?

    /**
     * Returned ids go to removeNotificationListener. A track listener may get a null id.
     */
    fun addDecisionListener(callback: (DecisionNotification) -> Unit): Int

    fun addTrackListener(callback: (ExperimentContext) -> Unit): Int?

    fun removeNotificationListener(notificationId: Int): Boolean?

    /** Activates an experiment for the user: the variation's key, null when none. */
    fun activate(experimentKey: String, userId: String, attributes: Map<String, Any>): String?

    fun addActivateNotificationListener(listener: (ActivateNotification) -> Unit): Int?

}
