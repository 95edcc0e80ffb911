package unnamed

/** What the shop-by-brand section shows: its brands, the category its "show all" opens and the experiment's variation. */
data class ShopByBrandState(
    val brands: List<Brand> = emptyList(),
    val categoryId: String? = null,
    val categoryName: String? = null,
    val storeId: String? = null,
    val optimizelyVariation: String? = null
)
