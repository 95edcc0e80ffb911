package unnamed

import android.net.Uri

/**
 * The deeplink the app was opened with, kept from the splash until the main screen handles it.
 */
class DeeplinkState {
    var uri: Uri? = null

    fun clear() {
        uri = null
    }
}
