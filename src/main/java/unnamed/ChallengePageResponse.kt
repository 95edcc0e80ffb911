package unnamed

import com.google.gson.annotations.SerializedName

/** One page of challenges. */
data class ChallengePageResponse(
    @SerializedName("challenges") val challenges: List<ChallengeRemote>,
    @SerializedName("pagination") val pagination: Pagination
)
