/*
 * Builds a price per container. isApplicable needs the ContainerUnit option and a non-null
 * container value, and create then fills in both the step's prices and the container's own.
 */
package unnamed

import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.shopexcommons.components.PricePerUnit

/**
 * A step's price with its price per container, when that option is asked for and the step knows
 * its container.
 */
class PricePerContainerUnitMapper(private val configUseCase: ConfigUseCase) : PriceCreator<Price.PerContainerUnit> {

    override fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean) =
        hasOption(options, PriceOptions.ContainerUnit::class.java) && price.containerUnit?.value != null

    /**
     * The container price takes the container's discount price first, then its original price,
     * then the step's original price. For example, a container with no discount price but an
     * original price of 12.0 shows 12.0. If create runs without isApplicable passing, the
     * container's counts stay null.
     */
    override fun create(price: PromotionPriceStep): Price.PerContainerUnit {
        val locale = configUseCase.getLocale()
        val container = price.containerUnit
        return Price.PerContainerUnit(
            price = price.originalPrice,
            discountPrice = price.price,
            locale = locale,
            containerUnit = PricePerUnit.ContainerUnit(
                price = container?.discountPrice ?: container?.originalPrice ?: price.originalPrice,
                locale = locale,
                containerValues = ItemQuantity(quantity = container?.itemCount, size = container?.unitCount, unit = container?.value),
            ),
        )
    }
}
