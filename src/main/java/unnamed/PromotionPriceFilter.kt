/*
 * Replaces a price step's price with its promotional price only when the options contain
 * FifoOption, fifoPromofusionDisabled is on and a promotional price exists. In every other case
 * the step is returned unchanged.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.model.PriceOptions

class PromotionPriceFilter(private val flags: BrowseFlags) {

    fun applyFifoPriceStep(
        price: PromotionPriceStep,
        options: List<PriceOptions>
    ): PromotionPriceStep {
        val shouldUseFifoOption = options.contains(PriceOptions.FifoOption)
                && flags.fifoPromofusionDisabled
                && price.promotionalPrice != null
        return if (shouldUseFifoOption) {
            price.copy(price = price.promotionalPrice)
        } else {
            price
        }
    }
}
