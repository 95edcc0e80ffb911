/*
 * Defines the suspending client for a conversation session: connecting and disconnecting,
 * authenticating and logging out, sending messages and activity, and fetching users,
 * conversations, messages, proactive messages and visit types. Listeners for connection and
 * conversation events are registered through it. Authentication, logout and every fetch and
 * send-message call report their outcome through Result. Connect, disconnect, sendActivity, token
 * registration, visit type updates and proactive message handling return no Result wrapper.
 */
package unnamed

import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.ProactiveMessage
import zendesk.conversationkit.android.model.User
import zendesk.conversationkit.android.model.VisitType

interface ConversationKitClient {

    suspend fun connect()

    suspend fun disconnect()

    val currentUser: User?

    suspend fun getClientId(): String

    /**
     * The token is nullable, and the resulting user may be null even on success.
     */
    suspend fun authenticate(jwt: String?): Result<User?>

    suspend fun logout(): Result<Unit>

    suspend fun sendActivity(activityData: ActivityData, conversationId: String)

    fun addConnectionListener(connectionListener: ConnectionListener)

    suspend fun registerPushNotificationToken(pushNotificationToken: String)

    suspend fun fetchCurrentUser(): Result<User?>

    suspend fun updateVisitType(visitType: VisitType)

    suspend fun sendMessage(message: Message, conversationId: String): Result<Message?>

    suspend fun fetchConversation(conversationId: String): Result<Conversation?>

    suspend fun fetchActiveConversation(): Result<Conversation?>

    /**
     * Both the list and its entries are nullable, so callers must handle a null list and null
     * messages.
     */
    suspend fun fetchMessages(conversationId: String, beforeTimestamp: Double): Result<List<Message?>?>

    fun addConversationListener(conversationListener: ConversationListener)

    /**
     * Pairs with addConversationListener; pass the same instance to stop receiving events.
     */
    fun removeConversationListener(conversationListener: ConversationListener)

    suspend fun handleProactiveMessage(proactiveMessage: ProactiveMessage)

    suspend fun fetchProactiveMessage(proactiveMessageId: Int): Result<ProactiveMessage>

    suspend fun fetchVisitType(): Result<VisitType?>
}
