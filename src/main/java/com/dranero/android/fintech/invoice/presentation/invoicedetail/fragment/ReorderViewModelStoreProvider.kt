/*
 * Gives Koin the fragment as view model owner.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ReorderViewModelStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {
    /**
     * The fragment is both store and saved-state owner.
     */
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment, fragment)
}
