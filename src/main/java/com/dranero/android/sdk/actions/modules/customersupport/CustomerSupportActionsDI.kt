package com.dranero.android.sdk.actions.modules.customersupport

import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CustomerSupportActions
import unnamed.CustomerSupportActionsImpl
import unnamed.CustomerSupportDI
import unnamed.HelpAndSupportActionsImpl
import unnamed.LifecycleScope

object CustomerSupportActionsDI {

    /**
     * The list also includes the modules from CustomerSupportDI.
     */
    private val modules: List<Module> = module {
        single<CustomerSupportActions> {
            // LifecycleScope.init runs only once, when this singleton is first resolved, not when
            // the module is loaded.
            CustomerSupportActionsImpl(get()).also {
                LifecycleScope.init(it)
            }
        }

        single<HelpAndSupportActions> {
            HelpAndSupportActionsImpl()
        }
    }.plus(CustomerSupportDI.getModules())

    fun getModules(): List<Module> = modules
}
