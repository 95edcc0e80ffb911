package com.dranero.android.beeshome.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dranero.android.beeshome.ui.viewmodels.ChangeStoreViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ParametersHolder
import unnamed.Qualifier
import unnamed.ViewModelStoreHolder

class ChangeStoreViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val state: Function0<Bundle>?, private val owner: Function0<ViewModelStoreHolder>, private val parameters: (() -> ParametersHolder)?) : Function0<ChangeStoreViewModel> {
    /**
     * The owner supplier picks which store holds the view model, so fragment or activity scope is
     * chosen by the caller.
     */
    override fun invoke(): ChangeStoreViewModel = fragment.getViewModel(qualifier, state, owner, ChangeStoreViewModel::class, parameters)

}
