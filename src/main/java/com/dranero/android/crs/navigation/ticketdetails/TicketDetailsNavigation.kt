/*
 * Opens the ticket details activity by class name through FeatureNavigator. It passes the ticket
 * id, an optional history model and a mock-carousel switch as extras.
 */
package com.dranero.android.crs.navigation.ticketdetails

import android.content.Context
import com.dranero.android.crs.model.history.TicketHistoryModel
import unnamed.FeatureNavigator

object TicketDetailsNavigation {
    fun openTicketDetails(
        context: Context,
        ticketHistoryModel: TicketHistoryModel? = null,
        ticketId: String,
        isMockCarousel: Boolean = false
    ) {
        FeatureNavigator.openFeatureIntent(
            context,
            "com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity"
        ) {
            // The model may be null, so callers can open details with only the ticket id.
            putExtra("INTENT_TICKET_DETAILS_TICKETHISTORYMODEl", ticketHistoryModel)
            putExtra("EXTRA_TICKET_DETAILS_TICKET_ID", ticketId)
            // Defaults to false, so callers that leave it out get the normal carousel.
            putExtra("isMockCarousel", isMockCarousel)
        }
    }
}
