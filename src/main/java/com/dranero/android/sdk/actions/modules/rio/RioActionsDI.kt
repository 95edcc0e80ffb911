/*
 * Registers Koin factories for the Rio navigation and external-action objects and joins them with
 * the RioDI modules. Each binding is a factory, so every lookup builds a new instance:
 * RioExternalActions gets a fresh RioActions, and both ComposeHostView and FragmentFactory wrap a
 * fresh RioExternalActions.
 */
package com.dranero.android.sdk.actions.modules.rio

import com.dranero.android.rio.infrastructure.RioDI
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ComposeHostView
import unnamed.FragmentFactory
import unnamed.RioActions
import unnamed.RioExternalActions
import unnamed.RioFragmentFactory

internal object RioActionsDI {

    private val navigationModule = module {
        factory<RioActions> {
            RioActionsImpl(
                rioRemoteProvider = get()
            )
        }

        factory<RioExternalActions> {
            RioExternalActionsImpl(
                rioActions = get(),
                context = androidContext(),
                rioFirebaseRemoteConfigProvider = get(),
                segmentTracker = get(),
            )
        }

        factory<ComposeHostView> {
            RioHomeListenerImpl(
                rioExternalActions = get(),
            )
        }

        factory<FragmentFactory> {
            RioFragmentFactory(
                rioExternalActions = get(),
                rioFirebaseRemoteConfigProvider = get(),
            )
        }
    }

    /**
     * Adding a module to a module gives a list, so callers load these bindings and every RioDI
     * module together.
     */
    val modules = navigationModule + RioDI.getAllModules()
}
