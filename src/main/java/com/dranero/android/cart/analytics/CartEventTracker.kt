package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import unnamed.OrderSummaryMetadata
import unnamed.ProductCommons

/**
 * Entry points for the cart analytics events. Each method reports one user action or screen state.
 */
interface CartEventTracker {
    fun registerCartOpened(orderInfo: OrderInfo)
    fun registerCartClosed(orderInfo: OrderInfo)
    fun registerProductRemoved(product: ProductCommons, orderInfo: OrderInfo, method: String)
    fun registerEmptyItemViewed(item: EmptiesViewData.EmptyItemViewData, position: Int, count: Int)
    fun registerCouponApplied(coupon: String, orderInfo: OrderInfo)
    fun registerSearchPerformed(searchTerm: String, source: String)
    fun registerCheckoutStarted(orderInfo: OrderInfo)
    fun registerCartDismissed()
    fun registerAddressSelected(addressId: String, city: String, state: String, country: String)
    /**
     * originalQuantity may be null. typeEditor and discountCtaMessageEnabled default to null and
     * false, so callers can leave them out.
     */
    fun registerProductQuantityEdited(
        product: ProductCommons,
        orderInfo: OrderInfo,
        originalQuantity: Int?,
        typeEditor: TypeEditor? = null,
        discountCtaMessageEnabled: Boolean = false
    )
    fun registerBackButtonClicked(buttonName: SegmentCartAnalytics.BackButtonName)
    /**
     * screenName is passed in rather than fixed, so the same event can come from more than one
     * screen.
     */
    fun registerOrderSummaryViewed(
        cartId: String,
        vendorId: String,
        method: SegmentCartAnalytics.OrderSummaryViewedMethod,
        metadata: OrderSummaryMetadata,
        screenName: String
    )
    fun registerCartUpdated(orderInfo: OrderInfo)
    /**
     * isSubscriptionCampaignEnabled is false unless the caller sets it.
     */
    fun registerCartViewed(orderInfo: OrderInfo, products: List<ProductCommons>, isSubscriptionCampaignEnabled: Boolean = false)
}
