package com.dranero.android.deals.features.details.combodetails

import com.dranero.android.deals.segment.model.EditMethod

internal class PlusQuantityAction(
    private val fragment: ComboDetailsFragment
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), kotlin.jvm.functions.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    /**
     * The arguments are swapped: changeQuantity gets p2 first, then p1, with Plus.
     */
    override fun invoke(p1: kotlin.Int, p2: kotlin.Int) {
        fragment.viewModel.changeQuantity(p2, p1, EditMethod.Plus)
    }
}
