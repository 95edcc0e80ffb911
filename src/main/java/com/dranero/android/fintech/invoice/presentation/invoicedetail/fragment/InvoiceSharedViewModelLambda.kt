package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.emptyState
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel as InvoiceSharedViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Same shape as InvoiceDetailsViewModelLambda, but it requests InvoiceSharedViewModel.
 */
class InvoiceSharedViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<InvoiceSharedViewModel> {

    override fun invoke(): InvoiceSharedViewModel {
        // Nothing is requested until invoke runs, and each call passes the same stored arguments.
        // Kept in the owner's (the activity's) store, where its state is registered, as the list's screens keep it.
        return (owner().storeOwner as ComponentActivity).getStateViewModel(qualifier, state ?: emptyState(), InvoiceSharedViewModel::class, parameters)
    }
}
