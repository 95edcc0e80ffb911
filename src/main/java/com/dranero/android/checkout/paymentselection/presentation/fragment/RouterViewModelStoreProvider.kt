package com.dranero.android.checkout.paymentselection.presentation.fragment

import androidx.fragment.app.Fragment
import unnamed.cbd

class RouterViewModelStoreProvider constructor(
    private val owner: Fragment
) : () -> cbd {
    /**
     * The fragment fills both arguments, so the view model is scoped to this fragment.
     */
    override fun invoke(): cbd {
        return cbd.a(owner, owner)
    }
}
