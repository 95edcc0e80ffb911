/*
 * Supplies a BackToBeesViewModel on demand through Koin's getStateViewModel, using the fragment
 * together with the owner, qualifier and parameters given at construction.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.BackToBeesViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BackToBeesViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val getStateProducer: (() -> Bundle)?,
    private val getOwnerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<BackToBeesViewModel> {

    override fun invoke(): BackToBeesViewModel {
        // A missing state producer is replaced by Koin's emptyState, so the lookup always gets a
        // state source; the owner producer is passed as a function rather than called here.
        return fragment.getStateViewModel(
            qualifier,
            BackToBeesViewModel::class,
            getStateProducer ?: emptyState(),
            getOwnerProducer,
            parameters
        )
    }
}
