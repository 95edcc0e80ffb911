/*
 * Ignores the Int it receives and calls removeDeal on the held DiscountDetailsViewModel.
 */
package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function1

internal class RemoveDealLambda(
    private val model: DiscountDetailsViewModel
) : Function1<Int, Unit> {
    override fun invoke(model: Int) {
        this.model.removeDeal()
    }
}
