/*
 * Builds the fragment's WebViewExclusiveComposeViewModel through Koin's state view model lookup,
 * using the given owner definition and optional qualifier, state and parameters. The result is
 * typed only as ViewModel, so callers must cast it.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ViewModelInjection(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // A null state supplier becomes emptyState(), so the lookup always gets a Bundle supplier.
        return fragment.getStateViewModel(qualifier, WebViewExclusiveComposeViewModel::class, state ?: emptyState(), owner, parameters)
    }

}
