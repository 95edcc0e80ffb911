package unnamed

/**
 * How many units a product's container holds, the size of one and its unit: what a price per
 * container divides the price by and names (the price component's per-container text).
 */
data class ContainerValues(
    val quantity: Int,
    val size: Int?,
    val unit: String?
) {
    /** A price per container says something only for a container of more than one unit. */
    val isContainerVisible: Boolean
        get() = quantity > 1

    /** The name the per-container price is given: the unit, when the product has one. */
    val containerName: String?
        get() = unit
}
