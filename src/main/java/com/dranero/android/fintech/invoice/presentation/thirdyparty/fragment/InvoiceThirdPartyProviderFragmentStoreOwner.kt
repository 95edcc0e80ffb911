/*
 * Supplies a Koin ViewModelOwner in which the same fragment acts as both the view-model store
 * owner and the saved-state registry owner.
 */
package com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class InvoiceThirdPartyProviderFragmentStoreOwner(
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
