package unnamed

import android.app.Activity

/**
 * Opens the deeplink the app was started with, once the main screen is up.
 */
interface ConfigProvider {
    /**
     * True when a route took the deeplink. Without an activity (a deeplink opened from a screen's
     * action) the routes that need one do without it.
     */
    fun handleDeeplink(activity: Activity? = null): Boolean
}
