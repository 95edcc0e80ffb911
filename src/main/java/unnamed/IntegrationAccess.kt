package unnamed

import zendesk.conversationkit.android.internal.integration.IntegrationActionProcessor

/**
 * Represents access to the integration through an [IntegrationActionProcessor].
 */
internal data class IntegrationAccess(
    val integrationProcessor: IntegrationActionProcessor
) : ConversationSource("IntegrationAccess")
