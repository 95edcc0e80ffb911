package unnamed

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

/** A stepped discount's plain table: a row a step, in the order of their starts, its range, its discount and its price. */
class TruckMapper(
    private val flags: BrowseFlags,
    private val configUseCase: ConfigUseCase,
    private val absoluteNumbersUseCase: PromotionPriceFormatter
) : BaseMapper() {

    fun map(prices: List<PromotionPriceStep>): DiscountTableViewProps = DiscountTableViewProps(
        items = prices.sortedWith(StepStartComparator()).map {
            DiscountTableItemViewProps(
                quantity = buildRangeLabel(it.stepStart, it.stepEnd),
                discount = absoluteNumbersUseCase.buildPriceLabel(it),
                price = Price.SimplePrice(
                    price = it.originalPrice,
                    discountPrice = it.price,
                    locale = configUseCase.getLocale(),
                    absoluteNumberEnabled = flags.discountInAbsoluteNumbersEnabled
                )
            )
        }
    )
}
