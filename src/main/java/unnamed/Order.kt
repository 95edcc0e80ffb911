/*
 * Describes an order as read from JSON, with vendor and thumbnail fields allowed to be absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("orderNumber") val orderNumber: String,
    @SerializedName("deliveryDate") val deliveryDate: String,
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("vendorName") val vendorName: String?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
)
