/*
 * Turns DealsActions into a plain callback that asks the receiver to navigate up.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import unnamed.DealsActions

internal class ComboDetailsHostNavigateUp(private val receiver: DealsActions) : Function0<Unit> {
    override fun invoke() {
        receiver.navigateUp()
    }
}
