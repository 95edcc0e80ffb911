/*
 * Gson model for three optional discount prices, each null when absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PromotionDataChallengeRemote(
    @SerializedName("discountPrice")
    val discountPrice: Double? = null,

    @SerializedName("lowestDiscountPrice")
    val lowestDiscountPrice: Double? = null,

    @SerializedName("highestDiscountPrice")
    val highestDiscountPrice: Double? = null
)
