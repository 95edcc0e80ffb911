package unnamed

/**
 * A home section: its name, description and items.
 */
data class CategoryModel(
    val id: String,
    val name: NameModel,
    val description: String,
    val items: List<ItemModel>
)
