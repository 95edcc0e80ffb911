package com.dranero.android.crs.features.ticketdetails.adapter

/**
 * The kinds of rows of a ticket's details: a line of its information, a comment, or a divider.
 */
enum class TicketDetailsInformationDataType(val type: Int) {
    INFORMATION(0),
    PUBLIC_COMMENTS(1),
    DIVIDER(2)
}
