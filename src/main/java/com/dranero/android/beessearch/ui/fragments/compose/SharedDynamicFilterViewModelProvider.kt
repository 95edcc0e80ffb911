package com.dranero.android.beessearch.ui.fragments.compose

import androidx.fragment.app.Fragment
import com.dranero.android.shopexcommons.ui.viewmodels.DynamicFilterViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

class SharedDynamicFilterViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: () -> ViewModelOwner,
    private val parameters: Function0<*>?,
) : Lambda<DynamicFilterViewModel>(0),
    Function0<DynamicFilterViewModel> {
    /**
     * The scope follows the owner supplier; given SharedDynamicFilterStoreProvider, this resolves
     * against the hosting activity, not this fragment.
     */
    override fun invoke(): DynamicFilterViewModel =
        fragment.getStateViewModel(qualifier, DynamicFilterViewModel::class, state, owner, parameters)
}
