/*
 * Describes one redeemable item as Gson reads it from JSON. Each property is bound to its JSON key
 * by SerializedName, and nullable types mark the optional parts.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Variants nest further RedeemableRemote objects, so one item can carry a tree of alternatives.
 * The JSON key package maps to packages because package is a Kotlin keyword.
 */
data class RedeemableRemote(
    @SerializedName("redeemableId")
    val redeemableId: String,

    @SerializedName("platformId")
    val platformId: String,

    @SerializedName("quantityOnCart")
    val quantityOnCart: Int?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("points")
    val points: Int,

    @SerializedName("limit")
    val limit: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("stock")
    val stock: StockRemote?,

    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Int?,

    @SerializedName("package")
    val packages: PackageRemote?,

    @SerializedName("assortment")
    val assortment: AssortmentRemote?,

    @SerializedName("availability")
    val availability: AvailabilityRemote?,

    @SerializedName("priority")
    val priority: Int?,

    @SerializedName("vendorName")
    val vendorName: String?,

    @SerializedName("variants")
    val variants: List<RedeemableRemote>?,

    @SerializedName("container")
    val container: ContainerRemote?
)
