package unnamed

/**
 * Whether a product's price steps are shown as a stepped discount.
 */
class CheckSteppedDiscountPriceUseCase {

    /** A stepped-discount promotion with more than one step. */
    operator fun invoke(promotionPriceSteps: List<ItemPrice>, isSteppedDiscount: Boolean): Boolean =
        isSteppedDiscount && promotionPriceSteps.size > 1
}
