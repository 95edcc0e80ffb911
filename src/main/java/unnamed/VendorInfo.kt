package unnamed

/**
 * The vendor offering a deal.
 */
data class VendorInfo(
    val vendorId: String,
    val displayName: String,
    val thumbnailUrl: String
)
