/*
 * Obtains the combo details view model for a fragment through Koin's state view model lookup. The
 * state bundle and owner are passed as functions, so Koin evaluates them when it builds or fetches
 * the view model.
 */
package com.dranero.android.deals.features.combodetails.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import com.dranero.android.deals.features.combodetails.presentation.viewmodel.ComboDetailsComposeViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier

internal class ComboDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ComboDetailsComposeViewModel?> {
    override fun invoke(): ComboDetailsComposeViewModel? {
        // Each call forwards the same qualifier, state, owner and parameters.
        return fragment.getStateViewModel(qualifier, ComboDetailsComposeViewModel::class, state, owner, parameters)
    }
}
