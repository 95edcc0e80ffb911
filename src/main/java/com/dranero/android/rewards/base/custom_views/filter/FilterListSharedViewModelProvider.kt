/*
 * Exposes Koin's getSharedViewModel as a no-argument function that resolves the
 * FilterListViewModel shared through the given fragment. It uses the stored qualifier, owner
 * factory and parameters, so the instance is looked up only when invoked.
 */
package com.dranero.android.rewards.base.custom_views.filter

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition

class FilterListSharedViewModelProvider(
    val thisSharedViewModel: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Any?)?,
    val owner: () -> ViewModelOwner,
    val parameters: ParametersDefinition?
) : () -> FilterListViewModel {
    override fun invoke(): FilterListViewModel {
        return thisSharedViewModel.getSharedViewModel<FilterListViewModel>(
            qualifier,
            owner,
            parameters
        )
    }
}
