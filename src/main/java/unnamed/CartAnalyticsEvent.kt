package unnamed

/**
 * The cart module's log events.
 */
object CartAnalyticsEvent {
    const val VIEW_CART = "view_cart"
}
