package unnamed

import com.optimizely.ab.notification.ActivateNotification

/** Tells whether a feature is on. */
interface FeatureFlagProvider {

    fun isFeatureEnabled(feature: FeatureFlag2): Boolean

    fun isEnabled(feature: FeatureFlag2): Boolean = isFeatureEnabled(feature)

    /** Activates an experiment for the user: the key of the variation they are in, null when none. */
    fun activate(experimentKey: String, userId: String, attributes: Map<String, Any> = emptyMap()): String?

    /** Tells the listener of each activation; the id removes it, null when no experiment client is there. */
    fun addActivateNotificationListener(listener: (ActivateNotification) -> Unit): Int?

    fun removeNotificationListener(notificationId: Int): Boolean?
}
