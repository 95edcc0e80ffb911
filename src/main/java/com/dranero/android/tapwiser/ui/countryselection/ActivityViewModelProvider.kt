/*
 * Resolves the country-selection view model through Koin for the given activity. The class is
 * itself a no-argument function, so callers can hold it and resolve the view model later.
 */
package com.dranero.android.tapwiser.ui.countryselection

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import unnamed.CountrySelectionViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Always resolves a CountrySelectionViewModel. Only owner is required; qualifier, state and
 * parameters may be null.
 */
class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> CountrySelectionViewModel {

    /**
     * Each call passes the stored qualifier, owner factory and parameters factory to Koin's
     * getViewModel.
     */
    override fun invoke(): CountrySelectionViewModel =
        activity.getViewModel(qualifier, owner, parameters)
}
