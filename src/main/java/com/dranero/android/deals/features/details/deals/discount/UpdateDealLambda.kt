/*
 * Passes the model Int to the fragment's viewModel.updateDeal. adapterPosition is accepted to fit
 * the two-argument signature but is not used.
 */
package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function2

internal class UpdateDealLambda(
    private val fragment: DiscountDetailsFragment
) : Function2<Int, Int, Unit> {
    override fun invoke(model: Int, adapterPosition: Int) {
        fragment.viewModel.updateDeal(model)
    }
}
