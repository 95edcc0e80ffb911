package com.dranero.android.tapwiser.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.SplashViewModel
import unnamed.getViewModel

/**
 * Each optional lambda is forwarded unchanged to getViewModel, even when null, and the class is
 * always SplashViewModel.
 */
class SplashViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle?)?,
    private val owner: (() -> ViewModelStoreOwner)?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> SplashViewModel {
    override fun invoke(): SplashViewModel =
        getViewModel(activity, qualifier, state, owner, SplashViewModel::class, parameters)
}
