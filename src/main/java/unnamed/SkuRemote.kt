package unnamed

data class SkuRemote(
    @s3b("id") val id: String,
    @s3b("platformId") val platformId: String,
    @s3b("itemName") val itemName: String,
    @s3b("itemImage") val itemImage: String?,
    @s3b("quantity") val quantity: Int?,
    @s3b("quantityPurchased") val quantityPurchased: Int?,
    @s3b("container") val container: ContainerRemote?,
    @s3b("package") val pack: PackageRemote?,
    @s3b("assortment") val assortment: AssortmentRemote?,
    @s3b("availability") val availability: AvailabilityRemote?,
    @s3b("maxOrderQuantity") val maxOrderQuantity: Float?,
    @s3b("price") val priceChallenge: PriceChallengeRemote,
    @s3b("promotions") val promotions: List<PromotionRemote>?,
    @s3b("progression") val progression: ProgressionRemote?,
    @s3b("variants") val variants: List<VariantChallengeRemote>?,
)
