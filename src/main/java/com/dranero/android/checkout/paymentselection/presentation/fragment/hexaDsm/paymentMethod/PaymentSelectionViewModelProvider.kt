/*
 * Supplies the fragment's PaymentSelectionComposeViewModel through Koin's state view model lookup,
 * forwarding the qualifier, saved-state bundle source, owner source and parameter factory that it
 * was built with.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.checkout.paymentselection.presentation.viewModel.compose.PaymentSelectionComposeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PaymentSelectionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PaymentSelectionComposeViewModel> {
    override fun invoke(): PaymentSelectionComposeViewModel {
        // Without a state lambda, emptyState() is substituted so the lookup still gets a bundle
        // source; the owner decides which store holds the view model, so calls with the same owner
        // get the stored instance.
        return fragment.getStateViewModel(qualifier, PaymentSelectionComposeViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
