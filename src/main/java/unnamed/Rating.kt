package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A rating of an order or a ticket: as submitted (score, comment, chosen options, or skipped) and
 * as listed by the service (a pending one carries its case's [metadata]).
 */
data class Rating(
    @SerializedName("useCaseId") val useCaseId: String?,
    @SerializedName("useCaseType") val useCaseType: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("skipped") val skipped: Boolean?,
    @SerializedName("questions") val questions: List<RatingOption>?,
    @SerializedName("language") val language: String?,
    @SerializedName("metadata") val metadata: RatingMetadata? = null
)
