/*
 * Asks the fragment's view model to remove the combo.
 */
package com.dranero.android.deals.features.details.combodetails

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RemoveComboAction(
    private val fragment: ComboDetailsFragment
) : Lambda<Unit>(1), Function1<Int, Unit> {
    /**
     * The old quantity is ignored; removeCombo takes no arguments.
     */
    override fun invoke(oldQuantity: Int) {
        fragment.viewModel.removeCombo()
    }
}
