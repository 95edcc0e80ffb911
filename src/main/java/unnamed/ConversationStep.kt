/*
 * Models the outcome of one conversation step: every step may carry a new ConversationSource
 * access level, events and supplementary actions. Continues also names the next action to run,
 * while Ends carries a final result.
 */
package unnamed

import zendesk.conversationkit.android.ConversationKitError

sealed class ConversationStep(
    open val newAccessLevel: ConversationSource?,
    open val events: List<ConversationEvent>,
    open val supplementaryActions: List<SupplementaryAction>
) {

    /**
     * Only followingAction has no default, so a continuing step must always say what runs next.
     */
    data class Continues(
        override val newAccessLevel: ConversationSource? = null,
        override val events: List<ConversationEvent> = emptyList(),
        override val supplementaryActions: List<SupplementaryAction> = emptyList(),
        val followingAction: SupplementaryAction
    ) : ConversationStep(newAccessLevel, events, supplementaryActions)

    /**
     * When no result is passed, the step ends with a Failure holding NoResultReceived rather than
     * a success.
     */
    data class Ends(
        override val newAccessLevel: ConversationSource? = null,
        override val events: List<ConversationEvent> = emptyList(),
        override val supplementaryActions: List<SupplementaryAction> = emptyList(),
        val result: Result<Any> = Result.Failure(ConversationKitError.NoResultReceived)
    ) : ConversationStep(newAccessLevel, events, supplementaryActions)
}
