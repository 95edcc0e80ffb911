/*
 * Defers getting the InvoiceDetailsViewModel until invoke runs, then asks Koin through the
 * fragment for a state-backed view model, using the stored qualifier, state supplier, owner
 * supplier and parameters.
 */
package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.qualifier.Qualifier

class InvoiceDetailsViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<InvoiceDetailsViewModel> {

    override fun invoke(): InvoiceDetailsViewModel {
        // A null state supplier is replaced by emptyState(). The owner supplier is passed through
        // as it is, so the owner's store decides where the view model lives.
        return thisSharedViewModel.getStateViewModel(qualifier, InvoiceDetailsViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
