/*
 * Converts a Zendesk conversation-kit User into a ZendeskUser built from h() and f().
 */
package unnamed

import zendesk.conversationkit.android.model.User

fun User.toDomain(): ZendeskUser =
    ZendeskUser(
        h(),
        f()
    )
