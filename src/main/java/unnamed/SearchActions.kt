package unnamed

import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * What the search screen asks of the app: opening a product found.
 */
interface SearchActions {
    fun onProductClicked(product: String, trackingInfo: TrackingInfo)
}
