package unnamed

import com.google.gson.annotations.SerializedName

/** One entry of the points history (a page's `content`). */
data class TransactionHistoryDto(
    @SerializedName("type") val type: String,
    @SerializedName("points") val pointsInString: String,
    @SerializedName("id") val idNumber: String?,
    @SerializedName("dateTime") val dateTimeOfTransaction: String,
    @SerializedName("details") val details: String?
)
