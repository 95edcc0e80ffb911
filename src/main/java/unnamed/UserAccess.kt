/*
 * Pairs a user action processor with conversation storage as a ConversationSource named
 * UserAccess.
 */
package unnamed

import zendesk.conversationkit.android.internal.ConversationKitStorage
import zendesk.conversationkit.android.internal.user.UserActionProcessor

data class UserAccess(
    val userProcessor: UserActionProcessor,
    val conversationKitStorage: ConversationKitStorage
) : ConversationSource(dataSourceName = "UserAccess")
