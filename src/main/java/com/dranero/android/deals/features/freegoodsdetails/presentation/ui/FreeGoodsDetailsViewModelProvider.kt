/*
 * Adapts Koin's getStateViewModel into a () -> FreeGoodsDetailsComposeViewModel, so a fragment can
 * get its view model on demand. The owner and parameter lambdas are passed through as they are,
 * for Koin to evaluate.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel.FreeGoodsDetailsComposeViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner

class FreeGoodsDetailsViewModelProvider (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FreeGoodsDetailsComposeViewModel {
    override fun invoke(): FreeGoodsDetailsComposeViewModel {
        // With no state lambda, a lambda returning an empty Bundle is used instead, so saved state
        // starts empty rather than null being passed.
        return fragment.getStateViewModel(this.qualifier, FreeGoodsDetailsComposeViewModel::class, this.state ?: { Bundle() }, this.owner, this.parameters)
    }
}
