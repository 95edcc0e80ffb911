/*
 * Wraps Koin's getStateViewModel in a function object. Calling it yields a ParEditListViewModel
 * for the held fragment and passes on the qualifier, the saved-state and owner suppliers and the
 * parameters.
 */
package com.dranero.android.beesproductspage.ui.rio

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class ParEditListFragmentViewModelFactory(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Nothing is resolved until invoke runs.
     */
    override fun invoke(): ViewModel =
        viewModelFragment.getStateViewModel(qualifier, ParEditListViewModel::class, state, owner, parameters)
}
