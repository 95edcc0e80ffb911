package unnamed

import zendesk.android.internal.proactivemessaging.model.Campaign
import zendesk.android.internal.proactivemessaging.model.Path

/**
 * Represents the result of an evaluation of a [ProactiveEvent].
 * @param campaign campaign containing the [successfulPaths] that successfully matched
 * the [event].
 * @param successfulPaths all the paths in the campaign that successfully matched
 * the event.
 * @param event the event that was evaluated against the [campaign].
 * */
internal class EvaluationResult(
    val campaign: Campaign, val successfulPaths: List<Path>, val event: ProactiveEvent
) {

    /**
     * Equality is by value over campaign, paths and event, as a data class would give; paths
     * compare in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EvaluationResult) return false

        if (campaign != other.campaign) return false
        if (successfulPaths != other.successfulPaths) return false
        if (event != other.event) return false

        return true
    }

    /**
     * Combines the three hashes with multiplier 31, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = campaign.hashCode()
        result = 31 * result + successfulPaths.hashCode()
        result = 31 * result + event.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvaluationResult(campaign=$campaign, successfulPaths=$successfulPaths, event=$event)"
    }
}
