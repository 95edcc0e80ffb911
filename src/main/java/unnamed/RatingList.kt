package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Ratings as the rating service lists them (pending ones, or those of one case).
 */
data class RatingList(
    @SerializedName("ratings") val ratings: List<Rating> = emptyList()
)
