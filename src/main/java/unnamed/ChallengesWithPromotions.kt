package unnamed

import com.google.gson.annotations.SerializedName

/** The challenge endpoints of multi-contract accounts (challenges that carry promotions). */
data class ChallengesWithPromotions(
    @SerializedName("challengesPath")
    val challengesPath: String,
    @SerializedName("clubBHubChallengesPath")
    val clubBHubChallengesPath: String,
    @SerializedName("challengesFiltersPath")
    val challengesFiltersPath: String
)
