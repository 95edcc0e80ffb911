/*
 * When invoked, creates the CategoryViewModel through Koin's state-aware lookup, tied to an owner,
 * a saved-state Bundle, an optional qualifier and optional parameters.
 */
package com.dranero.android.beesproductspage.ui.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner

class CategoryViewModelProvider(
    private val holder: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
): Function0<CategoryViewModel> {
    /**
     * The state, owner and parameters are passed on as functions rather than values already
     * computed here.
     */
    override fun invoke(): CategoryViewModel =
        holder.getStateViewModel(qualifier, CategoryViewModel::class, state, owner, parameters)
}
