/*
 * Gson response shapes for the rewards service. SerializedName pins each JSON key, so renaming a
 * Kotlin property does not change parsing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PackageRemote(
    @SerializedName("packageId") val packageId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("itemCount") val itemCount: Int?,
    @SerializedName("unitOfMeasurement") val unitOfMeasurement: String?,
    @SerializedName("fullPackageDescription") val fullPackageDescription: String?
)

data class PromotionRemote(
    @SerializedName("discountPrice") val discountPrice: Double?
)

data class PriceDetails(
    @SerializedName("container") val container: PriceDetailRemote?,
    @SerializedName("uom") val uom: PriceDetailRemote?
)

data class PriceDetailRemote(
    @SerializedName("price") val price: Double?,
    @SerializedName("preferredPrice") val preferredPrice: Boolean?
)

/**
 * Gson sets fields by reflection, so a missing key can leave these non-null properties null at
 * runtime.
 */
data class FilterRemote(
    @SerializedName("type") val type: String,
    @SerializedName("queryParam") val queryParam: String,
    @SerializedName("label") val label: String,
    @SerializedName("options") val options: List<MarkedItemsResponse>
)

data class SortingRemote(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String
)

data class MarkedItem(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String
)
