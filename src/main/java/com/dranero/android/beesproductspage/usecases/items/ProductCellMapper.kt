/*
 * Turns a product-list Item into the props for one product cell: name, package text, price,
 * discount cues, deal banners, aging-date info, image and a stock-bounded quantity editor.
 * getProductCellProps drives the work and calls getDiscountProps, getPackageDescription and
 * getStockProps. The cart quantity it passes along is looked up by the item's cart id. Quantities
 * in the editor are converted to pallets with the item's pallet size. getShareProductProps is
 * separate and builds a share link only when every share flag allows it.
 */
package com.dranero.android.beesproductspage.usecases.items

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import unnamed.ShareProductProps
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import unnamed.ImageContent
import unnamed.LabelButtonProps
import unnamed.ComponentProps
import unnamed.VolumeProps
import unnamed.QuantityEditorState
import unnamed.ItemPriceMapper
import unnamed.StockInfoUseCase
import unnamed.BrowseFlags
import unnamed.DealsMessageUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import unnamed.ItemContainerNameFormatter
import unnamed.DiscountCueProvider
import unnamed.PalletRepository
import unnamed.ConvertUnitToPalletsUseCase
import unnamed.OptimizelyFeatureFlag
import unnamed.ProductResources
import unnamed.getQuantityOrZero
import java.util.HashMap

