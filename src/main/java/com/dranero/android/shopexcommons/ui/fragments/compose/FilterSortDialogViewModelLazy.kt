/*
 * Resolves the FilterViewModel through Koin as a zero-argument function: each call hands the
 * fragment, qualifier, state, owner and parameters to getStateViewModel.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FilterSortDialogViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<FilterViewModel>(0), () -> FilterViewModel {

    /**
     * Null qualifier and parameters are passed through as they are; a null state is an empty one.
     */
    override fun invoke(): FilterViewModel {
        // The owner lambda decides which ViewModelStore keeps the instance, so with an activity
        // owner, fragments of that activity get the same FilterViewModel.
        return fragment.getStateViewModel(qualifier, FilterViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
