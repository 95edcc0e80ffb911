/*
 * Lazily resolves FilterViewModel through Koin's activity-level state lookup, on whichever store
 * owner the owner lambda returns.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.FilterViewModel
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

internal class FilterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): () -> FilterViewModel {
    /**
     * The owner lambda runs on every invoke, and its storeOwner must be a ComponentActivity or the
     * cast throws; qualifier, state and parameters are forwarded as given.
     */
    override fun invoke(): FilterViewModel = (owner().storeOwner as ComponentActivity).getStateViewModel(qualifier, state, FilterViewModel::class, parameters)

}
