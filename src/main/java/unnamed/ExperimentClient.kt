package unnamed

import com.optimizely.ab.notification.DecisionNotification

interface ExperimentClient {

    fun decideVariation(
        experimentKey: String,
        userId: String,
        attributes: HashMap<String, Any>
    ): String?

    /**
     * Returned ids go to removeNotificationListener. A track listener may get a null id.
     */
    fun addDecisionListener(callback: (DecisionNotification) -> Unit): Int

    fun addTrackListener(callback: (ExperimentContext) -> Unit): Int?

    fun removeNotificationListener(notificationId: Int): Boolean?

}
