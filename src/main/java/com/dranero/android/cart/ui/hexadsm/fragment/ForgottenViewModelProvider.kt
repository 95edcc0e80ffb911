/*
 * Resolves the fragment's ForgottenItemsViewModel from Koin as a state view model, using the
 * qualifier, state supplier, owner and parameters fixed at construction.
 */
package com.dranero.android.cart.ui.hexadsm.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ForgottenViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ForgottenItemsViewModel> {
    /**
     * Without a state supplier, a lambda that builds a new empty Bundle is passed instead, so each
     * resolution gets its own empty state.
     */
    override fun invoke() =
        thisViewModel.getStateViewModel<ForgottenItemsViewModel>(
            qualifier,
            ForgottenItemsViewModel::class,
            state ?: { Bundle() },
            owner,
            parameters
        )
}
