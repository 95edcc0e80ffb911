/*
 * Lazily obtains ProductListViewModel through Koin's state view model lookup on the fragment, with
 * the store chosen by the owner supplier and initial state from the state supplier.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ProductListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): () -> ProductListViewModel {
    /**
     * Qualifier and parameters pass through unchanged to Koin.
     */
    override fun invoke(): ProductListViewModel = fragment.getStateViewModel(qualifier, ProductListViewModel::class, state, owner, parameters)

}
