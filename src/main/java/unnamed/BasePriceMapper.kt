package unnamed

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import java.util.Locale

/**
 * A price creator that makes a price range of a step, in the app's locale.
 */
abstract class BasePriceMapper<T : Price>(private val configUseCase: ConfigUseCase) : PriceCreator<T> {

    abstract fun toPriceRange(price: PromotionPriceStep): T

    override fun create(price: PromotionPriceStep): T = toPriceRange(price)

    fun priceConfig(): Locale = configUseCase.getLocale()
}
