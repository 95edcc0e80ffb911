/*
 * Works as a lazy supplier that, on each call, resolves the ReorderViewModel from Koin with saved
 * state for the held fragment. It uses the given qualifier, owner and parameters, and falls back
 * to Koin's empty state when no bundle supplier is given.
 */
package com.dranero.android.fintech.invoice.presentation.reorder.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReorderFragmentReorderViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ReorderViewModel {
    /**
     * Because the lookup goes through the owner's store, repeated calls with the same store get
     * back the same instance.
     */
    override fun invoke(): ReorderViewModel = fragment.getStateViewModel(qualifier, ReorderViewModel::class, state ?: emptyState(), owner, parameters)
}
