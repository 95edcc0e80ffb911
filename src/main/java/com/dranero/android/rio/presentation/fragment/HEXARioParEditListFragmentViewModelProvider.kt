/*
 * Resolves a HEXAParEditListViewModel through Koin's getStateViewModel, deferring the lookup until
 * invoke runs. The constructor only stores the fragment together with the qualifier, state, owner
 * and parameters, and every one of them is read inside invoke. The result is typed as the base
 * ViewModel, so callers must cast it to reach HEXAParEditListViewModel members.
 */
package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HEXARioParEditListFragmentViewModelProvider (private val fragment: Fragment,
                                                   private val qualifier: Qualifier?,
                                                   private val state: (() -> Bundle)?,
                                                   private val owner: () -> ViewModelOwner,
                                                   private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    /**
     * The class is fixed to HEXAParEditListViewModel. A null state is Koin's empty state; a null
     * qualifier or parameters are forwarded unchanged.
     */
    override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier, HEXAParEditListViewModel::class, state ?: emptyState(), owner, parameters)
}
