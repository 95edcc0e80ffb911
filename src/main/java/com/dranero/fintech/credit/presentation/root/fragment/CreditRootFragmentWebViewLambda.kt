/*
 * Gets a state-aware CreditWebViewViewModel for a fragment through Koin, passing on the qualifier,
 * state supplier, owner function and parameters it holds.
 */
package com.dranero.fintech.credit.presentation.root.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.fintech.credit.presentation.credit.viewmodel.CreditWebViewViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CreditRootFragmentWebViewLambda(
    private val viewModelOwner: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<Bundle>?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: ParametersDefinition?,
) : Lambda<CreditWebViewViewModel>(0), Function0<CreditWebViewViewModel> {
    override fun invoke(): CreditWebViewViewModel {
        // When no state supplier is given, emptyState() is used instead. The owner function
        // decides which store holds the view model, so calls that use the same owner get back the
        // instance already stored there.
        return this.viewModelOwner.getStateViewModel(this.qualifier, CreditWebViewViewModel::class, this.state ?: emptyState(), this.owner, this.parameters)
    }
}
