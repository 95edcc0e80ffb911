package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One order of the order choice as the ticket-form service sends it.
 */
data class OrderDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("deliveredBy") val deliveredBy: String?,
    @SerializedName("deliveredOn") val deliveredOn: String?
)
