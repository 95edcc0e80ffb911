/*
 * A function object that gets the RouterViewModel for a fragment through Koin's state view model
 * lookup. It passes along the qualifier, saved-state supplier, owner supplier and optional
 * parameters it was built with.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.checkout.paymentselection.presentation.viewModel.RouterViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

class RouterViewModelProvider constructor(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> RouterViewModel {
    override fun invoke(): RouterViewModel {
        // The owner supplier picks the ViewModelStore that holds the instance, so calls that share
        // an owner get the same view model.
        return fragment.getStateViewModel(qualifier, RouterViewModel::class, state, owner, parameters)
    }
}
