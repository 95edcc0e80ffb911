package unnamed

import com.google.gson.annotations.SerializedName

/** The rewards program of an account: its points balance and tier. */
data class ClaimResponse(
    @SerializedName("balance")
    val transactionId: Int,
    @SerializedName("tier")
    val rewards: String?
)
