package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a remote SKU. Each field binds to the JSON key named in its SerializedName, so
 * that key, not the property name, must match the payload.
 */
data class SkuRemote(
    @SerializedName("id") val id: String,
    @SerializedName("platformId") val platformId: String,
    @SerializedName("itemName") val itemName: String,
    @SerializedName("itemImage") val itemImage: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("quantityPurchased") val quantityPurchased: Int?,
    @SerializedName("container") val container: ContainerRemote?,
    @SerializedName("package") val pack: PackageRemote?,
    @SerializedName("assortment") val assortment: AssortmentRemote?,
    @SerializedName("availability") val availability: AvailabilityRemote?,
    @SerializedName("maxOrderQuantity") val maxOrderQuantity: Float?,
    @SerializedName("price") val priceChallenge: PriceChallengeRemote,
    @SerializedName("promotions") val promotions: List<PromotionRemote>?,
    @SerializedName("progression") val progression: ProgressionRemote?,
    @SerializedName("variants") val variants: List<VariantChallengeRemote>?,
)
