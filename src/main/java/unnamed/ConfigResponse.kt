package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The rating configurations of a use-case type, one a language.
 */
data class ConfigResponse(
    @SerializedName("ratingConfigs") val ratingConfigs: List<RatingConfig> = emptyList()
)
