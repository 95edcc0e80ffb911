/*
 * Forwards the model Int to the fragment's viewModel.onDealChanged, as DealChangedLambda does, and
 * leaves adapterPosition unused.
 */
package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function2

internal class DealDecreasedLambda(
    private val fragment: DiscountDetailsFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(model: Int, adapterPosition: Int) {
        fragment.viewModel.onDealChanged(model)
    }
}
