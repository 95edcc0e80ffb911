package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A volume discount of a PAR item as the v2 service sends it: its price steps by quantity.
 */
data class ParDiscountsResponse(
    @SerializedName("discountId") val discountId: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("ranges") val ranges: List<ParDiscountRangesDTO>?
)
