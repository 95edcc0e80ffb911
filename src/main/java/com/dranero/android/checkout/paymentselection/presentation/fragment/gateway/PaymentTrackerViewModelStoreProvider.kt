package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import androidx.fragment.app.Fragment
import unnamed.cbd

class PaymentTrackerViewModelStoreProvider constructor(
    private val owner: Fragment
) : () -> cbd {
    /**
     * The fragment fills both arguments, so the view model is scoped to this fragment.
     */
    override fun invoke(): cbd {
        return cbd.a(owner, owner)
    }
}
