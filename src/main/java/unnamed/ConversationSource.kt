/*
 * Sealed set of conversation access states, each carrying a log name; only the conversation and
 * user variants can resolve a stored name.
 */
package unnamed

import zendesk.conversationkit.android.model.User

internal sealed class ConversationSource(
    val logName: String
) {
    suspend fun resolveName(): String? = when (this) {
        is NoAccessState -> null
        is IntegrationAccess -> null
        is ConversationAccessItem -> this.storage.fetchName()
        is UserAccessItem -> this.conversationKitStorage.fetchName()
    }

    fun getUser(): User? {
        // Yields null for every variant other than UserAccessItem.
        return (this as? UserAccessItem)?.userProcessor?.Q()
    }
}
