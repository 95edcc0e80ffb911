package unnamed

/**
 * A product added to the PAR list from its page: how it was added, on which screen, and the item.
 */
data class ParListAddedParams(
    val segmentEventEnum: String,
    val screenName: String,
    val vendorItemId: String
)
