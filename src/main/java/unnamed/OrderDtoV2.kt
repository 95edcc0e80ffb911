package unnamed

import com.dranero.android.crs.model.dynamicforms.OrderStatus
import com.google.gson.annotations.SerializedName

/**
 * The order a request is about, as the content-type form service sends it with the category.
 */
data class OrderDtoV2(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("deliveredBy") val deliveredBy: String?,
    @SerializedName("deliveredOn") val deliveredOn: String?
)

/**
 * An unknown status is read as placed.
 */
fun OrderDtoV2.toOrderPreview() = OrderPreview(
    id = id.orEmpty(),
    orderStatus = OrderStatus.fromValue(status.orEmpty()) ?: OrderStatus.PLACED,
    deliveredBy = deliveredBy.orEmpty(),
    deliveredOn = deliveredOn.orEmpty()
)