class ProductCellMapper(
    private val context: Context,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val unitToPallets: ConvertUnitToPalletsUseCase,
    private val palletRepository: PalletRepository,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val advancedDateUseCase: AdvancedDatesUseCase,
    private val dealsMessageUseCase: DealsMessageUseCase,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag
) {

    /**
     * Hands the item, cart quantity, BRF flag and a freshly built item summary to the given mapper
     * and returns its price unchanged, including null.
     */
    suspend fun getDiscountProps(
        itemDiscountMapper: ItemPriceMapper,
        item: Item,
        isOldBRFPoc: Boolean,
        quantity: Int
    ): Price? {
        return itemDiscountMapper.buildItemPrice(
            item,
            quantity,
            isOldBRFPoc,
            unitOfMeasurementUseCase.createItemSummary(item)
        )
    }

    suspend fun getProductCellProps(
        position: Int,
        item: Item,
        itemDiscountMapper: ItemPriceMapper,
        stockControlType: StockControlType,
        cartQuantity: HashMap<String, Int>
    ): ProductCellProps<Item> {
        // The BRF partner-store check is passed to the price mapper as isOldBRFPoc.
        val isOldBRFPoc = partnerStoreUseCase.isPartnerStoreByName(PartnerStoreUseCase.PartnerStoreName.BRF)

        // This single cart quantity feeds the discount cues, the price label and the quantity
        // editor, so all three agree.
        val quantity = cartQuantity.getQuantityOrZero(item.cartId)
        val itemSummary = unitOfMeasurementUseCase.createItemSummary(item)
        // The first value says whether stepped promotions apply; the second holds the promotion
        // prices the discount cues are built from.
        val (isPromotionsPossible, vtexPromotion) = itemDiscountMapper.buildPriceSteps(
            item.originalPrice, item.price, item.discounts, item.priceValidUntil, itemSummary, item.pricePerUoM
        )
        val discountsCueProps = discountCuesUseCase.buildDiscountProps(
            quantity = quantity,
            prices = vtexPromotion,
            isSteppedDiscount = isPromotionsPossible,
            isRegularDiscount = itemDiscountMapper.hasDiscount(item.discounts)
        )
        // Destructured as tertiary then primary: the first becomes multipleDealsInfo and the
        // second discountInfo. A null hasMultiplePromotions counts as false.
        val (tertiary, primary) = dealsMessageUseCase.createBannerPair(
            item.combos, item.discounts, (item.hasMultiplePromotions == true)
        )
        val agingGroupProps = advancedDateUseCase(
            item.agingGroup,
            item.expirationDate,
            item.daysToExpire
        )
        val productName = ComponentProps(item.itemName)
        // A missing container is treated as non-returnable.
        val packageInfo = VolumeProps(
            getPackageDescription(item),
            item.container?.returnable ?: false
        )
        val priceLabel = getDiscountProps(
            itemDiscountMapper = itemDiscountMapper,
            item = item,
            isOldBRFPoc = isOldBRFPoc,
            quantity = quantity,
        )

        // palletQuantity falls back to -1 when the item has none, and palletizationOn is the
        // pallet flow's value at this call, not observed afterwards.
        return ProductCellProps(
            advancedDateInfo = agingGroupProps,
            productNameInfo = productName,
            volumetryInfo = packageInfo,
            priceInfo = priceLabel,
            imageInfo = ImageContent(item.itemImage).toImageProps(),
            discountInfo = primary,
            multipleDealsInfo = tertiary,
            addButtonInfo = LabelButtonProps(text = ProductResources.defaultUnit),
            quantityEditorInfo = getStockProps(item, stockControlType, quantity),
            id = item.cartId.orEmpty(),
            item = item,
            position = position,
            discountCues = discountsCueProps,
            palletizationOn = palletRepository.palletEnabledFlow().value,
            palletQuantity = item.palletQuantity ?: -1,
            cartQuantity = quantity
        )
    }

    suspend fun getShareProductProps(
        productPlatformId: String?
    ): ShareProductProps? {
        // No link is built without a platform id or when the share button flag is off; the remote
        // flag is checked only after these.
        if (productPlatformId == null || !browseFlags.shareBtnEnabled) return null

        return if (optimizelyFeatureFlag.isShareProductEnabled()) {
            // The base URL is joined as-is, so id 42 gives the base followed by products?id=42.
            ShareProductProps(
                productUrl = browseFlags.deeplinkBaseUrl + "products?id=" + productPlatformId
            )
        } else {
            null
        }
    }


    /**
     * Current quantity and max value are converted to pallets, but maxQuantity and the inventory
     * text keep the raw available stock. The editor is enabled only while available stock is above
     * zero. The unit label switches to pallets only when the pallet size is positive and
     * palletization is on. For example, pallet size 0 keeps the default unit even with the flag
     * on.
     */
    fun getStockProps(
        item: Item,
        stockControlType: StockControlType,
        quantity: Int
    ): QuantityEditorState {
        // The cart's quantity and the stock are converted with the item's pallet size, so they
        // share one unit.
        return QuantityEditorState(
            quantity = unitToPallets(quantity, item.palletQuantity),
            maxValue = unitToPallets(
                getStockInfoUseCase.getAvailableStock(
                    stockControlType,
                    item
                ), item.palletQuantity
            ),
            isEnabled = getStockInfoUseCase.getAvailableStock(stockControlType, item) > 0,

            enabledAtZero = false,
            maxQuantity = getStockInfoUseCase.getMaxQuantity(stockControlType, item),
            warningText = ProductResources.stockLimitWarning(stockControlType),
            currentQuantity = unitToPallets(quantity, item.palletQuantity),
            inventoryText = listOf(getStockInfoUseCase.getAvailableStock(stockControlType, item).toString()),
            text = if ((item.palletQuantity ?: -1) > 0 && palletRepository.palletEnabledFlow().value) ProductResources.palletUnit else ProductResources.defaultUnit
        )
    }

    /**
     * Joins the package and container descriptions, skipping either one when it is null or empty.
     * Package A with container B gives A, separator, B; only B gives B; neither gives an empty
     * string.
     */
    fun getPackageDescription(item: Item): String {
        val info = item.itemPackage?.fullPackageDescription
        val container = item.container?.fullContainerDescription
        var packageStringToReturn = ""

        if (info != null && info.isNotEmpty()) {
            packageStringToReturn += info
        }

        if (container != null && container.isNotEmpty()) {
            // The separator is added only when a package part precedes the container, so it never
            // leads the string.
            if (packageStringToReturn != "") {
                packageStringToReturn += context.getString(ProductResources.packageSeparator)
            }
            packageStringToReturn += container
        }

        return packageStringToReturn
    }


}
