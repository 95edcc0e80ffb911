/*
 * Builds the InvoiceViewModel from the activity behind the owner function's store, so the instance
 * lives in that activity's ViewModelStore.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.emptyState

class SharedInvoiceViewModelLambda(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    /**
     * owner is invoked on every call. Its storeOwner must be a ComponentActivity, or the cast
     * throws ClassCastException. The activity overload takes state before the class, unlike the
     * fragment overload. A null state becomes emptyState().
     */
    override fun invoke(): ViewModel =
        (owner().storeOwner as ComponentActivity).getStateViewModel(qualifier, state ?: emptyState(), InvoiceViewModel::class, parameters)
}
