/*
 * Sends the seller selection screen's two Segment events: one for the list shown and one for the
 * seller picked. Each property map is built inline, and nothing is sent when the SDK has no
 * Segment client.
 */
package com.dranero.fintech.credit.track

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.SellerSelectionTracker
import unnamed.SellerTermsState

/** "Credit Seller Selection Viewed" with the sellers listed, "Credit Seller Selection Clicked" with the one chosen. */
class SellerSelectionTrackerImpl(private val sdkTracking: SDKAnalyticsDI) : SellerSelectionTracker {

    /**
     * Unlike the home tracker, a null sellerType is sent as an empty string, so "seller_type" is
     * always present.
     */
    override fun trackSellerSelected(sellerId: String, sellerName: String, sellerType: String?, vendorId: String) {
        sdkTracking.segment()?.track(
            "Credit Seller Selection Clicked",
            hashMapOf<String, Any>("seller_id" to sellerId, "seller_name" to sellerName, "seller_type" to sellerType.orEmpty(), "vendor_id" to vendorId)
        )
    }

    override fun trackSellerImpressions(sellers: List<SellerTermsState>) {
        // Only names go out. Two sellers give sellers=[nameA, nameB] and sellers_quantity=2, and
        // an empty list sends an empty list and 0.
        sdkTracking.segment()?.track(
            "Credit Seller Selection Viewed",
            hashMapOf<String, Any>("sellers" to sellers.map { it.sellerName }, "sellers_quantity" to sellers.size)
        )
    }
}
