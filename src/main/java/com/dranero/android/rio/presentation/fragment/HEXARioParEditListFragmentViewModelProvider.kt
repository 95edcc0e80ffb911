package com.dranero.android.rio.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dranero.android.rio.presentation.viewmodel.HEXAParEditListViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier

class HEXARioParEditListFragmentViewModelProvider (private val fragment: Fragment,
                                                   private val qualifier: Qualifier?,
                                                   private val state: (() -> Any?)?,
                                                   private val owner: () -> Any?,
                                                   private val parameters: (() -> Any?)?) : Function0<ViewModel> {
    /**
     * The class is fixed to HEXAParEditListViewModel. Nullable qualifier, state and parameters are
     * forwarded unchanged.
     */
    override fun invoke(): ViewModel = fragment.getStateViewModel(qualifier, HEXAParEditListViewModel::class, state, owner, parameters)
}
