/*
 * Maps a ticket result to its item list, returned unchanged.
 */
package com.dranero.android.ratings.data

import unnamed.TicketResult

internal object HasTicketToRatingMapper : Function1<TicketResult, List<Any>> {
    override fun invoke(it: TicketResult): List<Any> {
        return it.items
    }
}
