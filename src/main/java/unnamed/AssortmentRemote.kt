package unnamed

/**
 * Nullable, so callers must handle a missing multiplier.
 */
internal data class AssortmentRemote(
    @field:s3b("quantityMultiplier")
    val quantityMultiplier: Int?
)
