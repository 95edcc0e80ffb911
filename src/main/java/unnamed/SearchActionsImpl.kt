package unnamed

import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * Opens a product of the search results in the app's product details, with the search's tracking.
 */
class SearchActionsImpl(private val baseAppActions: BaseAppActions) : SearchActions {
    override fun onProductClicked(product: String, trackingInfo: TrackingInfo) {
        baseAppActions.openProductDetails(
            ProductDetailsParameters(itemId = product, trackingInfo = trackingInfo)
        )
    }
}
