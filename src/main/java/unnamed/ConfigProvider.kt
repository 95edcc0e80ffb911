package unnamed

import android.app.Activity

/**
 * Opens the deeplink the app was started with, once the main screen is up.
 */
interface ConfigProvider {
    /**
     * True when a route took the deeplink.
     */
    fun handleDeeplink(activity: Activity): Boolean
}
