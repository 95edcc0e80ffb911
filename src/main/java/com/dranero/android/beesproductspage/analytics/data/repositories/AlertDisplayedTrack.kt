/*
 * Builds and sends one out-of-stock alert-displayed analytics event from a product, account,
 * referrer, screen and stock type. The class is itself a function over the tracker: callers
 * construct it with the data, then invoke it with a TrackEventBuilder, and each invocation sends
 * one event.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.segment.model.AlertName
import com.dranero.android.browsecommons.segment.model.AlertType
import com.segment.generated.AlertDisplayed
import unnamed.TrackEventBuilder

internal class AlertDisplayedTrack(
    private val product: Item?,
    private val accountId: String?,
    private val referrer: String?,
    private val screen: String?,
    private val stockType: StockControlType?
) : (TrackEventBuilder) -> Unit {

    override fun invoke(segmentTracker: TrackEventBuilder) {
        segmentTracker.trackAlertDisplayed(AlertDisplayed.Builder().apply {
            // The alert name is fixed to out of stock whatever stockType holds.
            alertName(AlertName.OUT_OF_STOCK.type)
            invoiceId(null)
            itemId(product?.id)
            pocId(accountId)
            referrer(referrer)
            screenName(screen)
            sku(product?.sku)
            vendorItemId(product?.vendorItemId)
            // Only ADJUSTING (error) and MESSAGING (information) map to an alert type; a null or
            // any other stockType falls to the else branch, so the event is sent without one.
            when (stockType) {
                StockControlType.ADJUSTING -> alertType(AlertType.ERROR.type)
                StockControlType.MESSAGING -> alertType(AlertType.INFORMATION.type)
                else -> {
                    // other or missing stock types set no alert type
                }
            }
        }.build())
    }
}
