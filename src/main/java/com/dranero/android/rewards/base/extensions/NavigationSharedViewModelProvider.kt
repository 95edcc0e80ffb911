/*
 * Function object that resolves a ViewModel through Koin's getStateViewModel for the given
 * fragment, putting off the lookup until it is invoked.
 */
package com.dranero.android.rewards.base.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NavigationSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {

    /**
     * Falls back to an empty state bundle when no state factory was given; the owner lambda
     * decides which store holds the ViewModel.
     */
    override fun invoke() = fragment.getStateViewModel(qualifier, ViewModel::class, state ?: emptyState(), owner, parameters)
}
