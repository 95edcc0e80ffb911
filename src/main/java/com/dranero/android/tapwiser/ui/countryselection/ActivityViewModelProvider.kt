package com.dranero.android.tapwiser.ui.countryselection

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import unnamed.CountrySelectionViewModel
import org.koin.core.qualifier.Qualifier
import unnamed.getViewModel

/**
 * Always resolves a CountrySelectionViewModel, whatever the caller expects. Only owner is
 * required; qualifier, state and parameters may be null.
 */
class ActivityViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: Function0<*>,
    private val parameters: Function0<*>?
) : () -> ViewModel {

    override fun invoke(): ViewModel =
        getViewModel(activity, qualifier, state, owner, CountrySelectionViewModel::class, parameters)
}
