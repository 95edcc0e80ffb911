/*
 * Koin module that binds NavControllerCallback to its implementation.
 */
package com.dranero.android.sdk.actions.deeplink

import unnamed.NavControllerCallback
import unnamed.NavControllerCallbackImpl
import org.koin.dsl.module

internal object BrowseDeeplinkListenerDI {

    val module = module {
        // Unlike the factory bindings, single keeps one shared callback for every consumer.
        single<NavControllerCallback> {
            NavControllerCallbackImpl(get())
        }
    }
}
