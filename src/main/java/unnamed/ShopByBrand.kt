package unnamed

/**
 * Brand listing for an optional category and store, tagged with an optimizelyVariation string.
 */
data class ShopByBrand(
    val categoryId: String?,
    val categoryName: String?,
    val storeId: String?,
    val optimizelyVariation: String,
    val brands: List<Brand>
)
