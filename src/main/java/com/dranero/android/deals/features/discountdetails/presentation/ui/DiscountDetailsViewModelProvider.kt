/*
 * Fetches DiscountDetailsViewModel through Koin's getStateViewModel for the given fragment. The
 * supplied owner function, such as DiscountDetailsStoreOwner, decides where the view model is
 * stored.
 */
package com.dranero.android.deals.features.discountdetails.presentation.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DiscountDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> DiscountDetailsViewModel {

    /**
     * When no state factory is given, each call creates a fresh empty Bundle, so the view model
     * always gets a non-null saved-state source.
     */
    override fun invoke() =
        fragment.getStateViewModel(qualifier, com.dranero.android.deals.features.discountdetails.presentation.viewmodel.DiscountDetailsViewModel::class, state ?: { Bundle() }, owner, parameters)
}
