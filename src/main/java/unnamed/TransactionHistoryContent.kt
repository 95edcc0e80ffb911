package unnamed

import com.google.gson.annotations.SerializedName

/** One page of the points history. */
data class TransactionHistoryContent(
    @SerializedName("content") val contentItems: List<TransactionHistoryDto>,
    @SerializedName("pagination") val pagination: Pagination
)

data class TransactionHistoryDto(
    @SerializedName("type") val type: String,
    @SerializedName("points") val pointsInString: String,
    @SerializedName("id") val idNumber: String?,
    @SerializedName("dateTime") val dateTimeOfTransaction: String,
    @SerializedName("details") val details: String?
)
