/*
 * Converts a REST AppDto into the domain App, copying id, status and name and lifting the
 * multi-conversation flag out of its settings.
 */
package unnamed

import zendesk.conversationkit.android.internal.rest.model.AppDto

internal fun AppDto.toDomainApp(): App {
    return App(
        id = id,
        status = status,
        name = name,
        isMultiConvoEnabled = settings.isMultiConvoEnabled
    )
}
