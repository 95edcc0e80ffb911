/*
 * Immutable header values where every field has a default: an empty title and null for the rest.
 */
package unnamed

import android.net.Uri

data class ConversationHeaderState(
    val title: String = "",
    val description: String? = null,
    val logo: Uri? = null,
    val backgroundColor: Int? = null,
    val statusBarColor: Int? = null,
)
