/*
 * On each invoke, resolves DiscountDetailsViewModel through Koin's getStateViewModel for the held
 * fragment. It passes along the optional qualifier, the saved-state supplier, the owner supplier
 * and the parameter supplier that were given at construction.
 */
package com.dranero.android.deals.features.details.deals.discount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import android.os.Bundle
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel provider lambda for the Fragment's ViewModel
 */
class DiscountDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // A null state supplier is replaced with Koin's emptyState, so getStateViewModel always
        // receives a Bundle factory.
        return fragment.getStateViewModel(qualifier, DiscountDetailsViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
