package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAAddButtonToParListViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier

class HEXARioPDPAddButtonFragmentViewModelProvider (private val fragment: Fragment,
                                                    private val qualifier: Qualifier?,
                                                    private val state: (() -> Any?)?,
                                                    private val owner: () -> Any?,
                                                    private val parameters: (() -> Any?)?) : Function0<ViewModel> {
    /**
     * The class is fixed to HEXAAddButtonToParListViewModel. Qualifier, state and parameters may
     * be null and are forwarded unchanged, while the owner is required.
     */
    override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier, HEXAAddButtonToParListViewModel::class, state, owner, parameters)
}
