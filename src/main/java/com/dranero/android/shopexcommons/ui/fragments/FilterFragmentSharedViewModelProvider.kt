/*
 * Resolves FilterViewModel through Koin's getStateViewModel each time it is invoked, passing the
 * stored qualifier, owner and parameters, and an empty state when no state supplier is given. With
 * an activity-based owner such as FilterFragmentSharedViewModelOwner, fragments get the view model
 * kept by that activity.
 */
package com.dranero.android.shopexcommons.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FilterFragmentSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<FilterViewModel> {
    override fun invoke(): FilterViewModel {
        return fragment.getStateViewModel(qualifier, FilterViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
