/*
 * Builds DiscountTableViewProps for a DealsSharedPrices promotion, or returns null when the
 * promotion type or the stepped-price check rejects it. The cross path and the plain stepped path
 * both go through mapPriceSteps, which sorts the steps by start, prices each one with the
 * configured locale and passes the absolute-numbers flag. The unit-priced stepped path uses
 * buildStepItems instead, which adds a per-unit price cell and does not pass that flag.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import unnamed.DealsMapper.Companion.toItemPrice
import com.dranero.android.sdk.commons.extensions.formatCurrency

class DealsSharedPricesMapper(
    private val flags: BrowseFlags,
    private val configUseCase: ConfigUseCase,
    private val absoluteNumbersUseCase: PromotionPriceFormatter,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase
) : BaseMapper() {

    /**
     * Only the two cross promotion types produce a table; any other promotionType value gives
     * null.
     */
    fun mapCrossDiscount(sharedPrices: DealsSharedPrices): DiscountTableViewProps? {
        return if (sharedPrices.promotionType == "CROSS_STEPPED_DISCOUNT" ||
            sharedPrices.promotionType == "CROSS_DISCOUNT"
        ){
            DiscountTableViewProps(items =
                mapPriceSteps(sharedPrices.prices))
        } else null
    }

    fun mapSteppedDiscount(sharedPrices: DealsSharedPrices, isABIStore : Boolean): DiscountTableViewProps? {
        val prices = sharedPrices.prices

        // Each step is converted with toItemPrice for the use-case check, and the flag says
        // whether the type is exactly STEPPED_DISCOUNT; a false result gives null.
        return if (checkSteppedDiscountPriceUseCase(prices.map { it.toItemPrice() }, sharedPrices.promotionType == "STEPPED_DISCOUNT")) {
            // Unit data is read only from the first price in list order, before sorting; an empty
            // list gives null here, which leads to the plain path.
            val headerData = prices.firstOrNull()
            val uomValue = headerData?.uom?.value
            val isValueExists = !uomValue.isNullOrEmpty()
            val isDiscountPriceApplied = headerData?.uom?.discountPrice != null

            // The unit-priced table is chosen only for a non-ABI store whose first step has both a
            // non-empty uom value and a discount price. For example, isABIStore false, a uom value
            // present and discountPrice 2.5 give false, so the else branch runs.
            val isSteppedTypeProcess =  isABIStore || !isDiscountPriceApplied || !isValueExists

            if (isSteppedTypeProcess) {
                DiscountTableViewProps(
                    items = mapPriceSteps(prices)
                )
            } else {
                // The header and the container unit both show the first step's uom value, or an
                // empty string when it is absent.
                DiscountTableViewProps(
                    header = DiscountTableHeaderProps(
                        priceUnit = headerData?.uom?.value.orEmpty()
                    ),
                    shouldShowPricePerUnit = true,
                    items = buildStepItems(prices),
                    containerUnit = ComponentProps(
                        text = R.string.kilogram,
                        formatValues = listOf(headerData?.uom?.value.orEmpty())
                    )
                )
            }
        } else null
    }

    private fun mapPriceSteps(itemPrices: List<PromotionPriceStep>): List<DiscountTableItemViewProps> {
        // Steps with a null stepStart sort as 0.
        return itemPrices.sortedWith(StepStartAscComparator()).map {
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
    }

    private fun buildStepItems(itemPrices: List<PromotionPriceStep>): List<DiscountTableItemViewProps> {
        return itemPrices.sortedWith(StepStartOrderComparator()).map {
            DiscountTableItemViewProps(
                quantity = buildRangeLabel(it.stepStart, it.stepEnd),
                discount = absoluteNumbersUseCase.buildPriceLabel(it),
                price = Price.SimplePrice(
                    price = it.originalPrice,
                    discountPrice = it.price,
                    locale = configUseCase.getLocale()
                ),
                pricePerUnit = ComponentProps(value = it.uom?.discountPrice?.let { price -> configUseCase.getLocale().formatCurrency(price) }.orEmpty())
            )
        }
    }
}
