/*
 * A module-internal state reducer that replaces the whole list of checkout messages in the view
 * state with the given list, so an empty list clears them.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.CheckoutMessage

internal class MessagesUpdate(private val messages: List<CheckoutMessage>): (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState{
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(messages = messages)
    }
}
