/*
 * Converts deals DTOs into a PriceMap keyed by item id, where each entry is a list of ItemPrice.
 * mapItem and mapItems both send every item through createPriceRanges. That method emits one
 * ItemPrice per price range, or a single pack-level one when there are no ranges. Promo
 * selling-unit prices come from createRangePriceInfo or createPriceInfo, which pick UoM or
 * container figures and ask containerNameUseCase for the name. The first PriceMap argument is
 * always null here.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemPriceProfitMarginV3DTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemPriceRangesV3DTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemPriceV3DTO
import com.dranero.android.beesdatasource.datasource.deals.promofusionv3.dto.DealsItemV3DTO
import com.dranero.android.beesdatasource.datasource.productlist.model.ProfitMargin

/**
 * containerNameUseCase is the only collaborator; it is invoked once for each promoPrice that ends
 * up non-null.
 */
class PromoFusionDealsMapper(
    private val containerNameUseCase: ContainerNameUseCase,
) {

    /**
     * Builds a one-entry HashMap for a single item; itemId and itemPriceDTO must be non-null or
     * the !! throws NullPointerException.
     */
    fun mapItem(item: DealsItemV3DTO): PriceMap =
        PriceMap(
            null,
            itemsPrices = hashMapOf(
                item.itemId!! to createPriceRanges(
                    item.itemPriceDTO!!,
                    item.itemId!!,
                    item.containerUnit,
                    item.packageItemCount,
                    item.packageUnitCount,
                    item.containerName,
                )
            )
        )

    /**
     * A null list gives an empty map, and for duplicate itemIds associate keeps the last item's
     * prices. Each item needs non-null itemId and itemPriceDTO, as in mapItem.
     */
    fun mapItems(discountItems: List<DealsItemV3DTO>?): PriceMap =
        PriceMap(
            null,
            itemsPrices = discountItems
                ?.map { item ->
                    item.itemId!! to createPriceRanges(
                        item.itemPriceDTO!!,
                        item.itemId!!,
                        item.containerUnit,
                        item.packageItemCount,
                        item.packageUnitCount,
                        item.containerName,
                    )
                }
                ?.associate { it.first to it.second }
                .orEmpty(),
        )

    /**
     * Returns one ItemPrice per range; null or empty ranges (ifEmpty turns empty into null) fall
     * back to a single pack-level ItemPrice that sets no step bounds. Range entries take
     * discountPrice and discountAmount from range.pack and discountRate from the range, other
     * prices from itemPrice.pack. Step bounds prefer range.condition, falling back to the range's
     * own stepStart and stepEnd. currentSelectionPrice is built only when item count, unit count
     * and container name are all present. Example: two ranges give two ItemPrice with the same
     * originalPrice but separate step bounds.
     */
    private fun createPriceRanges(
        itemPrice: DealsItemPriceV3DTO,
        itemId: String,
        containerUnit: String?,
        itemCount: Int?,
        unitCount: Int?,
        containerName: String?,
    ) = itemPrice.ranges?.ifEmpty { null }?.map { range ->
        ItemPrice(
            originalPrice = itemPrice.pack!!.originalPrice!!,
            discountPrice = range.pack!!.discountPrice,
            itemId = itemId,
            stepStart = range.condition?.stepStart ?: range.stepStart,
            stepEnd = range.condition?.stepEnd ?: range.stepEnd,
            promotionalPrice = itemPrice.pack!!.promotionalPrice,
            validUntil = itemPrice.validUntil,
            discountAmount = range.pack!!.discountAmount,
            discountRate = range.discountRate,
            lowestDiscountPrice = itemPrice.pack!!.lowestDiscountPrice,
            highestDiscountPrice = itemPrice.pack!!.highestDiscountPrice,
            promoPrice = createRangePriceInfo(itemPrice = itemPrice, range = range, containerUnit = containerUnit, containerName = containerName),
            currentSelectionPrice = if( itemCount != null && unitCount != null && containerName != null )
                SellingUnitPrice( packageItemCount = itemCount, packageUnitCount = unitCount, containerName = containerName)
            else null,
            suggestedRetailPrice = itemPrice.pack!!.suggestedRetailPrice,
            itemPriceProfitMargin = itemPrice.pack!!.profitMargin?.let { mapProfitMargin(it) }
        )
    } ?: listOf(
        ItemPrice(
            originalPrice = itemPrice.pack!!.originalPrice!!,
            discountPrice = itemPrice.pack!!.discountPrice,
            itemId = itemId,
            discountRate = itemPrice.discountRate,
            discountAmount = itemPrice.pack!!.discountAmount,
            promotionalPrice = itemPrice.pack!!.promotionalPrice,
            validUntil = itemPrice.validUntil,
            lowestDiscountPrice = itemPrice.pack!!.lowestDiscountPrice,
            highestDiscountPrice = itemPrice.pack!!.highestDiscountPrice,
            promoPrice = createPriceInfo(itemPrice = itemPrice, containerUnit = containerUnit, containerName = containerName),
            currentSelectionPrice = if( itemCount != null && unitCount != null && containerName != null )
                SellingUnitPrice( packageItemCount = itemCount, packageUnitCount = unitCount, containerName = containerName)
            else null,
            suggestedRetailPrice = itemPrice.pack!!.suggestedRetailPrice,
            itemPriceProfitMargin = itemPrice.pack!!.profitMargin?.let { mapProfitMargin(it) }
        ),
    )

    /**
     * ContainerProps gets the range's preferred flags, with containerName as nameUnit and
     * containerUnit as nameUOM; base prices come from itemPrice, discounts from the range.
     */
    private fun createRangePriceInfo(itemPrice: DealsItemPriceV3DTO, range: DealsItemPriceRangesV3DTO, containerUnit: String?, containerName: String?) =
        ContainerProps(
            preferredUnit = range.container?.preferredPrice ?: false,
            preferredUOM = range.uom?.preferredPrice ?: false,
            nameUnit = containerName,
            nameUOM = containerUnit
        ).let { props ->
            when {
                // UoM is checked first, so when both UoM and container are preferred the UoM
                // figures win; a missing uom counts as not preferred.
                range.uom?.preferredPrice ?: false -> {
                    SellingUnitPrice(
                        pricePerUoM = itemPrice.uom?.originalPrice,
                        pricePerPackage = itemPrice.uom?.promotionalPrice,
                        discountPerUoM = range.uom?.discountAmount,
                        discountPerPackage = range.uom?.discountPrice,
                        containerName = containerNameUseCase(props)
                    )
                }
                // Reached only when UoM is not preferred; if neither is preferred the promo price
                // is null.
                range.container?.preferredPrice ?: false -> {
                    SellingUnitPrice(
                        pricePerUoM = itemPrice.container?.originalPrice,
                        pricePerPackage = itemPrice.container?.promotionalPrice,
                        discountPerUoM = range.container?.discountAmount,
                        discountPerPackage = range.container?.discountPrice,
                        containerName = containerNameUseCase(props)
                    )
                }
                else -> null
            }
        }

    /**
     * Pack-level counterpart of createRangePriceInfo, used when there are no ranges: preferred
     * flags, prices and discounts all come from itemPrice.
     */
    private fun createPriceInfo(itemPrice: DealsItemPriceV3DTO, containerUnit: String?, containerName: String?) =
        ContainerProps(
            preferredUnit = itemPrice.container?.preferredPrice ?: false,
            preferredUOM = itemPrice.uom?.preferredPrice ?: false,
            nameUnit = containerName,
            nameUOM = containerUnit
        ).let { props ->
            when {
                // Same precedence as the range case: a preferred UoM beats a preferred container.
                itemPrice.uom?.preferredPrice ?: false -> {
                    SellingUnitPrice(
                        pricePerUoM = itemPrice.uom?.originalPrice,
                        pricePerPackage = itemPrice.uom?.promotionalPrice,
                        discountPerUoM = itemPrice.uom?.discountAmount,
                        discountPerPackage = itemPrice.uom?.discountPrice,
                        containerName = containerNameUseCase(props)
                    )
                }
                // Container figures apply only without a preferred UoM; otherwise the result is
                // null.
                itemPrice.container?.preferredPrice ?: false -> {
                    SellingUnitPrice(
                        pricePerUoM = itemPrice.container?.originalPrice,
                        pricePerPackage = itemPrice.container?.promotionalPrice,
                        discountPerUoM = itemPrice.container?.discountAmount,
                        discountPerPackage = itemPrice.container?.discountPrice,
                        containerName = containerNameUseCase(props)
                    )
                }
                else -> null
            }

        }

    /**
     * Copies the three margin values unchanged; it is called only when pack.profitMargin is
     * non-null.
     */
    private fun mapProfitMargin(profitMargin: DealsItemPriceProfitMarginV3DTO) = ProfitMargin(
        browseMargin = profitMargin.browseMargin,
        highestMargin = profitMargin.highestMargin,
        lowestMargin = profitMargin.lowestMargin
    )
}
