package unnamed

import android.app.Activity
import android.net.Uri

/**
 * The deeplink route table: which route answers a deeplink, and running it.
 */
interface DeepLinkProcessor {
    fun process(deeplink: Uri): DeepLinkResult?

    fun handle(deeplink: Uri, route: DeepLinkResult, activity: Activity?)
}
