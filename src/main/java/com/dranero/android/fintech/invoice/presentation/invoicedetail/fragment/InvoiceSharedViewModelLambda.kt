package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import unnamed.InvoiceSharedViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Same shape as InvoiceDetailsViewModelLambda, but it requests InvoiceSharedViewModel.
 */
class InvoiceSharedViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle?>?,
    private val owner: Function0<Fragment>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<InvoiceSharedViewModel> {

    override fun invoke(): InvoiceSharedViewModel {
        // Nothing is requested until invoke runs, and each call passes the same stored arguments.
        return thisSharedViewModel.getStateViewModel(qualifier, InvoiceSharedViewModel::class, state, owner, parameters)
    }
}
