/*
 * A function object, internal to the module, that resolves the PaymentTrackingViewModel for a
 * fragment through Koin's state view model lookup. It forwards the qualifier, saved-state
 * supplier, owner supplier and optional parameters.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import unnamed.PaymentTrackingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

internal class PaymentTrackerViewModelProvider constructor(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentTrackingViewModel {
    override fun invoke(): PaymentTrackingViewModel {
        // Which instance comes back depends on the ViewModelStore that the owner supplier
        // provides.
        return fragment.getStateViewModel(qualifier, PaymentTrackingViewModel::class, state, owner, parameters)
    }
}
