/*
 * Handles deeplinks whose path is exactly /interactivecombos and assigns them to the
 * MENU_PROMOTIONS bottom navigation tab. handle picks the BaseAppActions call from the id query
 * parameter.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

class InteractiveCombosDeeplinkHandler(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/interactivecombos"

    /**
     * This is an exact string comparison, so a trailing slash or any subpath is not handled.
     */
    override fun canHandle(deeplink: Uri): Boolean = deeplink.path == path

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_PROMOTIONS

    override fun handle(deeplink: Uri, activity: Activity?) {
        // Without an id query parameter the promotions open; any id, even an empty one,
        // opens that combo.
        val id = deeplink.getQueryParameter("id")
        when (id) {
            null -> {
                appActions.openDeals(false)
            }
            else -> {
                appActions.openInteractiveComboDetails(id)
            }
        }
    }
}
