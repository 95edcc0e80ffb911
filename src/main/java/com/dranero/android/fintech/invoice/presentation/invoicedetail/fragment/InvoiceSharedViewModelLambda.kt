package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.a
import unnamed.InjectionParameters
import unnamed.InvoiceSharedViewModel
import unnamed.Qualifier2

/**
 * Same shape as InvoiceDetailsViewModelLambda, but it requests InvoiceSharedViewModel.
 */
class InvoiceSharedViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier2?,
    private val state: Function0<Bundle?>?,
    private val owner: Function0<Fragment>?,
    private val parameters: Function0<InjectionParameters>?
) : Function0<InvoiceSharedViewModel> {

    override fun invoke(): InvoiceSharedViewModel {
        // Nothing is requested until invoke runs, and each call passes the same stored arguments.
        return thisSharedViewModel.a(
            qualifier,
            state,
            owner,
            InvoiceSharedViewModel::class,
            parameters
        )
    }
}
