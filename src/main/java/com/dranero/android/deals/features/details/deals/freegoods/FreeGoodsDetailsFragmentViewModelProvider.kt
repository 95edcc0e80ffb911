/*
 * Obtains the FreeGoodsDetailsViewModel through Koin's getStateViewModel on the given fragment,
 * forwarding the qualifier, owner supplier and parameters it was built with.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class FreeGoodsDetailsFragmentViewModelProvider(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> FreeGoodsDetailsViewModel {
    override fun invoke(): FreeGoodsDetailsViewModel {
        // A null state supplier is replaced with Koin's emptyState(), so the call always receives
        // a state provider.
        return thisViewModel.getStateViewModel(qualifier, FreeGoodsDetailsViewModel::class, state ?: emptyState(), owner, parameters)
    }
}
