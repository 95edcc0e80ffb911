package unnamed

import android.net.Uri

/**
 * Whether a deeplink is written for this route: its path is the route's own.
 */
fun DeepLinkResult.matchesScheme(deeplink: Uri): Boolean = deeplink.path == path
