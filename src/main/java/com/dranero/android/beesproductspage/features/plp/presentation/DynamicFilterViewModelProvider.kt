/*
 * Lazily obtains the view model through Koin's state view model lookup, forwarding the stored
 * qualifier, default-state supplier, owner supplier and parameter factory.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Resolves DynamicFilterViewModel through Koin from the store given by the owner lambda.
 */
private class DynamicFilterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): () -> DynamicFilterViewModel {
    /**
     * The owner lambda picks the ViewModelStore that holds the instance, so an activity-backed
     * owner gives an activity-scoped view model; the state lambda supplies the initial saved-state
     * bundle.
     */
    override fun invoke(): DynamicFilterViewModel = fragment.getStateViewModel(qualifier, DynamicFilterViewModel::class, state, owner, parameters)

}
