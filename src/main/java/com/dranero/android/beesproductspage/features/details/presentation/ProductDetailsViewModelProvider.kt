/*
 * Function object that fetches the fragment's ProductDetailsViewModelCompose through Koin's
 * getStateViewModel, passing the qualifier, saved-state supplier, owner supplier and parameters it
 * was built with.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductDetailsViewModelCompose {

    override fun invoke(): ProductDetailsViewModelCompose {
        // State and owner are passed on as functions, so neither the bundle nor the owner is
        // produced here; Koin decides when to call them.
        return fragment.getStateViewModel(qualifier, ProductDetailsViewModelCompose::class, state, owner, parameters)
    }
}
