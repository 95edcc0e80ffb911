/*
 * When invoked, starts the flow of the given activity's splash view model.
 */
package com.dranero.android.tapwiser.ui

internal class SplashActivityOnCreateAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.startFlow()
    }
}
