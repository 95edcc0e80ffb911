package com.dranero.android.beesproductspage.usecases.items

import android.content.Context
import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.Price2
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import unnamed.ShareProductProps
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import unnamed.ImageContent
import unnamed.LabelButtonProps
import unnamed.LabelProps
import unnamed.PackageInfoProps
import unnamed.QuantityEditorState
import unnamed.ItemDiscountMapper
import unnamed.StockInfoUseCase
import unnamed.BrowseFlags
import unnamed.DealsMessageUseCase
import unnamed.AdvancedDateUseCase
import unnamed.ItemContainerNameFormatter
import unnamed.DiscountCueProvider
import unnamed.PalletRepository
import unnamed.UnitToPallets
import unnamed.OptimizelyFeatureFlag
import unnamed.ProductResources
import unnamed.getQuantityOrZero
import java.util.HashMap

class ProductCellMapper(
    private val context: Context,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val discountCuesUseCase: DiscountCueProvider,
    private val unitToPallets: UnitToPallets,
    private val palletRepository: PalletRepository,
    private val unitOfMeasurementUseCase: ItemContainerNameFormatter,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val advancedDateUseCase: AdvancedDateUseCase,
    private val dealsMessageUseCase: DealsMessageUseCase,
    private val browseFlags: BrowseFlags,
    private val optimizelyFeatureFlag: OptimizelyFeatureFlag
) {

    suspend fun getDiscountProps(
        itemDiscountMapper: ItemDiscountMapper,
        item: Item,
        isOldBRFPoc: Boolean,
        quantity: Int
    ): Price2 {
        return itemDiscountMapper.getDiscount(
            item,
            quantity,
            isOldBRFPoc,
            unitOfMeasurementUseCase.createItemSummary(item)
        )
    }

    suspend fun getProductCellProps(
        position: Int,
        item: Item,
        itemDiscountMapper: ItemDiscountMapper,
        stockControlType: StockControlType,
        cartQuantity: HashMap<String, Int>
    ): ProductCellProps<Item> {
        // Checked on every cell build, then passed into the price label.
        val isOldBRFPoc = partnerStoreUseCase.isPartnerStoreByName(PartnerStoreUseCase.PartnerStoreName.BRF)

        val quantity = cartQuantity.getQuantityOrZero(item.cartId)
        val itemSummary = unitOfMeasurementUseCase.createItemSummary(item)
        // The promotion steps and the possible flag feed the discount cues below, with the cart
        // quantity.
        val (isPromotionsPossible, vtexPromotion) = itemDiscountMapper.calculatePromotionPrices(
            item.originalPrice, item.price, item.discounts, item.priceValidUntil, itemSummary, item.pricePerUoM
        )
        val discountsCueProps = discountCuesUseCase.buildDiscountProps(
            quantity = quantity,
            promotionSteps = vtexPromotion,
            isPromotionsPossible = isPromotionsPossible,
            couponFlag = itemDiscountMapper.isAbsoluteDiscount(item.discounts)
        )
        // The first result fills the bottom badge and the second the top badge, so swapping the
        // destructured names swaps the badges.
        val (tertiary, primary) = dealsMessageUseCase.getDealsMessage(
            item.combos, item.discounts, (item.hasMultipleDiscounts == true)
        )
        val agingGroupProps = advancedDateUseCase.getAdvancedDate(
            item.agingGroup,
            item.expirationDate,
            item.daysToExpire
        )
        val productName = LabelProps(item.itemName)
        val packageInfo = PackageInfoProps(
            getPackageDescription(item),
            item.container?.returnable ?: false
        )
        val priceLabel = getDiscountProps(
            itemDiscountMapper = itemDiscountMapper,
            item = item,
            isOldBRFPoc = isOldBRFPoc,
            quantity = quantity,
        )

        return ProductCellProps(
            agingGroupProps = agingGroupProps,
            nameLabel = productName,
            packageInfoProps = packageInfo,
            priceLabel = priceLabel,
            imageProps = ImageContent(item.imageUrl),
            topBadge = primary,
            bottomBadge = tertiary,
            labelButtonProps = LabelButtonProps(centerDrawable = ProductResources.defaultUnit),
            stockInfo = getStockProps(item, stockControlType, quantity),
            localSku = item.cartId.orEmpty(),
            data = item,
            itemNumber = position,
            discountCues = discountsCueProps,
            isLoading = false,
            palletQuantity = item.palletQuantity ?: -1,
            quantity = quantity
        )
    }

    suspend fun getShareProductProps(
        productPlatformId: String?
    ): ShareProductProps? {
        // Both a product id and the share-button flag are needed before the second flag is even
        // checked.
        if (productPlatformId == null || !browseFlags.isShareBtnEnabled()) return null

        return if (optimizelyFeatureFlag.isShareProductEnabled()) {
            ShareProductProps(
                deeplinkUrl = browseFlags.getNewProductsCategoryIdOrDeeplink() + "products?id=" + productPlatformId
            )
        } else {
            null
        }
    }


    fun getStockProps(
        item: Item,
        stockControlType: StockControlType,
        quantity: Int
    ): QuantityEditorState {
        // Cart, stock and total counts are all converted with the item's pallet size, so they
        // share one unit.
        return QuantityEditorState(
            quantity = unitToPallets.toPallets(quantity, item.palletQuantity),
            units = unitToPallets.toPallets(
                getStockInfoUseCase.getStockQuantity(
                    stockControlType,
                    item
                ), item.palletQuantity
            ),
            typeControl = getStockInfoUseCase.isStockTracked(stockControlType, item),

            canIncreaseOverride = false,
            maxUnitsPerOrder = getStockInfoUseCase.getMaxStock(stockControlType, item),
            priceConfigOption = getStockInfoUseCase.getStockLimit(stockControlType),
            originalQuantity = unitToPallets.toPallets(
                getStockInfoUseCase.getStockTotal(
                    stockControlType,
                    item
                ), item.palletQuantity
            ),
            maxQuantityThreshold = getStockInfoUseCase.getStockOptions(stockControlType, item),
            measureUnit = if ((item.palletQuantity ?: -1) > 0 && palletRepository.getState().value) ProductResources.palletUnit else ProductResources.defaultUnit
        )
    }

    /**
     * Joins package and container text, with the separator only when both are non-empty, and skips
     * null or empty parts, so with neither it returns "".
     */
    fun getPackageDescription(item: Item): String {
        val info = item.itemPackage?.fullPackageDescription
        val container = item.container?.fullContainerDescription
        var packageStringToReturn = ""

        if (info != null && info.isNotEmpty()) {
            packageStringToReturn += info
        }

        if (container != null && container.isNotEmpty()) {
            if (packageStringToReturn != "") {
                packageStringToReturn += context.getString(ProductResources.packageSeparator)
            }
            packageStringToReturn += container
        }

        return packageStringToReturn
    }


}
