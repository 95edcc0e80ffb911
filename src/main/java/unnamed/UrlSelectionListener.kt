package unnamed

import zendesk.android.messaging.UrlSource

/**
 * A functional interface, so a lambda can receive each selected URL with its UrlSource.
 */
fun interface UrlSelectionListener {
    fun onUrlSelected(
        url: String,
        source: UrlSource,
    )
}
