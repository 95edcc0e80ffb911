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
import unnamed.ComponentProps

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
        return if (isDTaaS) {
            null
        } else {
            hasMultipleItems(multipleConditionItems, useCase, recommenderCellString, item)
        }
    }

    /**
     * Reached only for non-DTaaS items and always returns props. A missing promotion arrives as
     * false and takes the multiple-discounts branch.
     */
    private fun hasMultipleItems(
        multipleConditionItems: Boolean,
        useCase: ASUseCaseEnum,
        recommenderCellString: RecommenderCellStrings,
        item: ASItemModel
    ): ComponentProps {
        // The showMoreMessage string is passed as a lambda, so it is read only if
        // showOffersUseCase calls it.
        return if (multipleConditionItems) {
            showOffersUseCase(useCase) {
                recommenderCellString.showMoreMessage
            }
        } else {
            // hasMultiplePromotions is null when the item has no promotion and is passed on as
            // null.
            multipleDiscountsUseCase(
                dealsMessageUniqueDiscount = recommenderCellString.dealsMessageUniqueDiscount,
                isSteppedDiscountType = item.isSteppedDiscountType(),
                hasDiscountWithDealsMessageEnabled = item.hasDiscountsWithDealsMsgEnabled(),
                hasMultiplePromotions = item.getItemPromotion?.hasMultiplePromotions
            )
        }
    }

    /**
     * Builds every cell prop from one item. Each sub-use-case runs on every call, except
     * outOfStockUseCase, which is skipped for DTaaS items.
     */
    operator fun invoke(
        item: ASItemModel,
        cardLocation: CardLocation,
        useCase: ASUseCaseEnum,
        isDTaaS: Boolean,
        recommenderCellString: RecommenderCellStrings
    ): HEXARecommenderProps {
        // The max text is shown only outside DTaaS, the opposite of showOutOfVolumeText.
        val showMaxText = !isDTaaS
        // hasOOSReplacement is null when itemInfo is missing, and the use case decides what that
        // means.
        val showOutOfStockLink = showOutOfStockLinkUseCase(useCase = useCase, hasOOSReplacement = item.itemInfo?.hasOOSReplacement)

        // isDTaaS drives several flags at once. It turns on the out-of-volume text, the
        // out-of-volume inputs of the promotion message and SKU limit, and the price component. It
        // turns off the max text, the multiple-discount props and the out-of-stock label. Epoch
        // dates show only for quick-order-group use cases outside DTaaS.
        return HEXARecommenderProps(
            item = item,
            cardLocation = cardLocation,
            showOutOfStockLink = showOutOfStockLink,
            showMaxText = showMaxText,
            showOutOfVolumeText = isDTaaS,
            discountCues = discountCuesUseCase(
                ranges = item.getItemPromotion?.ranges,
                couponQuantity = item.currentQuantity,
                showMoreMessage = { recommenderCellString.showMoreMessage },
                showLessMessage = { recommenderCellString.showLessMessage }
            ),
            multipleDiscounts = handleIsDTaaS(
                isDTaaS = isDTaaS,
                multipleConditionItems = item.getItemPromotion?.hasMultipleConditionItems ?: false,
                useCase = useCase,
                recommenderCellString = recommenderCellString,
                item = item
            ),
            promotionMessage = promotionMessageUseCase(
                isSteppedDiscountType = item.isSteppedDiscountType(),
                hasDiscountWithDealsMessageEnabled = item.hasDiscountsWithDealsMsgEnabled(),
                isItemOutOfVolume = isDTaaS,
                hasMultiplePromotions = item.getItemPromotion?.hasMultiplePromotions,
                promotionName = item.getItemPromotion?.title
            ),
            priceComponent = priceUseCase(
                asItemModel = item,
                showPriceComponent = isDTaaS
            ),
            costComponentProps = priceComponentUseCase(item = item),

            skuLimit = skuLimitUseCase(
                couponQuantity = item.currentQuantity,
                itemEnforcementLimit = item.getItemEnforcement?.limit,
                isItemOutOfVolume = isDTaaS,
                showDropdownComponent = item.showDropdownComponent(),
                hasDifferentPurchasableQuantity = item.showOutOfStockAdjustingMessage(),
                skuAdjustingMessage = recommenderCellString.getSkuAdjustingMessage(
                    purchasableQuantity = item.getPurchasableQuantity()
                ),
                oosAdjustingMessage = recommenderCellString.getOOSAdjustingMessage(
                    quantity = item.getQuantityAvailable()
                )
            ),
            soldByProps = soldByUseCase(
                useCase = useCase,
                vendorName = item.getVendorName
            ),
            outOfStockLabelProps = if (isDTaaS) {
                // DTaaS items never get an out-of-stock label, so outOfStockUseCase is not called
                // for them.
                null
            } else {
                // A missing inventory gives null counts and a false messaging flag, since null
                // never equals MESSAGING.
                outOfStockUseCase(
                    inventoryCount = item.getItemInventory?.inventoryCount,
                    limitCount = item.getItemEnforcement?.limit,
                    isOOSInMessagingModel = item.getItemInventory?.solutionType == ASInventorySolutionTypeEnum.MESSAGING
                )
            },
            advancedDatesProps = advancedDatesUseCase(
                chip = item.agingGroup?.name,
                expirationDate = item.getItemInventory?.expirationDate,
                expirationDays = item.getItemInventory?.daysToExpire,
                shouldDisplayEpochDate = useCase in ASUseCaseEnum.QUICK_ORDER_GROUP && !isDTaaS
            ),
            offerMessage = getOfferMessageUseCase(item.messages)
        )
    }
}
