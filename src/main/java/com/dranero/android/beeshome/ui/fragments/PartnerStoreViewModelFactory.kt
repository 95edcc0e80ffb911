/*
 * Resolves the partner-store view model from Koin when invoked, using the given qualifier, owner
 * and parameters suppliers.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.PartnerStoreViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartnerStoreViewModelFactory(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val state: (() -> Bundle)?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> ParametersHolder)?
) : () -> PartnerStoreViewModel {
    override operator fun invoke(): PartnerStoreViewModel {
        // Without a state supplier, emptyState() is passed. Repeated calls with the same owner
        // return the instance already held in that owner's view model store.
        return fragment.getStateViewModel(qualifier, PartnerStoreViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
