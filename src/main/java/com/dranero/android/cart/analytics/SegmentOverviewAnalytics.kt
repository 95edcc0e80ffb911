/*
 * Sends a Cart Overview Viewed event each time the overview listener callback fires, listing every
 * seller's cart together with its vendor id and position.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.Overview
import com.dranero.android.cart.entity.Seller
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.segment.generated.CartOverviewViewed
import com.segment.generated.CartsItem
import unnamed.OverviewListener

class SegmentOverviewAnalytics(analytics: SDKAnalyticsDI) : OverviewListener {
    /**
     * This may be null, and in that case the safe call in onOverviewUpdated sends nothing.
     */
    val tracker = analytics.segment()

    override fun onOverviewUpdated(overview: Overview) {
        // Positions are zero-based list indices sent as doubles, so the third seller reports 2.0.
        tracker?.track {
            trackCartOverviewViewed(
                CartOverviewViewed.Builder()
                    // Each seller's cart is reported with its position in the overview list
                    .carts(overview.sellers.mapIndexed { index: Int, seller: Seller ->
                        CartsItem.Builder()
                            .cartId(seller.id)
                            .vendorId(seller.vendorId)
                            .vendorPosition(index.toDouble())
                            .build()
                    }).build()
            )
        }
    }
}
