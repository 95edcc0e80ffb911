package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Claims deeplinks on /insights and selects the insights menu tab.
 */
class InsightsDeeplinkHandler(private val insightsHandler: InsightsHandler) : DeepLinkResult {
    override val path: String
        get() = "/insights"

    override val tab: BEESBottomNavigationTab
        get() = BEESBottomNavigationTab.MENU_INSIGHTS

    override fun handle(deeplink: Uri, activity: Activity?) {
        val tab = deeplink.getPath(8)
        // The first argument is always false here; the tab comes from the deeplink path.
        insightsHandler.open(false, tab)
    }
}
