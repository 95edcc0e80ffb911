/*
 * Returns a label with the promotion title when the deals message is enabled, the discount is not
 * stepped, isDTaaS is false and hasMultiplePromotions is false or null. With the same flags, at
 * most one of this and MultipleDiscountsUseCase returns a label.
 */
package com.dranero.android.beerrecommender.usecases.promotionmessage

import unnamed.LabelProps

class PromotionMessageUseCase {

    operator fun invoke(
        isSteppedDiscountType: Boolean,
        hasDiscountsWithDealsMsgEnabled: Boolean,
        isDTaaS: Boolean,
        hasMultiplePromotions: Boolean?,
        promotionTitle: String?,
    ): LabelProps? {
        return if (
            hasDiscountsWithDealsMsgEnabled &&
            !isSteppedDiscountType &&
            (hasMultiplePromotions == null || hasMultiplePromotions != true) &&
            !isDTaaS
        )
            // The label may carry a null title, since promotionTitle is passed through unchecked.
            LabelProps(promotionTitle) else null
    }
}
