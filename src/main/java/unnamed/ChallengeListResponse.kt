package unnamed

import com.google.gson.annotations.SerializedName

/** The hub's challenges: the account's and the others. */
data class ChallengeListResponse(
    @SerializedName("challenges") val challenges: List<ChallengeRemote>?,
    @SerializedName("otherChallenges") val otherChallenges: List<ChallengeRemote>?
)
