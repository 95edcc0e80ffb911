package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the single-sign-on page in the browser; the page itself redirects back to the app's
 * scheme. Without a link nothing opens.
 */
class SsoLoginActionsImpl : SsoLoginActions {
    override fun startLogin(activity: Activity, appScheme: String, link: String?) {
        if (link.isNullOrEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
