package unnamed

/**
 * The categories a new request starts from, with the sub-categories and the order already known
 * when the flow starts from an order.
 */
data class CategoryResult(
    val categories: List<Category>,
    val subCategories: List<SubCategory> = emptyList(),
    val orderPreview: OrderPreview? = null
)
