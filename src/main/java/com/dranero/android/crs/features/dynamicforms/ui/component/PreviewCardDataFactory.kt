/*
 * Maps an order status to the preview card shown for it, with one shared card instance per status.
 * Each card is built on its first request and returned again on later calls. A null status, or any
 * status not listed, gets the modified card.
 */
package com.dranero.android.crs.features.dynamicforms.ui.component

import com.dranero.android.crs.model.dynamicforms.OrderStatus
import unnamed.CancelledCard
import unnamed.ConfirmedCard
import unnamed.DeliveredCard
import unnamed.DeniedCard
import unnamed.InTransitCard
import unnamed.InvoicedCard
import unnamed.ModifiedCard
import unnamed.PartialDeliveredCard
import unnamed.PendingCancellationCard
import unnamed.PendingCard
import unnamed.PlacedCard
import unnamed.PreviewCardData

internal object PreviewCardDataFactory {

    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls build one instance.
     * Cards for statuses that are never requested are never created.
     */
    private val modified by lazy { ModifiedCard() }
    private val placed by lazy { PlacedCard() }
    private val invoiced by lazy { InvoicedCard() }
    private val confirmed by lazy { ConfirmedCard() }
    private val cancelled by lazy { CancelledCard() }
    private val denied by lazy { DeniedCard() }
    private val delivered by lazy { DeliveredCard() }
    private val pending by lazy { PendingCard() }
    private val pendingCancellation by lazy { PendingCancellationCard() }
    private val inTransit by lazy { InTransitCard() }
    private val partialDelivered by lazy { PartialDeliveredCard() }

    /**
     * For example, the first cardFor(OrderStatus.IN_TRANSIT) builds an InTransitCard, and later
     * calls return that same object. cardFor(null) takes the else branch and returns the modified
     * card.
     */
    fun cardFor(orderStatus: OrderStatus?): PreviewCardData = when (orderStatus) {
        OrderStatus.DELIVERED -> delivered
        OrderStatus.PENDING -> pending
        OrderStatus.PENDING_CANCELLATION -> pendingCancellation
        OrderStatus.CONFIRMED -> confirmed
        OrderStatus.CANCELLED -> cancelled
        OrderStatus.PLACED -> placed
        OrderStatus.INVOICED -> invoiced
        OrderStatus.IN_TRANSIT -> inTransit
        OrderStatus.DENIED -> denied
        OrderStatus.PARTIAL_DELIVERY -> partialDelivered
        else -> modified
    }
}
