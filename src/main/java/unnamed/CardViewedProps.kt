package unnamed

/**
 * A product card seen (the FIFO carousel's cards).
 */
data class CardViewedProps(
    val itemId: String?,
    val name: String?,
    val price: Double?,
    val brand: String?,
    val imageUrl: String?,
    val daysLeft: Int?,
    val fifoRangeColor: String?,
    val vendorId: String?,
    val vendorItemId: String?
)
