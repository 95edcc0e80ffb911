package unnamed

import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Keeps the last stored deeplink and tab in memory.
 */
class SessionProviderImpl : SessionProvider {
    override var deeplink: Uri? = null
        private set
    override var bottomNavigationTab: BEESBottomNavigationTab? = null
        private set

    override fun storeDeeplink(uri: Uri) {
        deeplink = uri
    }

    override fun updateBottomNavigationTab(bottomNavigationTab: BEESBottomNavigationTab?) {
        this.bottomNavigationTab = bottomNavigationTab
    }
}
