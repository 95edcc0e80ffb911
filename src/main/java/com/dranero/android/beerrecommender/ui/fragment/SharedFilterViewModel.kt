/*
 * Resolves a FilterViewModel from Koin each time it is invoked, passing through the caller's
 * qualifier, state, owner and parameter suppliers. The owner supplier picks the ViewModelStore, so
 * an activity-level owner shares one instance across fragments.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedFilterViewModel(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
) : () -> FilterViewModel {
    override fun invoke(): FilterViewModel {
        // A null state supplier falls back to Koin's emptyState().
        return fragment.getStateViewModel(qualifier, FilterViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
