/*
 * Reducer that copies the checkout view state with toolbarTitle set to the account name given at
 * construction, keeping the other fields.
 */
package com.dranero.android.checkout.viewmodel

internal class ToolbarViewDataState(
    private val accountName: String
) : (
    com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) -> com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState {

    override fun invoke(
        state: com.dranero.android.checkout.viewmodel.CheckoutContentHexaDsmViewModel.CheckoutViewState
    ) = state.copy(
        toolbarTitle = accountName
    )

}
