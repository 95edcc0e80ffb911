/*
 * Passes a new combo quantity to the fragment's view model.
 */
package com.dranero.android.deals.features.details.combodetails

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

internal class UpdateComboAction(
    private val fragment: ComboDetailsFragment
) : Lambda<Unit>(2), Function2<Int, Int, Unit> {
    /**
     * Only the new quantity is used; the old one is dropped.
     */
    override fun invoke(newQuantity: Int, oldQuantity: Int) {
        fragment.viewModel.updateCombo(newQuantity)
    }

}
