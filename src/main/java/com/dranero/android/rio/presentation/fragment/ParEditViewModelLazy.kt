package com.dranero.android.rio.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ParEditViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ParEditListViewModel> {

    /**
     * Resolves through Koin on every invoke. A null state is Koin's empty state; a null qualifier or
     * parameters are passed through unchanged, and the class argument fixes the returned type.
     */
    override fun invoke(): ParEditListViewModel =
        fragment.getStateViewModel(qualifier, ParEditListViewModel::class, state ?: emptyState(), owner, parameters)
}
