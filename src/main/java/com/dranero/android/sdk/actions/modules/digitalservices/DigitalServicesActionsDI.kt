/*
 * Registers a Koin module that creates a new MyAccountNavigator from two injected dependencies
 * whenever a FeaturedPartnersView is requested.
 */
package com.dranero.android.sdk.actions.modules.digitalservices

import unnamed.FeaturedPartnersView
import unnamed.MyAccountNavigator
import org.koin.dsl.module

object DigitalServicesActionsDI {

    val module = module {
        factory<FeaturedPartnersView> { MyAccountNavigator(get(), get()) }
    }
}
