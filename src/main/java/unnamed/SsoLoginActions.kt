package unnamed

import android.app.Activity

/**
 * Opens the single-sign-on page for link, returning to the app through appScheme.
 */
interface SsoLoginActions {
    fun startLogin(activity: Activity, appScheme: String, link: String?)
}
