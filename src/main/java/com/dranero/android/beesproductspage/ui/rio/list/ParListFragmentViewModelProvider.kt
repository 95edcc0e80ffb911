/*
 * Wraps Koin's saved-state view model lookup in a function object, so each call resolves a
 * ParListViewModel using the fragment, qualifier, bundle supplier, owner supplier and optional
 * parameters held here.
 */
package com.dranero.android.beesproductspage.ui.rio.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ParListFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The result is typed as the base ViewModel, so callers must cast it to use
        // ParListViewModel members.
        return fragment.getStateViewModel(qualifier, ParListViewModel::class, state, owner, parameters)
    }
}
