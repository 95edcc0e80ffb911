/*
 * Resolves the ParListViewModel through Koin's state view model lookup for the fragment each time
 * it is invoked, and nothing here caches it.
 */
package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class ParListViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ParListViewModel> {
    /**
     * A null state becomes Koin's empty state, so Koin never receives a null bundle supplier. The
     * qualifier, owner and parameters are passed on as given.
     */
    override fun invoke(): ParListViewModel =
        fragment.getStateViewModel(qualifier, ParListViewModel::class, state ?: emptyState(), owner, parameters)
}
