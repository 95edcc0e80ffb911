/*
 * Rebuilds form-response messages using a message that a caller-supplied finder returns for a
 * string read from the content; other messages, or a lookup that returns null, come back
 * unchanged.
 */
package unnamed

import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent

/**
 * Same operation as the extension below, taking the message as an argument.
 */
internal fun withQuotedMessage(message: Message, messageProvider: (String) -> Message?): Message {
    return message.withQuotedMessageFinder(messageProvider)
}

internal fun Message.withQuotedMessageFinder(
    messageFinder: (String) -> Message?
): Message {
    val messageContent = e()
    if (messageContent !is MessageContent.FormResponse) {
        return this
    }

    val quotedMessage = messageFinder(messageContent.e()) ?: return this
    // Builds a copy of this message carrying three values from the quoted message.
    return Message.b(
        this,
        null,
        quotedMessage.c(),
        null,
        quotedMessage.f(),
        quotedMessage.l(),
        0.0,
        null,
        null,
        null,
        null,
        null,
        2021,
        null
    )
}
