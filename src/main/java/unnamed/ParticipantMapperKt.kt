/*
 * Maps a REST participant DTO to the Participant model by passing its fields straight through.
 */
package unnamed

import zendesk.conversationkit.android.internal.rest.model.ParticipantDto
import zendesk.conversationkit.android.model.Participant
import zendesk.core.android.internal.toLocalDateTime

internal fun ParticipantDto.toParticipant(): Participant {
    // A null d() becomes 0, and c() is converted with toLocalDateTime.
    return Participant(
        this.b(),
        this.a(),
        this.d() ?: 0,
        this.c().toLocalDateTime()
    )
}
