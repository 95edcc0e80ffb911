package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab

/** Handles the invoices deeplink by passing its path to the app actions. */
class InvoicesDeeplinkHandler(
    private val appActions: com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
) : DeepLinkResult {
    override val path: String
        get() = "/invoices"


    /**
     * Invoices opens with the My Account tab selected.
     */
    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_MY_ACCOUNT

    override fun handle(deeplink: Uri, activity: Activity?) {
        // The deeplink URI and activity are ignored, so every match opens "/invoices" via
        // openCategory.
        appActions.openCategory(path)
    }
}
