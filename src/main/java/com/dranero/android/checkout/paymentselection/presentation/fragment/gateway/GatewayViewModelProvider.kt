/*
 * A function object, internal to the module, that resolves the GatewayViewModel for a fragment
 * through Koin's state view model lookup. It uses the qualifier, saved-state supplier, owner
 * supplier and optional parameters given at construction.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.checkout.paymentselection.presentation.viewModel.gateway.GatewayViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class GatewayViewModelProvider constructor(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> GatewayViewModel {
    override fun invoke(): GatewayViewModel {
        // Nothing is cached here; reuse across calls comes from the ViewModelStore chosen by the
        // owner supplier.
        return fragment.getStateViewModel(qualifier, GatewayViewModel::class, state, owner, parameters)
    }
}
