/*
 * Holds a message receipt's label, its status icon and whether to animate it.
 */
package unnamed

import zendesk.messaging.android.internal.model.MessageStatusIcon

internal data class MessageReceipt(
    val label: String,
    val icon: MessageStatusIcon,
    val shouldAnimateReceipt: Boolean
)
