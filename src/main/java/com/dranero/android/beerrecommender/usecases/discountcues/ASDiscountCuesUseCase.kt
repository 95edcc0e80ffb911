/*
 * Picks a discount cue label for a quantity from promotion ranges, using only the first range's
 * initial quantity and the last range's final quantity; null or empty ranges give null.
 */
package com.dranero.android.beerrecommender.usecases.discountcues

import com.dranero.android.beerrecommender.data.model.ASRangeModel
import unnamed.LabelProps

class ASDiscountCuesUseCase {

    operator fun invoke(
        promotionRanges: List<ASRangeModel>? = null,
        quantity: Int,
        onDiscountUpToInitialQuantityLabel: (Int) -> String,
        onDiscountUpToFinalQuantityLabel: (Int) -> String
    ): LabelProps? {
        return promotionRanges?.takeIf { it.isNotEmpty() }?.let {
            val singleRange = it.first()
            val initialQuantity = singleRange.initialQuantity
            val finalQuantity = it.last().finalQuantity
            // Example with ranges 5..9 and 10..20: quantity 3 gives the initial label with 5,
            // quantity 25 gives the final label with 20, and 12 or 0 gives null.
            when {
                initialQuantity.isValidMinQuantity(quantity) -> {
                    LabelProps(text = onDiscountUpToInitialQuantityLabel(initialQuantity))
                }
                finalQuantity.isValidMaxQuantity(quantity) -> {
                    LabelProps(text = onDiscountUpToFinalQuantityLabel(finalQuantity))
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * Zero or negative quantities never qualify.
     */
    private fun Int?.isValidMinQuantity(stockQuantity: Int) =
        (this != null && stockQuantity < this) && stockQuantity > 0

    private fun Int?.isValidMaxQuantity(stockQuantity: Int) =
        this != null && stockQuantity > this && this >= 1
}
