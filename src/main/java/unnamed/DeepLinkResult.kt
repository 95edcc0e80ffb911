package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * One route of the deeplink table: the path it answers, the bottom-menu tab it opens under and
 * what it does with a deeplink.
 */
interface DeepLinkResult {
    val path: String

    fun bottomNavigationTab(): BEESBottomNavigationTab?

    fun handle(deeplink: Uri, activity: Activity?)

    /**
     * By default a route handles the deeplinks whose path is its own, exactly.
     */
    fun canHandle(deeplink: Uri): Boolean = deeplink.path == path
}
