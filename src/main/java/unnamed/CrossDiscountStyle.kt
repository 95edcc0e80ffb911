package unnamed

/** Whether the cross-discount block (counter and card) keeps the browse container's spacing around it. */
data class CrossDiscountStyle(
    val applyContainerStyle: Boolean = false,
)
