package unnamed

import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * The deeplink the app was opened with, kept from the splash until the main screen handles it, and
 * the bottom-menu tab of the route that took it (the session's deeplink state).
 */
class DeeplinkState : SessionProvider {
    var uri: Uri? = null

    override val deeplink: Uri? get() = uri

    override var bottomNavigationTab: BEESBottomNavigationTab? = null
        private set

    override fun storeDeeplink(uri: Uri) {
        this.uri = uri
    }

    /** A route or module took the link: it is consumed, and its tab waits for the main screen. */
    override fun updateBottomNavigationTab(bottomNavigationTab: BEESBottomNavigationTab?) {
        this.bottomNavigationTab = bottomNavigationTab
        uri = null
    }

    /** The tab of the route that took the last link, handed once (later menu builds resync instead). */
    fun currentTab(): BEESBottomNavigationTab? = bottomNavigationTab.also { bottomNavigationTab = null }

    fun clear() {
        uri = null
    }
}
