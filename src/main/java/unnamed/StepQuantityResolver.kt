package unnamed

/**
 * Resolves a product's quantity step from the same step provider as [StepQuantityAdjuster]
 * (`quantityModule`).
 */
class StepQuantityResolver(
    private val getStep: OneProvider
)
