/*
 * Groups the checkout Koin definitions into seven modules and joins them into one list for
 * startup. Six modules each run one declaration function on the module DSL receiver, while the
 * analytics module declares its singletons inline. Each single is built on first lookup and then
 * shared by the container.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.analytics.SegmentCheckoutAnalytics
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CheckoutAnalytics
import unnamed.OrderCompletedMapper
import unnamed.OrderSubmittedEventMapper

object CheckoutDI {

    val optimizelyModule: Module = module {
        optimizelyModuleDeclaration()
    }

    val providerModule: Module = module {
        providerModuleDeclaration()
    }

    val useCaseModule: Module = module {
        useCaseModuleDeclaration()
    }

    val viewModelModule: Module = module {
        viewModelModuleDeclaration()
    }

    val navigationModule: Module = module {
        navigationModuleDeclaration()
    }

    val mapperModule: Module = module {
        mapperModuleDeclaration()
    }

    val analyticsModule = module {
        // Requests for CheckoutAnalytics receive a SegmentCheckoutAnalytics whose three
        // constructor arguments are resolved by type, so each type needs a definition in a loaded
        // module.
        single<CheckoutAnalytics> {
            SegmentCheckoutAnalytics(
                get(),
                get(),
                get()
            )
        }
        // OrderSubmittedEventMapper is passed as an object, not constructed, so every lookup yields
        // that same instance.
        single { OrderSubmittedEventMapper }

        single { OrderCompletedMapper(get()) }
    }


    /**
     * Module plus builds a List<Module>, so loading this list registers all seven modules together
     * and lets cross-module get calls resolve.
     */
    val allModules: List<Module> =
        providerModule + viewModelModule + analyticsModule + useCaseModule + navigationModule + mapperModule + optimizelyModule
}
