/*
 * Turns deal records into deal cell props for a list. Each cell reads the deal's first promotion
 * item for cart id, availability and stock, looks up that item's cart quantity, and hands price,
 * quantity editor, discount cue and optional discount rate chip building to the injected use
 * cases. Batch creation gives each cell its list index as position.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsItem
import com.dranero.android.beesdatasource.datasource.productlist.dto.AvailabilitySource
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.browsecommons.usecases.PriceUseCase
import unnamed.DealsMapper.Companion.toItemPrice

class DealCellFactory(
    private val volumeInfo: VolumeInfo,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase,
    private val quantityEditorUseCase: StockQuantityFactory,
    private val discountCuesUseCase: DiscountCueProvider,
    private val browseFlags: BrowseFlags,
    private val getMaxDealDiscountRate: GetMaxDealDiscountRateUseCase,
    ) {

    fun createDealCell(
        deal: Deals,
        quantities: HashMap<String, Int>,
        isABIStore: Boolean,
        enableDiscountRate: Boolean = false,
        position: Int = 0,
        page: Int = 0,
        pageItemCount: Int = 0,
    ): DealCellProps {
        // A deal without a first promotion item yields a placeholder cell with an empty id and
        // position 0, whatever position was passed.
        val item = deal.firstPromotionItem
            ?: return DealCellProps(id = "", position = 0, item = deal)
        val prices = deal.pricesFromFirstPromotionItem
        val cartId = item.cartId
        // Current cart quantity for this item, shared by the price, quantity editor and discount
        // cue calculations below.
        val quantity = quantities.getQuantityOrZero(cartId)

        val priceOptions = arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption)

        // Falls back to inventory as the source, and to the item's inventory count, when
        // availability data or its count is missing.
        val availability = item.availability?.availability ?: AvailabilitySource.INVENTORY
        val maxQuantity = item.availability?.count ?: item.inventoryCount

        val inventoryInfo = InventoryInfo(
            inventoryCount = maxQuantity,
            stockType = item.inventorySolutionType,
            source = availability,
            quantity = quantity,
        )

        // Prices are converted so the stepped discount check can weigh them together with the
        // deal's own stepped flag.
        val steppedPriceList = prices.map { it.toItemPrice() }
        val isSteppedDiscountPrice =
            checkSteppedDiscountPriceUseCase(steppedPriceList, deal.isSteppedDiscount)

        // Discount ranges are always requested; price per unit of measure is added only for
        // non-ABI stores.
        if (!isABIStore) priceOptions.add(PriceOptions.PricePerUOM)

        // The title is the first promotion item's name; the deal title is shown as additional text
        // only when interactive combos are enabled, otherwise the component is empty.
        return DealCellProps(
            titleInfo = ComponentProps(deal.firstPromotionItem?.name ?: ""),
            additionalTextInfo = if(browseFlags.interactiveComboEnabled) ComponentProps(deal.title) else ComponentProps(),
            imageInfo = ImageProps(
                imageUrl = deal.image,
                placeholder = ImageDefaults.placeholder,
            ),
            priceInfo = priceUseCase.calculatePrice(
                prices,
                quantity,
                priceOptions,
                isSteppedDiscountPrice
            ),
            volumeInfo = buildReturnInfo(item),
            quantityInfo = quantityEditorUseCase.createForAvailability(inventoryInfo),
            id = cartId.orEmpty(),
            discountCuesProps = discountCuesUseCase.buildDiscountProps(
                quantity = quantity,
                prices = prices,
                isSteppedDiscount = deal.isSteppedDiscount,
                isRegularDiscount = deal.isDiscount
            ),
            position = position,
            item = deal,
            topDealsChipProps = if (enableDiscountRate) {
                // Built only when the discount rate is enabled; otherwise null, so no chip data
                // reaches the cell.
                DiscountRateInfo(
                    isSteppedDiscount = deal.isSteppedDiscount,
                    discountRateCup = getMaxDealDiscountRate(prices)
                )
            } else null,
            page = page,
            pageItemCount = pageItemCount,
        )
    }

    /**
     * Page and page item count stay at their default of 0 here; only position varies, e.g. the
     * third deal gets position 2.
     */
    fun createDealCells(
        deals: List<Deals>,
        quantities: HashMap<String, Int>,
        isABIStore: Boolean,
        enableDiscountRate: Boolean,
    ): List<DealCellProps> {
        return deals.mapIndexed { index, deal ->
            createDealCell(
                deal,
                quantities,
                isABIStore,
                enableDiscountRate,
                position = index
            )
        }
    }

    /**
     * Accepts a null item; returnable then defaults to false, and the volume label is formatted
     * from whatever item is given.
     */
    fun buildReturnInfo(item: DealsItem?) =
        VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(item),
            returnable = item?.returnable ?: false
        )
}
