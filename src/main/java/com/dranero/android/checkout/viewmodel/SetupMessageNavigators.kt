/*
 * Produces the view effect that navigates to the account destination named by the enum captured at
 * construction, building a new effect on each call.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.utilities.AccountNavigateEnum

internal class SetupMessageNavigators(private val navigateEnum: AccountNavigateEnum)
    : Function0<CheckoutContentHexaDsmViewModel.ViewEffect> {
    override fun invoke(): CheckoutContentHexaDsmViewModel.ViewEffect {
        return CheckoutContentHexaDsmViewModel.ViewEffect.NavigateToAccount(navigateEnum)
    }
}
