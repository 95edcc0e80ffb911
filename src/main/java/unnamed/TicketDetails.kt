package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A support ticket as its details screen shows it: number, title, description and the fields of
 * the request, its status, dates, vendor and rating, and the analytics segments of its category.
 */
data class TicketDetails(
    @SerializedName("ticketNumber") val ticketNumber: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("fields") val fields: List<DescriptionItem> = listOf(),
    @SerializedName("status") val status: String = "",
    @SerializedName("statusCode") val statusCode: String = "",
    @SerializedName("asyncStatus") val asyncStatus: String = "",
    @SerializedName("createdDate") val createdDate: String = "",
    @SerializedName("updatedDate") val updatedDate: String = "",
    @SerializedName("vendorName") val vendorName: String = "",
    @SerializedName("hasRating") val hasRating: Boolean = false,
    @SerializedName("ratingStatus") val ratingStatus: String = "",
    @SerializedName("placeId") val placeId: String = "",
    @SerializedName("segments") val segments: List<SegmentAttribute> = listOf()
)
