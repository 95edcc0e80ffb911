package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.ViewModelStoreHolder

class HomeViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: Function0<Bundle>?, private val owner: Function0<ViewModelStoreHolder>, private val parameters: (() -> ParametersHolder)?) : Function0<HomeViewModel> {
    /**
     * Each invoke asks Koin through the owner supplier; reuse of one instance depends on that
     * owner's store.
     */
    override fun invoke(): HomeViewModel = fragment.getViewModel(qualifier, state, owner, HomeViewModel::class, parameters)

}
