/*
 * Resolves the FilterViewModel from the activity that the owner lambda names, rather than from the
 * fragment, so the instance lives in that activity's store.
 */
package com.dranero.android.shopexcommons.ui.fragments.compose

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FilterSortViewModelLazy(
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
        // owner() runs on every call, and its storeOwner must be a ComponentActivity or the cast
        // throws ClassCastException before Koin is reached.
        return (owner().storeOwner as ComponentActivity).getStateViewModel(qualifier, state ?: emptyState(), FilterViewModel::class, parameters)
    }
}
