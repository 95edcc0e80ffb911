/*
 * Builds the InvoiceViewModel for a fragment through Koin's state-aware view-model lookup, with
 * the owner function choosing where the instance is stored.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.emptyState

class SharedPayInvoiceViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * A null state becomes emptyState(), so the lookup always gets a Bundle supplier. The
     * ViewModelStore from owner decides which scope keeps and reuses the instance. The result is
     * typed as plain ViewModel, so callers cast it.
     */
    override fun invoke(): ViewModel =
        thisSharedViewModel.getStateViewModel(qualifier, InvoiceViewModel::class, state ?: emptyState(), owner, parameters)
}
