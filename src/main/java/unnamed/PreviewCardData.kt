/*
 * Each order-status class delegates the interface to an object built by card, so the classes
 * differ only in their title string and colour resource. All eleven share the same icon,
 * ic_order_status. Adding a status needs only one more class line with its two resources.
 */
package unnamed

/**
 * What an order card shows for one order status (PreviewCardDataFactory picks it): the status's
 * words, icon and indicator colour.
 */
interface PreviewCardData {
    val titleRes: Int
    val iconRes: Int
    val colorRes: Int
}

class CancelledCard : PreviewCardData by card(R.string.order_status_cancelled, R.color.order_status_cancelled)
class ConfirmedCard : PreviewCardData by card(R.string.order_status_confirmed, R.color.order_status_confirmed)
class DeliveredCard : PreviewCardData by card(R.string.order_status_delivered, R.color.order_status_delivered)
class DeniedCard : PreviewCardData by card(R.string.order_status_denied, R.color.order_status_denied)
class InvoicedCard : PreviewCardData by card(R.string.order_status_invoiced, R.color.order_status_invoiced)
class InTransitCard : PreviewCardData by card(R.string.order_status_in_transit, R.color.order_status_in_transit)
class ModifiedCard : PreviewCardData by card(R.string.order_status_modified, R.color.order_status_modified)
class PartialDeliveredCard : PreviewCardData by card(R.string.order_status_partial_delivery, R.color.order_status_partial_delivery)
class PendingCard : PreviewCardData by card(R.string.order_status_pending, R.color.order_status_pending)
class PendingCancellationCard : PreviewCardData by card(R.string.order_status_pending_cancellation, R.color.order_status_pending_cancellation)
class PlacedCard : PreviewCardData by card(R.string.order_status_placed, R.color.order_status_placed)

/**
 * Each call builds a new object holding fixed values. The delegate expression runs once per
 * instance construction, so each card instance gets its own object.
 */
private fun card(titleRes: Int, colorRes: Int) = object : PreviewCardData {
    override val titleRes = titleRes
    override val iconRes = R.drawable.ic_order_status
    override val colorRes = colorRes
}
