/*
 * Turns conversation DTOs into Conversation models. responseToConversation merges the response's
 * app-user entries and hands its conversation DTO to toConversation, which maps the scalar fields,
 * participants and messages. withMappedMessages rebuilds an existing Conversation, passing each
 * message and the conversation itself to mapMessage.
 */
package unnamed

import zendesk.conversationkit.android.internal.rest.model.AppUserDto
import zendesk.conversationkit.android.internal.rest.model.ConversationDto
import zendesk.conversationkit.android.internal.rest.model.ConversationResponseDto
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationType
import zendesk.core.android.internal.toLocalDateTime

internal fun Conversation.withMappedMessages(): Conversation {
    return this.copy(messages = messages.map { mapMessage(it, this) })
}

fun ConversationResponseDto.responseToConversation(currentUserId: String): Conversation {
    // Adds the entry keyed by a().d() to the map from b(). If that key is already in the map, this
    // entry replaces the old one, because the right operand of map plus wins.
    val appUsers = this.b() + (this.a().d() to this.a())
    return c().toConversation(
        currentUserId = currentUserId,
        appUsers = appUsers,
        altMessages = e(),
        hasPrevious = d() ?: false
    )
}

/**
 * altMessages defaults to h(), so a caller that omits it maps the DTO's own list, and a null list
 * gives no messages. The type is PERSONAL only for the exact string "personal"; any other value
 * gives GROUP.
 */
fun ConversationDto.toConversation(
    currentUserId: String,
    appUsers: Map<String, AppUserDto>,
    altMessages: List<MessageDto>? = h(),
    hasPrevious: Boolean = false
): Conversation = Conversation(
    id = f(),
    url = d(),
    displayName = c(),
    description = e(),
    type =
    if (j() == "personal") ConversationType.PERSONAL
    else ConversationType.GROUP,
    active = k(),
    participantIds = b() ?: emptyList(),
    created = a().toLocalDateTime(),
    score = g(),
    currentParticipant = i()?.find { it.a() == currentUserId }?.toParticipant(),
    participants = (i() ?: emptyList()).map { it.toParticipant() },
    messages = altMessages?.map { it.toMessage() } ?: emptyList(),
    hasPrevious = hasPrevious
)
