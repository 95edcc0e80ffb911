/*
 * Supplies a Koin ViewModelOwner that uses the same fragment as both its view model store owner
 * and its saved state registry owner.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ExportInvoiceFragmentViewModelStoreProvider(private val fragment: Fragment) : () ->
        ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
