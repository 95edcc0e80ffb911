/*
 * Resolves the HomeViewModel from Koin with saved-state support, and does no lookup until it is
 * invoked.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The owner supplier, such as the activity or fragment store providers, decides whether the view
 * model is shared with the activity or kept to the fragment.
 */
class HomeViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?) : () -> HomeViewModel {
    /**
     * A null state supplier falls back to Koin's empty state, so no initial arguments are passed.
     */
    override fun invoke(): HomeViewModel = fragment.getStateViewModel(qualifier, HomeViewModel::class, state ?: emptyState(), owner, parameters)

}
