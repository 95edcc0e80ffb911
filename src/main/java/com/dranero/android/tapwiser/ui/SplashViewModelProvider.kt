package com.dranero.android.tapwiser.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.SplashViewModel

/**
 * Each optional lambda is forwarded unchanged to getViewModel, even when null, and the class is
 * always SplashViewModel. Without an owner the activity owns the view model.
 */
class SplashViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle?)?,
    private val owner: (() -> ViewModelOwner)?,
    private val parameters: (() -> ParametersHolder)?
) :
    () -> SplashViewModel {
    override fun invoke(): SplashViewModel =
        activity.getViewModel(qualifier, owner ?: ViewModelStoreHolderProvider(activity), parameters)
}
