package com.dranero.android.sdk.actions.modules.samplemodule

import androidx.navigation.NavController

/**
 * The sample module's actions on its screen's navigation: the first opens the module's second
 * page, the second goes back.
 */
class SampleModuleActionsImpl(private val navController: NavController) : SampleModuleActions {

    override fun onFirstAction() {
        navController.navigate(R.id.action_sampleModuleFragment_to_sampleModule2Fragment)
    }

    override fun onSecondAction() {
        navController.navigateUp()
    }
}
