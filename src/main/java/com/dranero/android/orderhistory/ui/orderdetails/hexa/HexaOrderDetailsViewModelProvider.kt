/*
 * Looks up the order details ViewModel through Koin's state-aware lookup on the given fragment,
 * forwarding the optional qualifier, state supplier, owner factory and parameters each time it is
 * invoked.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState

internal class HexaOrderDetailsViewModelProvider(
    private val viewModelFragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0),
    Function0<ViewModel> {

    /**
     * A missing state supplier is replaced by Koin's emptyState(). The declared return type
     * narrows the ViewModel promised by the superclass.
     */
    override fun invoke(): HexaOrderDetailsViewModel = viewModelFragment.getStateViewModel(qualifier, HexaOrderDetailsViewModel::class, state ?: emptyState(), owner, parameters)
}
