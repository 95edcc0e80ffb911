/*
 * Lazily resolves the fragment's DiscountTableViewModel through Koin's state view model lookup,
 * using the qualifier, owner and parameters it was built with.
 */
package com.dranero.android.deals.features.details.deals.discount.table

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DiscountTableFragmentViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // A null state provider is replaced with Koin's emptyState(), so the lookup always
        // receives a state provider.
        return fragment.getStateViewModel(qualifier, DiscountTableViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
