/*
 * Gson model for one page of ticket history: the content list plus its pagination.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.orderhistory.models.api.v3.projection.Pagination

data class TicketHistoryBFF(
    @SerializedName("content")
    val ticketHistoryModel: List<TicketHistoryModel>,
    @SerializedName("pagination")
    val pagination: Pagination
)
