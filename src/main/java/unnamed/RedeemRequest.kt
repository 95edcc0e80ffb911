package unnamed

import com.google.gson.annotations.SerializedName

/** Enrols an account: the redeemer and the redeemed account. */
data class RedeemRequest(
    @SerializedName("redeemerId") val redeemerId: String,
    @SerializedName("redeemedId") val redeemedId: String
)
