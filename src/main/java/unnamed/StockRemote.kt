/*
 * Gson model whose fields map to the JSON keys of the same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StockRemote(
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("redeemAllowed")
    val redeemAllowed: Boolean
)
