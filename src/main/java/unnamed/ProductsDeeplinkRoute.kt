package unnamed

import android.app.Activity
import android.net.Uri
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.commons.deeplink.BEESBottomNavigationTab
import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * Deeplink handler for the Products screen.
 */
class ProductsDeeplinkRoute(
    private val appActions: BaseAppActions,
) : DeepLinkResult {

    override fun bottomNavigationTab(): BEESBottomNavigationTab = BEESBottomNavigationTab.MENU_BROWSE

    override val path: String
        get() = "/products"

    override fun handle(deeplink: Uri, activity: Activity?) {
        // Only whether the id parameter is present is checked; any value opens details, and
        // without it the browse module (the product lists) opens.
        val productId = deeplink.getQueryParameter("id")
        if (productId != null) {
            // Details opened this way are tagged with the DeepLink tracking source.
            appActions.openProductDetails(
                ProductDetailsParameters(
                    itemId = productId,
                    trackingInfo = TrackingInfo("DeepLink")
                )
            )
        } else {
            appActions.openBrowseModule()
        }
    }
}
