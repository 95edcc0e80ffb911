/*
 * Resolves the ChangeStoreViewModel from Koin with saved-state support, and does no lookup until
 * it is invoked.
 */
package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * State, owner and parameters are suppliers, so each is evaluated only when the view model is
 * requested. The owner supplier chooses which store scopes the view model.
 */
class ChangeStoreViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: (() -> Bundle)?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?) : Function0<ChangeStoreViewModel> {
    /**
     * A null state supplier falls back to Koin's empty state, so the view model still gets saved
     * state but no initial arguments.
     */
    override fun invoke(): ChangeStoreViewModel = fragment.getStateViewModel(qualifier, ChangeStoreViewModel::class, state ?: emptyState(), owner, parameters)

}
