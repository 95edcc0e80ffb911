package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A page of tickets.
 */
data class TicketResult(
    @SerializedName("items") val items: List<Any> = emptyList()
)
