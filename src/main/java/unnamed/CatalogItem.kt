package unnamed

/**
 * One category tile of the home catalogue and where it leads.
 */
data class CatalogItem(
    val name: String,
    val id: String,
    val orderRestrictions: List<String>,
    val image: ImageInfo,
    val destination: Destination
)
