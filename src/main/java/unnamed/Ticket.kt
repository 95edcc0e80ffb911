package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A support ticket as the ticket service returns it (with the fields asked for by include).
 */
data class Ticket(
    @SerializedName("category") val category: String
)
