package unnamed

import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price

/**
 * One way of showing a price step: whether it applies to a step, a quantity and the options asked
 * for, and the price it makes of the step.
 */
interface PriceCreator<T : Price> {
    fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean): Boolean

    fun create(price: PromotionPriceStep): T

    /** Whether [options] hold one of the given kind. */
    fun hasOption(options: List<PriceOptions>, option: Class<out PriceOptions>): Boolean = options.any { option.isInstance(it) }
}
