/*
 * Adapts a subclass's two methods to the PriceCreator contract. isApplicable asks
 * shouldShowUomPrice, and create calls toComponentState, so subclasses decide both when a per-unit
 * price applies and how it looks.
 */
package unnamed

import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import java.util.Locale

/**
 * A price creator that shows a step's price per unit, in the app's locale.
 */
abstract class PriceComponentMapper<T : Price>(private val configUseCase: ConfigUseCase) : PriceCreator<T> {

    abstract fun toComponentState(price: PromotionPriceStep): T

    abstract fun shouldShowUomPrice(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean): Boolean

    override fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean) =
        shouldShowUomPrice(price, quantity, options, isSteppedDiscount)

    override fun create(price: PromotionPriceStep): T = toComponentState(price)

    /**
     * Read from ConfigUseCase on each call and never cached.
     */
    fun getLocale(): Locale = configUseCase.getLocale()
}
