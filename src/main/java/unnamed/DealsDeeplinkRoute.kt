package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/**
 * Links on "/combos" open a combo by its id, or the promotions.
 */
class DealsDeeplinkRoute(private val appActions: BaseAppActions) : DeepLinkResult {
    override val path: String
        get() = "/combos"

    override fun bottomNavigationTab(): BEESBottomNavigationTab? = BEESBottomNavigationTab.MENU_PROMOTIONS

    override fun handle(deeplink: Uri, activity: Activity?) {
        // Any id, even an empty one, opens that combo; without one the promotions open.
        when (val id = deeplink.getQueryParameter("id")) {
            null -> appActions.openDeals(false)
            else -> appActions.openComboDetails(id)
        }
    }
}
