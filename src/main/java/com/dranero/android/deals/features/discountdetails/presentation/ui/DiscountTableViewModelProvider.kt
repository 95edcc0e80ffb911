/*
 * Fetches DiscountTableComposeViewModel through Koin's getStateViewModel for the fragment. The
 * supplied owner function, such as DiscountTableStoreOwner, decides where the view model is
 * stored.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.discounttable.DiscountTableComposeViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DiscountTableViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> DiscountTableComposeViewModel {

    /**
     * A null state factory falls back to Koin's emptyState() rather than a hand-built Bundle. The
     * qualifier and parameters pass through unchanged.
     */
    override fun invoke() =
        fragment.getStateViewModel(qualifier, DiscountTableComposeViewModel::class, state ?: emptyState(), owner, parameters)
}
