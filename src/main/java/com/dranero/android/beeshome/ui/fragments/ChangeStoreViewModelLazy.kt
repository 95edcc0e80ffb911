/*
 * Supplies a ChangeStoreViewModel through Koin's getStateViewModel called on the activity that
 * holds the owner's store, not on the fragment, so the instance belongs to activity scope.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChangeStoreViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val getStateProducer: (() -> Bundle)?,
    private val getOwnerProducer: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : Function0<ChangeStoreViewModel> {

    override fun invoke(): ChangeStoreViewModel {
        // The cast throws ClassCastException unless the owner's store owner is a
        // ComponentActivity, so this needs an activity-backed owner such as
        // SharedViewModelStoreHolderProvider builds; the fragment-backed owner from
        // ViewModelStoreHolderProvider fails here.
        return (getOwnerProducer().storeOwner as ComponentActivity).getStateViewModel(
            qualifier,
            getStateProducer ?: emptyState(),
            ChangeStoreViewModel::class,
            parameters
        )
    }
}
