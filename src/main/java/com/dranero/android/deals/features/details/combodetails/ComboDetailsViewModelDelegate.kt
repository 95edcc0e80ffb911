/*
 * Creates the combo details view model through Koin's state view model lookup for a fragment. It
 * holds the qualifier, state, owner and parameters until invoke runs.
 */
package com.dranero.android.deals.features.details.combodetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ComboDetailsViewModelDelegate(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Lambda<ViewModel>(0), Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // A missing state supplier falls back to Koin's emptyState, so the lookup always gets one.
        return fragment.getStateViewModel(qualifier, ComboDetailsViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
