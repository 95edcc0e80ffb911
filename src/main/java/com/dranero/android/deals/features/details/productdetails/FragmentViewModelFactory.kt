/*
 * Creates DealsMessagingViewModel through Koin's state view model lookup for a fragment. It holds
 * the qualifier, saved-state supplier, owner supplier and parameters until invoke is called.
 */
package com.dranero.android.deals.features.details.productdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> ViewModel {
    override fun invoke(): ViewModel {
        // A null state supplier falls back to Koin's emptyState(), so the lookup always receives a
        // Bundle source.
        return fragment.getStateViewModel(qualifier, DealsMessagingViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
