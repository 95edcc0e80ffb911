package com.dranero.android.deals.features.details.combodetails

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AddComboAction(
    private val fragment: ComboDetailsFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * Passes newQuantity to addCombo, reading the fragment's view model per call.
     */
    override fun invoke(newQuantity: Int) {
        fragment.viewModel.addCombo(newQuantity)
    }

}
