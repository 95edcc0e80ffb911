/*
 * Builds an AccountSelectionViewModel for the stored activity when invoke runs, so the lookup
 * arguments are held until the view model is first needed.
 */
package com.dranero.android.tapwiser.ui

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel


import unnamed.AccountSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.ViewModelStoreHolder
import unnamed.getViewModel

class AccountSelectionViewModelLazy(private val activity: ComponentActivity, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: (() -> ViewModelStoreHolder)?, private val parameters: (() -> ParametersHolder)?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Only the class literal is fixed here, and qualifier, state, owner and parameters pass
        // through unchanged, each possibly null.
        return activity.getViewModel(qualifier, state, owner, AccountSelectionViewModel::class, parameters)
    }
}
