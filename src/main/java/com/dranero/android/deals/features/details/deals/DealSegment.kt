/*
 * Sends the deal details page-viewed analytics event: logPromotionViewed first resolves the vendor
 * and store ids from the account use case, then hands a LogPromotionViewedAction to the optional
 * tracker. The volumeInfo and segmentUtils fields are internal so the Log*Action classes in this
 * package can read packaging labels, prices and currency through the DealSegment they receive.
 */
package com.dranero.android.deals.features.details.deals

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.sdk.analytics.AnalyticsTracker
import unnamed.PromotionHelper
import unnamed.VolumeInfo

class DealSegment(
    private val segmentTracker: AnalyticsTracker?,
    internal val volumeInfo: VolumeInfo,
    internal val segmentUtils: PromotionHelper,
    private val accountUseCase: AccountUseCase
) {

    suspend fun logPromotionViewed(
        promotion: Deals,
        position: Int,
        screenName: String,
        referrerScreen: String,
        discountedPrice: Double?,
        page: Int,
        pageItemCount: Int
    ) {
        // Both ids are fetched even when segmentTracker is null, and in that case the event is
        // dropped.
        val vendorId = accountUseCase.getVendorId()
        val storeId = accountUseCase.getStoreId()
        segmentTracker?.track(
            LogPromotionViewedAction(
                promotion,
                this,
                discountedPrice,
                screenName,
                position,
                referrerScreen,
                page,
                pageItemCount,
                vendorId,
                storeId
            )
        )
    }

    companion object
}
