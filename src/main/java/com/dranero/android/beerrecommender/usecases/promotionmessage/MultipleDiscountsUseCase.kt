/*
 * Returns a label with the given text only when the deals message is enabled, the discount is not
 * stepped and hasMultiplePromotions is exactly true; a null flag yields null.
 */
package com.dranero.android.beerrecommender.usecases.promotionmessage

import unnamed.LabelProps

class MultipleDiscountsUseCase {

    operator fun invoke(
        text: String,
        isSteppedDiscountType: Boolean,
        hasDiscountsWithDealsMsgEnabled: Boolean,
        hasMultiplePromotions: Boolean?,
    ): LabelProps? =
        if (
            hasDiscountsWithDealsMsgEnabled &&
            !isSteppedDiscountType &&
            hasMultiplePromotions == true
        )
            LabelProps(text) else null
}
