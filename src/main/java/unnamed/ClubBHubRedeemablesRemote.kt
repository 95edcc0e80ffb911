/*
 * Remote model for priority redeemables and the cart's points total, which may be absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClubBHubRedeemablesRemote(
    @SerializedName("priorityRedeemables")
    val priorityRedeemables: List<RedeemableRemote>,
    @SerializedName("pointsSumOnCart")
    val pointsSumOnCart: Int?
)
