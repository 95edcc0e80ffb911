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

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_INSIGHTS

    override fun handle(deeplink: Uri, activity: Activity?) {
        val tab = deeplink.path?.removePrefix(path)?.removePrefix("/")?.takeIf { it.isNotEmpty() }
        // The first argument is always false here; the insights page comes from the rest of the path.
        insightsHandler.open(false, tab)
    }
}
