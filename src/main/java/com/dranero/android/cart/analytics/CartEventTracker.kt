/*
 * Declares the analytics callbacks of the cart screen: opening, closing, viewing and updating the
 * cart, editing quantities and empties, removing one or all products, button and back clicks,
 * checkout start, order summary views and experiment views. Most methods take the OrderInfo the
 * event describes, and callers invoke each one as the matching user action happens.
 */
package com.dranero.android.cart.analytics

import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import unnamed.PointsSummary
import unnamed.ProductCommons

interface CartEventTracker {
    fun registerCartOpened(order: OrderInfo)
    fun registerCartClosed(order: OrderInfo)
    /**
     * Unlike most callbacks here, the order may be null, and method is a free-form label for how
     * the item was removed.
     */
    fun registerProductRemoved(item: ProductCommons, info: OrderInfo?, method: String)
    fun onEmptyEdited(data: EmptiesViewData.EmptyItemViewData?, countEmpties: Int, requiredMinEmpties: Int)
    fun removeAllProducts(buttonLabel: String, orderInfo: OrderInfo)
    fun registerButtonClicked(buttonLabel: String, buttonName: String)
    fun removeAllProductsCancelled(order: OrderInfo)
    fun registerCheckoutStarted(orderInfo: OrderInfo)
    fun registerCartDismissed()
    fun registerExperimentViewed(experimentName: String, experimentId: String, variationName: String, variationId: String)
    /**
     * originalQuantity may be null, and callers that omit typeEditor and the discount flag pass
     * null and false.
     */
    fun registerProductQuantityEdited(
        product: ProductCommons,
        orderInfo: OrderInfo?,
        originalQuantity: Int?,
        typeEditor: TypeEditor? = null,
        discountCtaMessageEnabled: Boolean = false
    )
    fun registerBackClicked(backButtonName: SegmentCartAnalytics.BackButtonName)
    fun registerOrderSummaryViewed(
        cartId: String,
        vendorId: String,
        viewedMethod: SegmentCartAnalytics.OrderSummaryViewedMethod,
        orderSummary: PointsSummary,
        total: String
    )
    fun removeAllProductsOpened(order: OrderInfo)
    fun registerCartUpdated(orderInfo: OrderInfo)
    fun registerCartViewed(orderInfo: OrderInfo, products: List<ProductCommons>, discountCtaMessageEnabled: Boolean = false)
}
