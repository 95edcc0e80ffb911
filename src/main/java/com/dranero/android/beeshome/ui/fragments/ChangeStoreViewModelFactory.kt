/*
 * Resolves the change-store view model through Koin's getStateViewModel whenever it is invoked,
 * passing the fragment's qualifier and parameters suppliers through unchanged.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChangeStoreViewModelFactory(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> ParametersHolder)?
) : Function0<ChangeStoreViewModel> {
    override operator fun invoke(): ChangeStoreViewModel {
        // A null state supplier falls back to emptyState(). The owner supplier decides whose store
        // holds the instance: the activity with ActivityStoreHolder, or the fragment with
        // FragmentStoreHolder.
        return fragment.getStateViewModel(qualifier, ChangeStoreViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
