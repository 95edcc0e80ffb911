/*
 * Turns a list of free-good deals into product cell props for a deals tab, choosing for each deal
 * between a short summary cell and a full cell with price, quantity and stock details. map routes
 * each deal by its hasMultipleItems flag. The full-cell path reads the store flag from the user
 * repository. It looks up the selected and cart quantities by the first item's id, then passes
 * these through the price, quantifier, volume, sold-by, suggested-price and out-of-stock helpers.
 * Deals without a first item are dropped from the result.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByVariant
import com.dranero.android.beesdsm.components.hexadsm.icon.Parameters as IconParameters
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.beesdsm.components.hexadsm.icon.Size
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.firstOrNull
import unnamed.AddQuantifierMapper
import com.dranero.android.sdk.commons.extensions.formatCurrency
import unnamed.HasOutOfStockMessage
import unnamed.ImageDefaults
import unnamed.ImageProps
import unnamed.LabelProps
import unnamed.VolumeProps
import unnamed.quantityLimit
import unnamed.toDealsItem
import unnamed.toPromotionPriceStep
import unnamed.InfoCardProps
import unnamed.ComponentProps
import unnamed.SuggestedPricePropsMapper
import unnamed.QuantityLimit
import unnamed.SoldByBadgeUseCase
import unnamed.TabPropsMapper
import unnamed.VolumeInfo
import unnamed.getIntOrZero
import com.dranero.android.deals.R

/**
 * The eight injected collaborators trip the long parameter list check, so it is suppressed here.
 */
