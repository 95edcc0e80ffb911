/*
 * Forwards both the model Int and adapterPosition to viewModel.onQuantityAdjusted, unlike the
 * fragment-based callbacks, which drop the position.
 */
package com.dranero.android.deals.features.details.deals.discount

internal class QuantityAdjustedFunction(private val viewModel: DiscountDetailsViewModel):
    kotlin.jvm.functions.Function2<Int, Int, Unit> {
    override fun invoke(model: Int, adapterPosition: Int) {
        viewModel.onQuantityAdjusted(model, adapterPosition)
    }
}
