/*
 * Obtains the DynamicFilterViewModel from the activity's view model store through Koin's state
 * view model helper, so fragments in one activity get the same instance.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import kotlin.jvm.internal.Lambda
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import android.os.Bundle

class SharedDynamicFilterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<DynamicFilterViewModel>(0),
    Function0<DynamicFilterViewModel> {
    /**
     * The owner supplier runs on each call, and its store owner must be a ComponentActivity or the
     * cast throws; the state bundle supplier goes to Koin as given.
     */
    override fun invoke(): DynamicFilterViewModel =
        (owner().storeOwner as ComponentActivity).getStateViewModel(qualifier, state, DynamicFilterViewModel::class, parameters)
}
