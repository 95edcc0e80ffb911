/*
 * Sends the seller credit home's analytics events through the Segment client of the injected
 * analytics SDK. Each override picks an event name and property pairs and hands them to the shared
 * track helper, which filters out absent values before sending. No state is kept between calls.
 */
package com.dranero.fintech.credit.track

import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import unnamed.SellerHomeTracker

/** The seller credit home's Segment events: a seller tapped, a seller's summary viewed, its details and its terms opened. */
class SellerHomeTrackerImpl(private val sdkTracking: SDKAnalyticsDI) : SellerHomeTracker {

    /**
     * Does nothing when segment() gives null. Pairs with a null value are dropped rather than
     * sent, so a null sellerType leaves "seller_type" out of the map entirely.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        sdkTracking.segment()?.track(event, hashMapOf(*properties.filter { it.second != null }.map { it.first to it.second!! }.toTypedArray()))
    }

    /**
     * Position is sent boxed as an Int next to the string identifiers.
     */
    override fun trackSellerClick(sellerId: String, sellerName: String, sellerType: String?, vendorId: String, position: Int) =
        track("Credit Seller Options Change", "seller_id" to sellerId, "seller_name" to sellerName, "seller_type" to sellerType, "vendor_id" to vendorId, "position" to position)

    override fun trackVendor(vendorId: String) = track("Credit Seller Summary Viewed", "vendor_id" to vendorId)

    override fun trackCreditDetailsClick(sellerId: String) = track("Credit Seller Options Interaction", "seller_id" to sellerId)

    override fun trackCreditInfoClick(sellerId: String) = track("Credit Seller Terms", "seller_id" to sellerId)
}
