/*
 * Carries an activity update for one conversation; every field except the conversation id may be
 * null.
 */
package unnamed

import java.time.LocalDateTime
import zendesk.conversationkit.android.model.ActivityData
import zendesk.conversationkit.android.model.AuthorType

data class ActivityEvent(
    val conversationId: String,
    val activityData: ActivityData?,
    val userId: String?,
    val userName: String?,
    val userAvatarUrl: String?,
    val role: AuthorType?,
    val lastRead: LocalDateTime?
)