@Suppress("LongParameterList")
public class FreeGoodTabPropsMapper(
    private val configUseCase: ConfigUseCase,
    private val userRepository: UserRepository,
    private val priceUseCase: PriceUseCase,
    private val soldByUseCase: SoldByBadgeUseCase,
    private val hasOutOfStockMessageUseCase: HasOutOfStockMessage,
    private val volumeInfo: VolumeInfo,
    private val quantifierPropsMapper: AddQuantifierMapper,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper,
) : TabPropsMapper {

    /**
     * Output keeps the order of dealsList. page and pageItemCount are copied unchanged into every
     * cell.
     */
    override suspend fun map(
        dealsList: List<Deals>,
        selectedQuantities: Map<String, Int>,
        cartQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int,
        discountPill: Boolean
    ): List<ProductCellProps<Deals>> {
        // mapNotNull drops deals for which mapSingleConditionItem returns null, so the result can
        // be shorter than dealsList.
        return dealsList.mapNotNull { deals ->
            if (deals.hasMultipleItems) {
                // Deals flagged with multiple items get a cell with an image, a title and a fixed
                // pill text, but no price, quantifier or stock label.
                mapSimpleItem(deals, page, pageItemCount)
            } else {
                mapSingleConditionItem(
                    deals = deals,
                    selectedQuantity = selectedQuantities,
                    cartQuantity = cartQuantities,
                    page = page,
                    pageItemCount = pageItemCount
                )
            }
        }
    }

    /**
     * Gives null unless isByAmountPromotion is true. The card is still built first, so the locale
     * currency formatting runs in every case. A missing minimumAmount is formatted as 0.0.
     */
    private fun createTagProps(minimumAmount: Double?, isByAmountPromotion: Boolean) = InfoCardProps(
            iconParameters = IconParameters(
                size = Size.XLARGE,
                name = Name.TAG_SPLASH,
            ),
            text = LabelProps(
                textRes = R.string.tag_splash_gift_description,
                formatArgs = listOf(configUseCase.getLocale().formatCurrency(minimumAmount ?: 0.0))
            )
        ).takeIf { isByAmountPromotion }

    /**
     * A null result means the cell shows no out-of-stock label. Otherwise the use case's message
     * value is passed on as the isMessaging flag.
     */
    private fun mapOutOfStockProps(itemQuantityAvailable: QuantityLimit): OutOfStockProps? {
        val outOfStockInfo = hasOutOfStockMessageUseCase(itemQuantityAvailable)
        return OutOfStockProps(isMessaging = outOfStockInfo.message).takeIf { outOfStockInfo.hasMessage }
    }

    private fun mapSimpleItem(
        deals: Deals,
        page: Int,
        pageItemCount: Int
    ): ProductCellProps<Deals> {
        return ProductCellProps(
            item = deals,
            image = ImageProps(imageUrl = deals.image),
            title = ComponentProps(value = deals.title),
            discountPill = ComponentProps(text = R.string.deal_card_adenda_text),
            id = deals.generalId,
            page = page,
            pageItemCount = pageItemCount,
            soldByProps = deals.vendor?.let {
                // The sold-by badge appears only when the deal has a vendor, using its display
                // name and thumbnail.
                soldByUseCase.getSoldByProps(variant = SoldByVariant.ICON, name = it.displayName, iconUrl = it.thumbnailUrl)
            }
        )
    }

    /**
     * Suspends because it reads the store flag from a flow. Both quantity maps must be keyed by
     * the first item's id, since that is the only key looked up.
     */
    private suspend fun mapSingleConditionItem(
        deals: Deals,
        selectedQuantity: Map<String, Int>,
        cartQuantity: Map<String, Int>,
        page: Int,
        pageItemCount: Int
    ): ProductCellProps<Deals>? {
        // A deal with no first item cannot be priced or counted, so it is skipped rather than
        // shown half-filled.
        val firstItem = deals.firstItem ?: return null
        // Only the first emission is read. If the flow completes without one, the user is treated
        // as outside ABI stores, so the per-unit price option is added.
        val isAbiStore = userRepository.isAbiStore().firstOrNull() ?: false

        // Price per unit of measure is only shown outside ABI stores
        val priceOptions = mutableListOf<PriceOptions>(
            PriceOptions.DiscountRangesOption
        ).apply {
            if (!isAbiStore) {
                add(PriceOptions.PricePerUOM)
            }
        }

        val priceSteps = deals.pricesForUniqueId.map { it.toPromotionPriceStep() }
        // This one selected quantity picks the price tier below and feeds the quantity limit.
        val quantity = selectedQuantity.getIntOrZero(firstItem.id())
        // The same limit caps the quantifier through maxQuantity and decides the out-of-stock
        // label at the end.
        val itemQuantityLimit = firstItem.quantityLimit(quantity)
        val priceItemMinOffer = VolumeProps(
            volumeFormatted = volumeInfo.formatLabel(firstItem.toDealsItem()),
            returnable = firstItem.returnable ?: false
        )

        // Every price tier of the deal is passed in, and the selected quantity decides which one
        // applies.
        val priceDisplayData = priceUseCase.calculatePrice(
            prices = priceSteps,
            quantity = quantity,
            options = priceOptions,
        )

        val addQuantifierProps = quantifierPropsMapper.createPropsWithDeals(
            cartQuantity = cartQuantity.getIntOrZero(firstItem.id()),
            selectedQuantity = quantity,
            maxQuantity = itemQuantityLimit.maxQuantity,
            deals = deals
        )

        // The suggested price is built from the first price tier only, together with the item's
        // package unit of measurement.
        return ProductCellProps(
            item = deals,
            image = ImageProps(imageUrl = deals.image),
            title = ComponentProps(value = firstItem.name),
            volumeInfo = priceItemMinOffer,
            priceInfo = priceDisplayData,
            promotionTitle = ComponentProps(value = deals.title).takeIf {
                // hasMinimumAmount is also passed to createTagProps as isByAmountPromotion. So a
                // deal with a minimum amount gets the gift tag card and no promotion title, while
                // a deal without one gets the title and no card.
                !deals.hasMinimumAmount
            },
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps),
            id = firstItem.id(),
            page = page,
            pageItemCount = pageItemCount,
            soldByProps = deals.vendor?.let {
                soldByUseCase.getSoldByProps(variant = SoldByVariant.ICON, name = it.displayName, iconUrl = it.thumbnailUrl)
            },
            suggestedPriceProps = suggestedPricePropsMapper.createPromotionPrice(
                promotionPriceStep = deals.pricesForUniqueId.firstOrNull(),
                currentUnitOfMeasurement = firstItem.packageUnitOfMeasurement),

            infoCardProps = createTagProps(deals.minimumAmount, deals.hasMinimumAmount),

            outOfStockLabel = mapOutOfStockProps(itemQuantityLimit)
        )
    }
}
