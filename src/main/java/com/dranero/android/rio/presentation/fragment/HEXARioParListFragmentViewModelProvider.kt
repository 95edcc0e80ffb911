package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParListViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier

class HEXARioParListFragmentViewModelProvider (private val fragment: Fragment,
                                               private val qualifier: Qualifier?,
                                               private val state: (() -> Any?)?,
                                               private val owner: () -> Any?,
                                               private val parameters: (() -> Any?)?) : Function0<ViewModel> {
    /**
     * The class is fixed to HEXAParListViewModel. Nullable qualifier, state and parameters are
     * forwarded unchanged.
     */
    override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier, HEXAParListViewModel::class, state, owner, parameters)
}
