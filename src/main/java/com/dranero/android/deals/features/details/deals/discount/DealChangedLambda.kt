/*
 * A two-argument callback that passes only the model Int to the fragment's viewModel.onDealChanged
 * and ignores adapterPosition.
 */
package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function2

internal class DealChangedLambda(
    private val fragment: DiscountDetailsFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(model: Int, adapterPosition: Int) {
        fragment.viewModel.onDealChanged(model)
    }
}
