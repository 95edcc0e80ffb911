/*
 * Resolves the fragment's CartViewModel from Koin as a state view model, using the qualifier,
 * state, owner and parameters fixed at construction.
 */
package com.dranero.android.cart.ui.hexadsm.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.cart.viewmodel.CartViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Function0<CartViewModel> {
    /**
     * Each call asks Koin again; when no state supplier was given, Koin's emptyState() supplier is
     * passed in its place.
     */
    override fun invoke() =
        thisViewModel.getStateViewModel<CartViewModel>(
            qualifier,
            CartViewModel::class,
            state ?: emptyState(),
            owner,
            parameters
        )
}
