package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices
import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

class DealsSharedPricesMapper(
    private val flags: BrowseFlags,
    private val configUseCase: ConfigUseCase,
    private val absoluteNumbersUseCase: PromotionPriceFormatter,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase
) : BaseMapper() {

    /**
     * Only the two cross-discount types produce a table; any other type, including an unknown one,
     * returns null.
     */
    fun mapCrossDiscount(sharedPrices: DealsSharedPrices): DiscountTableViewProps? {
        return if (sharedPrices.type == "CROSS_STEPPED_DISCOUNT" ||
            sharedPrices.type == "CROSS_DISCOUNT"
        ){
            DiscountTableViewProps(itemsTableProps =
                mapPriceSteps(sharedPrices.prices))
        } else null
    }

    fun mapSteppedDiscount(sharedPrices: DealsSharedPrices, isABIStore : Boolean): DiscountTableViewProps? {
        val prices = sharedPrices.prices

        // The steps are checked as stepped prices against the deal type; failing steps yield no
        // table at all.
        return if (checkSteppedDiscountPriceUseCase.isValid(prices.map(PriceStepMapper::toSteppedPrice), sharedPrices.type)) {
            // Header data comes from the first step in input order, before any sorting; an empty
            // list leaves it null.
            val headerData = prices.firstOrNull()
            val uomValue = headerData?.uom?.value
            val isValueExists = !uomValue.isNullOrEmpty()
            val isDiscountPriceApplied = headerData?.uom?.discountPrice != null

            // The plain step table is used for ABI stores or when the first step lacks a uom
            // discount price or a non-empty uom value. The stepped layout below needs both.
            val isSteppedTypeProcess =  isABIStore || !isDiscountPriceApplied || !isValueExists

            if (isSteppedTypeProcess) {
                DiscountTableViewProps(
                    itemsTableProps = mapPriceSteps(prices)
                )
            } else {
                // In the stepped layout, the uom value fills the header column and the footer
                // argument. Each row's footer shows its uom discount price.
                DiscountTableViewProps(
                    headerProps = DiscountTableHeaderProps(
                        firstColumnText = headerData?.uom?.value.orEmpty()
                    ),
                    isStepped = true,
                    itemsTableProps = buildStepItems(prices),
                    footer = ComponentProps(
                        textID = ResourceStrings.REBRANDING_MINICART_DISCOUNT_STEPS_FOOTER,
                        args = listOf(headerData?.uom?.value)
                    )
                )
            }
        } else null
    }

    private fun mapPriceSteps(itemPrices: List<PromotionPriceStep>): List<DiscountTableItemViewProps> {
        // Rows are ordered by stepStart ascending, with a null start ranked as 0. Equal starts
        // keep their input order.
        return itemPrices.sortedWith(StepStartAscComparator()).map {
            DiscountTableItemViewProps(
                rangeLabel = buildRangeLabel(it.stepStart, it.stepEnd),
                priceLabel = absoluteNumbersUseCase.buildPriceLabel(it),
                price = Price.SimplePrice(
                    originalValue = it.originalPrice,
                    value = it.price,
                    locale = configUseCase.locale,
                    showDiscountAbsoluteValue = flags.discountInAbsoluteNumbersEnabled
                )
            )
        }
    }

    private fun buildStepItems(itemPrices: List<PromotionPriceStep>): List<DiscountTableItemViewProps> {
        // Unlike mapPriceSteps, this passes no absolute-discount flag to the price.
        return itemPrices.sortedWith(StepStartOrderComparator()).map {
            DiscountTableItemViewProps(
                rangeLabel = buildRangeLabel(it.stepStart, it.stepEnd),
                priceLabel = absoluteNumbersUseCase.buildPriceLabel(it),
                price = Price.SimplePrice(
                    originalValue = it.originalPrice,
                    value = it.price,
                    locale = configUseCase.locale
                ),
                footer = ComponentProps(text = CurrencyFormatter2.format(value = it.uom?.discountPrice, configUseCase.locale))
            )
        }
    }
}
