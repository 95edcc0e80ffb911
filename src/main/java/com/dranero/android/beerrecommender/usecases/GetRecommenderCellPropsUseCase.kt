/*
 * Builds the display props for one recommender cell from an item model by passing pieces of the
 * item and the cell strings to the injected use cases, then packing their results into a single
 * HEXARecommenderProps. The isDTaaS flag runs through the whole build. It turns off the quantifier
 * controls, empties the show-more and out-of-stock slots, hides the advanced-date component, and
 * is passed on to the promotion, price and SKU-limit use cases. Only invoke is public, and no
 * state is kept between calls.
 */
package com.dranero.android.beerrecommender.usecases

import com.dranero.android.beerrecommender.data.enums.ASInventorySolutionTypeEnum
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.extensions.getPurchasableQuantity
import com.dranero.android.beerrecommender.extensions.getQuantityAvailable
import com.dranero.android.beerrecommender.extensions.hasDiscountsWithDealsMsgEnabled
import com.dranero.android.beerrecommender.extensions.isSteppedDiscountType
import com.dranero.android.beerrecommender.extensions.showDropdownComponent
import com.dranero.android.beerrecommender.extensions.showOutOfStockAdjustingMessage
import com.dranero.android.beerrecommender.model.RecommenderCellStrings
import com.dranero.android.beerrecommender.ui.common.HEXARecommenderProps
import com.dranero.android.beerrecommender.usecases.discountcues.ASDiscountCuesUseCase
import com.dranero.android.beerrecommender.usecases.fifo.AdvancedDatesUseCase
import com.dranero.android.beerrecommender.usecases.oos.SkuLimitUseCase
import com.dranero.android.beerrecommender.usecases.outofstock.OutOfStockUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.MultipleDiscountsUseCase
import com.dranero.android.beerrecommender.usecases.promotionmessage.PromotionMessageUseCase
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import com.dranero.android.beerrecommender.usecases.soldby.SoldByUseCase
import unnamed.LabelProps as ComponentProps

/**
 * Holds only its constructor-injected use cases and nothing mutable, so each invoke result depends
 * only on its arguments and on what those use cases return.
 */
