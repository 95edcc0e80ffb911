package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The PAR list of an account's store as the v2 service sends it: each entry its PAR value and the
 * product with its availability and discounts.
 */
data class ParListV2Response(
    @SerializedName("id") val id: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("items") val items: List<ParListV2Item>?
)

data class ParListV2Item(
    @SerializedName("platformId") val platformId: String?,
    @SerializedName("parValue") val parValue: Int?,
    @SerializedName("newInTheParList") val newInTheParList: Boolean?,
    @SerializedName("item") val item: ParItem2?,
    @SerializedName("inventorySolution") val inventorySolution: ParAvailabilityDTO?,
    @SerializedName("discounts") val discounts: ParDiscountsResponse?
)
