/*
 * Groups fixed strings under label names and button names, kept in one place for analytics events
 * about order components.
 */
package com.dranero.android.orderhistory.analytics

class ComponentsDetailTracker {
    /**
     * BROWSE_TO_SHOP and VIEW_ALL hold the same text here as in ButtonName, but CANCEL_ORDER does
     * not. Here it is "Cancel Order", while in ButtonName it is "Start Order Cancellation flow".
     */
    object LabelName {
        const val STAR = "Star"
        const val PAYMENT = "Payment"
        const val VIEW_ALL = "View all"
        const val CANCEL_ORDER = "Cancel Order"
        const val VIEW_DETAIL = "View Detail"
        const val BROWSE_TO_SHOP = "Browse to Shop"
        const val REQUEST_TO_CANCEL = "Request to Cancel"
    }

    /**
     * As const vals these strings are inlined at each use site, so changing one needs callers
     * recompiled.
     */
    object ButtonName {
        const val REORDER = "Reorder"
        const val GO_TO_ORDERS = "Go to Orders"
        const val FAVORITE_ORDER = "Favorite Order"
        const val PAY_WITH_PIX = "Pay with Pix"
        const val VIEW_ORDER_DETAILS = "View Order Detail"
        const val BROWSE_TO_SHOP = "Browse to Shop"
        const val CANCEL_ORDER = "Start Order Cancellation flow"
        const val ORDER_CANCELLATION_WINDOW_CLOSED = "Order cancellation window closed"
        const val CONFIRM_CANCELLATION = "Confirm Cancellation"
        const val VIEW_ALL = "View all"
    }
}
