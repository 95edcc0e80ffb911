/*
 * Resolves the SortAndFilterRecommendationViewModel from Koin on each call, forwarding the stored
 * qualifier, state, owner and parameter suppliers unchanged. The owner supplier chooses the
 * ViewModelStore, and so whether the instance is fragment- or activity-scoped.
 */
package com.dranero.android.beerrecommender.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SortAndFilterRecommendationViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val state: () -> Bundle,
        private val owner: () -> ViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
) : () -> SortAndFilterRecommendationViewModel {
    override fun invoke(): SortAndFilterRecommendationViewModel {
        // Unlike the filter provider, state is required here, so no empty fallback is applied.
        return fragment.getStateViewModel(qualifier, SortAndFilterRecommendationViewModel::class, state, owner, parameters)
    }
}
