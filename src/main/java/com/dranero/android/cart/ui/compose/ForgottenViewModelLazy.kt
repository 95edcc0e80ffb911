/*
 * Obtains the fragment's ForgottenItemsViewModel from Koin's state-aware lookup, forwarding the
 * qualifier, owner and parameters. Calling it performs the lookup, so it can back a lazy delegate.
 */
package com.dranero.android.cart.ui.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel

import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ForgottenViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Unlike the cart and overview variants, this state may be null. In that case emptyState() is
     * substituted, so the view model starts from an empty bundle.
     */
    override fun invoke(): ViewModel =
        fragment.getStateViewModel(qualifier, ForgottenItemsViewModel::class, state ?: emptyState(), owner, parameters)
}
