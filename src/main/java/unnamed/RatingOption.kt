package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The options chosen for one question of a rating.
 */
data class RatingOption(
    @SerializedName("options") val options: List<String>?,
    @SerializedName("questionId") val questionId: String
)
