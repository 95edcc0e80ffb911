package unnamed

import com.google.gson.annotations.SerializedName

/** The vendors (delivery centres) of the account's rewards. */
data class ChallengeDetailResponse(
    @SerializedName("vendors") val vendors: List<Vendor>
)

data class Vendor(
    @SerializedName("id") val id: String
)
