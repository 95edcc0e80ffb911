/*
 * Zero-argument factory that obtains the fragment's SearchViewModel through Koin's state-aware
 * view model lookup. It forwards the stored qualifier, state bundle supplier, owner supplier and
 * parameters unchanged.
 */
package com.dranero.android.beessearch.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.dranero.android.beessearch.ui.viewmodels.SearchViewModel

import kotlin.jvm.internal.Lambda

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Creates the fragment's [SearchViewModel] through Koin. */
class SearchViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The bundle supplier provides defaults for the SavedStateHandle. The owner supplier
        // decides whose store keeps the instance, so a fragment owner and an activity owner give
        // different lifetimes.
        return fragment.getStateViewModel(qualifier, SearchViewModel::class, state, owner, parameters)
    }
}
