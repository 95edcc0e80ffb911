package com.dranero.android.sdk.actions.modules.samplemodule

import androidx.navigation.NavController
import com.dranero.android.sdk.actions.modules.samplemodule.module.di.SampleModuleDI
import org.koin.dsl.module

object SampleModuleActionsDI {

    /**
     * List of modules that can be used by Koin DI.
     */
    val modules = module {
        // factory builds a new instance per injection; callers must supply the NavController
        // through parametersOf.
        factory<SampleModuleActions> { (navController: NavController) ->
            SampleModuleActionsImpl(navController = navController)
        }
    } + SampleModuleDI.module
}
