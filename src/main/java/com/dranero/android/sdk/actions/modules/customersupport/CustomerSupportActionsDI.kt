package com.dranero.android.sdk.actions.modules.customersupport

import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.android.crs.navigation.actions.CustomerSupportActions
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CustomerSupportModules
import unnamed.CustomerSupportActionsImpl
import unnamed.HelpAndSupportActionsImpl
import unnamed.RatingProvider

object CustomerSupportActionsDI {

    /**
     * The list also includes the modules of the support feature (CustomerSupportModules).
     */
    private val modules: List<Module> = module {
        single<CustomerSupportActions> {
            // RatingProvider.init runs only once, when this singleton is first resolved, not when
            // the module is loaded.
            CustomerSupportActionsImpl(get()).also {
                RatingProvider.init(it)
            }
        }

        single<HelpAndSupportActions> {
            HelpAndSupportActionsImpl()
        }
    }.plus(CustomerSupportModules.modules)

    fun getModules(): List<Module> = modules
}
