/*
 * Builds InvoiceThirdPartyAlertViewModel on demand through Koin's getStateViewModel, giving a
 * fragment a deferred view-model factory. Every call asks Koin again. The qualifier and the
 * parameter supplier pass through unchanged, and the owner supplier chooses the store that holds
 * the created instance.
 */
package com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.thirdyparty.viewmodel.InvoiceThirdPartyAlertViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class InvoiceThirdPartyProviderFragmentAlertViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // When no state supplier is given, Koin's emptyState() is used instead, so null is
        // accepted.
        return fragment.getStateViewModel(qualifier, InvoiceThirdPartyAlertViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
