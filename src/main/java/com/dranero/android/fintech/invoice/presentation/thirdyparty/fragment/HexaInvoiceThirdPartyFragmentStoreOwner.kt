package com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

class HexaInvoiceThirdPartyFragmentStoreOwner(
    private val fragment: Fragment,
) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder {
        // The fragment fills both arguments, and each call builds a new holder.
        return ViewModelStoreHolder.create(fragment, fragment)
    }
}
