/*
 * Tracks one New Relic interaction at a time; ending it clears the stored name, so a second end
 * call does nothing.
 */
package unnamed

import com.newrelic.agent.android.NewRelic

object NewRelicInteractionTracker {
    private var currentInteractionName: String? = null

    fun startFullApplicationInit() {
        currentInteractionName = NewRelic.startInteraction("Initialized_FullApplication")
    }
    fun endCurrentInteraction() {
        currentInteractionName?.let {
            NewRelic.endInteraction(it)
        }
        currentInteractionName = null
    }
}
