package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class GatewayViewModelStoreProvider constructor(
    private val owner: Fragment
) : () -> ViewModelStore {
    /**
     * The fragment fills both arguments, so the view model is scoped to this fragment.
     */
    override fun invoke(): ViewModelStore {
        return ViewModelStore.a(owner, owner)
    }
}