class GetRecommenderCellPropsUseCase(
    private val discountCuesUseCase: ASDiscountCuesUseCase,
    private val multipleDiscountsUseCase: MultipleDiscountsUseCase,
    private val priceUseCase: PriceUseCase,
    private val priceComponentUseCase: PriceComponentUseCase,
    private val skuLimitUseCase: SkuLimitUseCase,
    private val soldByUseCase: SoldByUseCase,
    private val outOfStockUseCase: OutOfStockUseCase,
    private val advancedDatesUseCase: AdvancedDatesUseCase,
    private val promotionMessageUseCase: PromotionMessageUseCase,
    private val getOfferMessageUseCase: GetOfferMessageUseCase,
    private val showOutOfStockLinkUseCase: ShowOutOfStockLinkUseCase,
    private val showOffersUseCase: ShowOffersUseCase
) {

    // DTaaS items show no multiple-discount message
    private fun handleIsDTaaS(
        isDTaaS: Boolean,
        multipleConditionItems: Boolean,
        useCase: ASUseCaseEnum,
        recommenderCellString: RecommenderCellStrings,
        item: ASItemModel
    ): ComponentProps? {
        // The DTaaS check comes first so that neither showOffersUseCase nor
        // multipleDiscountsUseCase is called for such items, and the whole show-more slot ends up
        // null.
        return if (isDTaaS) {
            null
        } else {
            hasMultipleItems(multipleConditionItems, useCase, recommenderCellString, item)
        }
    }

    /**
     * Reached only for non-DTaaS items; the props are null when the chosen use case shows nothing.
     * A missing promotion arrives as false and takes the multiple-discounts branch.
     */
    private fun hasMultipleItems(
        multipleConditionItems: Boolean,
        useCase: ASUseCaseEnum,
        recommenderCellString: RecommenderCellStrings,
        item: ASItemModel
    ): ComponentProps? {
        // Multiple condition items win over multiple promotions. An item whose promotion has both
        // flags true gets the show-offers props, not the multiple-discounts ones.
        return if (multipleConditionItems) {
            // The show-more text is handed over as a lambda, so the strings object is read only if
            // showOffersUseCase calls it for this use case.
            showOffersUseCase(useCase) {
                recommenderCellString.showMoreMessage
            }
        } else {
            // hasMultiplePromotions stays nullable here. An item with no promotion sends null, and
            // multipleDiscountsUseCase decides what that means.
            multipleDiscountsUseCase(
                text = recommenderCellString.dealsMessageUniqueDiscount,
                isSteppedDiscountType = item.isSteppedDiscountType(),
                hasDiscountsWithDealsMsgEnabled = item.hasDiscountsWithDealsMsgEnabled(),
                hasMultiplePromotions = item.getItemPromotion?.hasMultiplePromotions
            )
        }
    }

    /**
     * Every optional part of the item is read through safe calls. An item with no promotion,
     * enforcement, inventory or item info passes nulls to the use cases instead of failing here.
     */
    operator fun invoke(
        item: ASItemModel,
        cardLocation: CardLocation,
        useCase: ASUseCaseEnum,
        isDTaaS: Boolean,
        recommenderCellString: RecommenderCellStrings
    ): HEXARecommenderProps {
        // For non-DTaaS items this is true, and it feeds showAddQuantifierControls. For DTaaS
        // items those controls are turned off.
        val showMaxText = !isDTaaS
        // hasOOSReplacement is null when itemInfo is missing, and showOutOfStockLinkUseCase gets
        // that null as is.
        val showOutOfStockLink = showOutOfStockLinkUseCase(useCase = useCase, hasOOSReplacement = item.itemInfo?.hasOOSReplacement)

        // The discount-cue labels go in as function references, so they are formatted only when
        // that use case asks. Both SKU-limit messages, on the other hand, are built on every call
        // from the purchasable and available quantities. advancedDateProps shows only when the use
        // case is in QUICK_ORDER_GROUP and the item is not DTaaS.
        return HEXARecommenderProps(
            item = item,
            cardLocation = cardLocation,
            showOutOfStockReplacementLink = showOutOfStockLink,
            showAddQuantifierControls = showMaxText,
            isDTaaS = isDTaaS,
            discountCuesProps = discountCuesUseCase(
                promotionRanges = item.getItemPromotion?.ranges,
                quantity = item.currentQuantity,
                onDiscountUpToInitialQuantityLabel = recommenderCellString::getDiscountCuesUntilInitialQuantity,
                onDiscountUpToFinalQuantityLabel = recommenderCellString::getDiscountCuesAfterFinalQuantity
            ),
            showMoreProps = handleIsDTaaS(
                isDTaaS = isDTaaS,
                multipleConditionItems = item.getItemPromotion?.hasMultipleConditionItems ?: false,
                useCase = useCase,
                recommenderCellString = recommenderCellString,
                item = item
            ),
            promotionMessageProps = promotionMessageUseCase(
                isSteppedDiscountType = item.isSteppedDiscountType(),
                hasDiscountsWithDealsMsgEnabled = item.hasDiscountsWithDealsMsgEnabled(),
                isDTaaS = isDTaaS,
                hasMultiplePromotions = item.getItemPromotion?.hasMultiplePromotions,
                promotionTitle = item.getItemPromotion?.title
            ),
            priceProps = priceUseCase(
                recommendationItem = item,
                isDTaaS = isDTaaS
            ),
            priceComponentProps = priceComponentUseCase(recommendationItem = item),

            skuLimitProps = skuLimitUseCase(
                currentQuantity = item.currentQuantity,
                enforcementLimit = item.getItemEnforcement?.limit,
                isDTaaS = isDTaaS,
                showDropdownComponent = item.showDropdownComponent(),
                showOutOfStockAdjustingMessage = item.showOutOfStockAdjustingMessage(),
                skuAdjustingMessage = recommenderCellString.getSkuAdjustingMessage(
                    quantity = item.getPurchasableQuantity()
                ),
                oosAdjustingMessage = recommenderCellString.getOOSAdjustingMessage(
                    quantity = item.getQuantityAvailable()
                )
            ),
            soldByProps = soldByUseCase(
                useCase = useCase,
                vendorName = item.getVendorName
            ),
            outOfStockProps = if (isDTaaS) {
                // DTaaS items get no out-of-stock props, whatever their inventory count or
                // enforcement limit.
                null
            } else {
                // When inventory is missing, solutionType is null, which is not equal to
                // MESSAGING, so isOOSInMessagingModel is false while inventoryCount is null.
                outOfStockUseCase(
                    inventoryCount = item.getItemInventory?.inventoryCount,
                    limitCount = item.getItemEnforcement?.limit,
                    isOOSInMessagingModel = item.getItemInventory?.solutionType == ASInventorySolutionTypeEnum.MESSAGING
                )
            },
            advancedDateProps = advancedDatesUseCase(
                color = item.agingGroup?.name,
                expirationDate = item.getItemInventory?.expirationDate,
                daysLeft = item.getItemInventory?.daysToExpire,
                showComponent = useCase in ASUseCaseEnum.QUICK_ORDER_GROUP && !isDTaaS
            ),
            offerMessageProps = getOfferMessageUseCase(item.messages)
        )
    }
}
