/*
 * Wraps DealsActions.navigateUp as a plain callback, so screens can trigger up-navigation without
 * holding the receiver.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import unnamed.DealsActions

internal class NavigateUpAction(
    private val receiver: DealsActions
) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
