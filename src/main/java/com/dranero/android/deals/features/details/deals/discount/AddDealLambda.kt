/*
 * Adapts a one-argument callback so each Int it receives goes to the fragment's viewModel.addDeal.
 */
package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function1

internal class AddDealLambda(
    private val fragment: DiscountDetailsFragment
) : Function1<Int, Unit> {
    override fun invoke(model: Int) {
        fragment.viewModel.addDeal(model)
    }
}
