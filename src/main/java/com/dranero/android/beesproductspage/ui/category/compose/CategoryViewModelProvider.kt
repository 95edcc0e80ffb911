/*
 * Obtains the fragment's CategoryViewModelCompose through Koin's getStateViewModel, handing over
 * the stored qualifier, state bundle supplier, owner supplier and parameters.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Lambda to provide CategoryViewModelCompose via Koin getViewModel extension
 */
class CategoryViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> CategoryViewModelCompose {
    override fun invoke(): CategoryViewModelCompose {
        // The owner supplier decides which ViewModelStore holds the instance, so repeated calls
        // with the same owner return the stored view model instead of creating another.
        return fragment.getStateViewModel(qualifier, CategoryViewModelCompose::class, state, owner, parameters)
    }
}
