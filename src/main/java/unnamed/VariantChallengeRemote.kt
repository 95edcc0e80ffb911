/*
 * Gson maps a challenge variant's JSON object onto this class by the SerializedName keys, which
 * let property names differ from JSON names: "price" fills priceChallenge and "package" fills
 * pack, since package is a Kotlin keyword. Price, container, package, assortment, availability and
 * promofusion map to their own classes.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VariantChallengeRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("vendorId")
    val vendorId: String,
    @SerializedName("platformId")
    val platformId: String,
    @SerializedName("vendorItemId")
    val vendorItemId: String?,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("itemName")
    val itemName: String,
    @SerializedName("itemImage")
    val itemImage: String?,
    @SerializedName("maxOrderQuantity")
    val maxOrderQuantity: Float?,

    @SerializedName("price")
    val priceChallenge: PriceChallengeRemote,
    @SerializedName("container")
    val container: ContainerRemote?,
    @SerializedName("package")
    val pack: PackageRemote?,
    @SerializedName("assortment")
    val assortment: AssortmentRemote?,
    @SerializedName("availability")
    val availability: AvailabilityRemote?,
    @SerializedName("promofusion")
    val promofusion: PromofusionRemote?
)
