/*
 * Fetches the configuration response for the integration id given at construction by passing that
 * id to the API client.
 */
package unnamed

import zendesk.conversationkit.android.internal.rest.model.ConfigResponseDto

class ConversationConfigRepository(
    private val integrationId: String,
    private val sunshineConversationsApi: SunshineConversationsApi
) {
    suspend fun fetchConfig(): ConfigResponseDto = sunshineConversationsApi.getConfig(integrationId)
}
