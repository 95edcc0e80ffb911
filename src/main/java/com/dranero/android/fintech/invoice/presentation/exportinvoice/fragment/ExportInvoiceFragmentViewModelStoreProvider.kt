package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

private class ExportInvoiceFragmentViewModelStoreProvider(private val fragment: Fragment) : () ->
        ViewModelStoreHolder {
    /**
     * Passes the same fragment for both arguments, which ties the holder to this fragment.
     */
    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder.from(fragment, fragment)
    }
}
