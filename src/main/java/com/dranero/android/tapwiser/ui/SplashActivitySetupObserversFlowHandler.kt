/*
 * Routes the flow chosen for the splash screen: the multiple-country case opens country selection
 * and closes the splash, while every other case sets up the SDKs, first loading one or several
 * countries where the flow asks for it.
 */
package com.dranero.android.tapwiser.ui

import android.content.Intent
import com.dranero.android.tapwiser.ui.countryselection.CountrySelectionActivity
import com.dranero.android.tapwiser.ui.splash.BeesAppFlow
import kotlinx.coroutines.CoroutineScope

internal class SplashActivitySetupObserversFlowHandler(private val activity: SplashActivity, private val scope: CoroutineScope) {
    suspend operator fun invoke(flow: BeesAppFlow) {
        when (flow) {
            BeesAppFlow.GLOBAL_MULTIPLE_COUNTRY -> {
                val intent = Intent(activity, CountrySelectionActivity::class.java)

                // The selection screen is opened with its back button disabled.
                intent.putExtra("backButtonEnabled", false)
                activity.startActivity(intent)
                // Finishing closes the splash screen, so no SDK setup runs on this path.
                activity.finish()
            }

            BeesAppFlow.GLOBAL_ONE_COUNTRY -> {
                activity.viewModel.loadOneCountry()
                activity.setupSDKS()
            }

            BeesAppFlow.GLOBAL_SET_MULTIPLE_COUNTRIES -> {
                activity.viewModel.loadMultipleCountries()
                activity.setupSDKS()
            }

            else -> {
                activity.setupSDKS()
                // runCatching swallows any exception from reading the country name or logging it,
                // so that failure never escapes this handler.
                runCatching {
                    activity.sdkLogs.logInfo("GlobalCountrySelected", activity.countryUseCase.countryName)
                }
            }
        }
    }
}
